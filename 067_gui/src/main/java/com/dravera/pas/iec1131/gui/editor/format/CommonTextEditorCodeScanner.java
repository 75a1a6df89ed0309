package com.dravera.pas.iec1131.gui.editor.format;

import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.TokenManager;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWhiteSpaceDetector;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.WhitespaceRule;
import org.eclipse.jface.text.rules.WordRule;

/**
 * This class is a rule based scanner. It highlights the key words, types, constants and hash key words known in the
 * configured code syntax. Additionally a semantic rule decorates variables with the semantic info provided for the editor.
 */
public class CommonTextEditorCodeScanner extends RuleBasedScanner
{
    /**
     * This attribute stores the logger.
     */
    private static Logger logger = null;

    /**
     * @return the static Log4j logger of this class
     */
    public static Logger getLogger()
    {
        // Created on first use rather than at class load, then reused for every later call.
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(CommonTextEditorCodeScanner.class);
        }
        return logger;
    }

    /**
     * The editorName of this editor, used to look up the token manager.
     */
    private String editorName = "";

    /**
     * The token manager for this scanner.
     */
    private TokenManager tokenMgr;

    /**
     * The rule for the semantic keywords/tokens.
     */
    private SemanticWordRule semanticRule;

    /**
     * The rules built in initialize, kept so they can be installed again once the project is active.
     */
    private List<IRule> scannerRules;

    /**
     * Uses the non-swallowing mode, so the rules only take effect while the current project is
     * active.
     */
    public CommonTextEditorCodeScanner(final String editorName, final ICodeSyntaxProvider syntaxProvider, final ASourceEditor editor)
    {
        this(editorName, syntaxProvider, editor, false);
    }

    public CommonTextEditorCodeScanner(final String editorName, final ICodeSyntaxProvider syntaxProvider, final ASourceEditor editor, final boolean swallowSyntaxTokens)
    {
        // Must be set before initialize, which looks up the token manager by this name.
        this.editorName = editorName;
        // The project is read once here; a later change of the current project is only seen
        // through updateSemanticDecorations.
        this.initialize(syntaxProvider, editor, swallowSyntaxTokens, PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
    }

    /**
     * Defines the scanner rules.
     */
    private void initialize(final ICodeSyntaxProvider syntaxProvider, final ASourceEditor editor, final boolean swallowSyntaxTokens, final IPasProject proj)
    {
        // Initialize the rule list
        final List<IRule> rules = new ArrayList<IRule>();

        // Every token this scanner returns comes from the per-editor token manager, so all editors
        // sharing a name share styling.
        this.tokenMgr = TokenManager.getInstance(this.editorName);

        // Set the default token.
        this.setDefaultReturnToken(this.tokenMgr.getToken("DEFAULT"));

        // Create a word rule for code syntax tokens.
        final WordRule syntaxRule = new SyntaxWordRule(swallowSyntaxTokens);
        // With no provider the syntax rule has no words, but it is still added below.
        if (syntaxProvider != null)
        {
            this.includeAllCodeSyntax(syntaxProvider, syntaxRule);
        }
        // Without an editor and document there is no semantic rule, and updateSemanticDecorations
        // then changes nothing.
        if ((editor != null) && (editor.getDocument() != null))
        {
            this.semanticRule = new SemanticWordRule(this.tokenMgr, editor);
        }

        // RuleBasedScanner tries rules in list order and takes the first one that yields a token,
        // so whitespace is handled first and a keyword wins over a variable decoration at the same
        // place.
        rules.add(new WhitespaceRule(new SSPTextEditorWhiteSpaceDetector()));
        rules.add(syntaxRule);

        // Add semantic rule to decorate variables.
        if (this.semanticRule != null)
        {
            rules.add(this.semanticRule);
        }

        // When swallowing tokens the rules are installed whatever the project state.
        this.scannerRules = rules;
        this.setScannerRules(proj, rules, swallowSyntaxTokens);
    }

    /**
     * Sets the rule of this scanner.
     *
     * @param project
     *            The current {@link IPasProject}.
     * @param rules
     *            The rules to apply.
     * @param useRulesDirectly
     *            Flag to use the rules directly.
     */
    private void setScannerRules(final IPasProject project, final List<IRule> rules, final boolean useRulesDirectly)
    {
        // A null rule array makes RuleBasedScanner return the default token for every character,
        // which turns off all highlighting.
        IRule[] rulesArray = null;
        if (useRulesDirectly)
        {
            // Ignores the project entirely.
            rulesArray = (rules.toArray(new IRule[rules.size()]));
        }
        else if ((project != null) && (project.isActive()))
        {
            rulesArray = (rules.toArray(new IRule[rules.size()]));
        }
        else
        {
            // Also reached when updateSemanticDecorations passes null rules for a missing or
            // inactive project.
            rulesArray = null;
        }
        this.fRules = rulesArray;
    }

    /**
     * Adds the given key-word with the given token to the given word-rule. The key word can contain spaces; each part is added separately.
     *
     * @param keyword
     *            The key-word to add.
     * @param keywordToken
     *            The token for the key-word.
     * @param wordRule
     *            The rule that the word has to be added to.
     */
    private void addWordWithSpace(final String keyword, final IToken keywordToken, final WordRule wordRule)
    {
        // Skips the empty pieces left by leading, trailing or doubled spaces.
        if (keyword.length() < 1)
        {
            return;
        }
        // Example: "VAR RETAIN" adds "VAR" and then "RETAIN" with the same token, so each part is
        // highlighted on its own.
        final int index = keyword.indexOf(' ');
        if (index < 0)
        {
            // No more spaces so just add the word
            wordRule.addWord(keyword, keywordToken);
        }
        else
        {
            // Found a space so add the first part of the keyword (without the space);
            // the remaining part of the keyword needs further processing
            wordRule.addWord(keyword.substring(0, index), keywordToken);
            // Recursion depth equals the number of spaces in the keyword.
            this.addWordWithSpace(keyword.substring(index + 1), keywordToken, wordRule);
        }
    }

    /**
     * Adds syntax (keywords, types and constants) from a provided syntax provider to the given word rule
     *
     * @param codeSyntax
     *            The provider for code syntax we are building on top of.
     * @param wordRule
     *            The word rule to add the syntax to.
     */
    private void includeAllCodeSyntax(final ICodeSyntaxProvider codeSyntax, final WordRule wordRule)
    {
        // First add the key words to the scanner
        final ArrayList<String> keywords = codeSyntax.getKeywords();
        // A null list is skipped, but each entry must be non-null because indexOf is called on it.
        if (keywords != null)
        {
            final IToken keywordToken = this.tokenMgr.getToken("KEYWORD");
            for (int i = 0; i < keywords.size(); i++)
            {
                final String keyword = keywords.get(i);
                final int index = keyword.indexOf(' ');
                // Words without a space go straight in; addWordWithSpace would give the same
                // result.
                if (index < 0)
                {
                    wordRule.addWord(keyword, keywordToken);
                }
                else
                {
                    this.addWordWithSpace(keyword, keywordToken, wordRule);
                }
            }
        }

        // Add type keywords to the scanner
        final ArrayList<String> types = codeSyntax.getTypes();
        // Types and constants are added unsplit, even if they contain spaces.
        if (types != null)
        {
            final IToken typeToken = this.tokenMgr.getToken("TYPE");
            for (int i = 0; i < types.size(); i++)
            {
                wordRule.addWord(types.get(i), typeToken);
            }
        }

        // Add constants
        final ArrayList<String> constants = codeSyntax.getConstants();
        if (constants != null)
        {
            final IToken constantToken = this.tokenMgr.getToken("CONSTANT");
            for (int i = 0; i < constants.size(); i++)
            {
                wordRule.addWord(constants.get(i), constantToken);
            }
        }

        // Add standard hash keywords
        final StandardHashKeywordProvider standardHashKeyword = new StandardHashKeywordProvider();
        // Added only when a provider exists, since this method is only called then; this list has
        // no null check.
        final ArrayList<String> keyWords = standardHashKeyword.getKeywords();
        // Same KEYWORD token as above, so a word already added as a keyword is simply overwritten
        // with an identical token.
        final IToken keywordToken = this.tokenMgr.getToken("KEYWORD");
        for (int i = 0; i < keyWords.size(); i++)
        {
            wordRule.addWord(keyWords.get(i), keywordToken);
        }
    }

    /**
     * This method updates the semantic decorations of this scanner. If the project is missing or inactive, the scanner rules are removed.
     *
     * @param semanticInfo
     *            The semantic info.
     * @param proj
     *            The current project.
     */
    public void updateSemanticDecorations(final Map<String, DecoratingVarsInfo> semanticInfo, final IPasProject proj)
    {
        // Clears the rules so the document shows only the default token; they are installed
        // again once the project is active.
        if ((proj == null) || (!proj.isActive()))
        {
            this.setScannerRules(proj, null, false);
        }
        else
        {
            this.setScannerRules(proj, this.scannerRules, false);
        }
        // Locks on the class object, so updates from all scanner instances are serialized.
        synchronized (this.getClass())
        {
            // A null map keeps the previous decorations instead of clearing them.
            if ((semanticInfo != null) && (this.semanticRule != null))
            {
                this.semanticRule.setSemanticDecorations(semanticInfo);
            }
        }
    }
}
