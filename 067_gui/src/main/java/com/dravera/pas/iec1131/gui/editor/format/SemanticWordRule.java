package com.dravera.pas.iec1131.gui.editor.format;

import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.TokenManager;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWordDetector;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;

/**
 * Word rule that matches a word only at an exact position, looking it up by the key
 * "line_column_word", with 1-based line and column and the word in lower case.
 */
public class SemanticWordRule extends WordRule
{
    /**
     * This attribute stores the embedded source editor.
     */
    private ASourceEditor _editor;
    /**
     * This attribute stores the semantic rules that need to be incorporated.
     */
    private Map<String, DecoratingVarsInfo> _semanticInfo = new HashMap<String, DecoratingVarsInfo>();
    /**
     * This attribute stores the current token manager.
     */
    private TokenManager _tokenManager = null;
    /**
     * This attribute stores the logger.
     */
    private static Logger logger = null;
    /**
     * Buffer for the word being read.
     */
    private final StringBuffer fBuffer = new StringBuffer();

    /**
     * @return the static Log4j logger of this class
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            // Logs under the scanner's class, so both classes share one logger.
            logger = PlatformCorePlugin.getLogger(CommonTextEditorCodeScanner.class);
        }
        return logger;
    }

    /**
     * Creates a rule which, with the help of a word detector, returns the token associated with the semantic info of the detected word.
     *
     * @param tokenManager
     *            The current token manager object.
     * @param editor
     *            The source editor whose document is scanned.
     */
    public SemanticWordRule(final TokenManager tokenManager, final ASourceEditor editor)
    {
        // No words are added to the inherited word map; matching uses only the semantic map, and
        // the default token is UNDEFINED so other rules still get a turn.
        super(new SSPTextEditorWordDetector(), Token.UNDEFINED, true);
        this._tokenManager = tokenManager;
        this._editor = editor;
    }

    /**
     * This method sets the semantic decorations.
     *
     * @param semanticInfo
     *            The variables that need to be decorated.
     */
    protected void setSemanticDecorations(final Map<String, DecoratingVarsInfo> semanticInfo)
    {
        // Stores the caller's map itself, so later changes the caller makes to it show up while
        // scanning.
        synchronized (this)
        {
            this._semanticInfo = semanticInfo;
        }
    }

    /**
     * The method decorates the current semantic found in the file.
     *
     * @param scanner
     *            The current rule based scanner in which we need to add semantic info.
     *
     * @return The token needed for the specific keyword.
     */
    @Override
    public IToken evaluate(final ICharacterScanner scanner)
    {
        int c = scanner.read();

        // A word has to start here; otherwise the single read character is pushed back.
        if ((c == ICharacterScanner.EOF) || (!this.fDetector.isWordStart((char) c)))
        {
            // No word start found
            scanner.unread();
            return Token.UNDEFINED;
        }

        IToken token = null;
        // Get the offset of the current token from the scanner
        final int offset = ((CommonTextEditorCodeScanner) scanner).getTokenOffset();
        // Only read the word if no column is set or the word starts at the configured column
        if ((this.fColumn == UNDEFINED) || (this.fColumn == (scanner.getColumn() - 1)))
        {
            this.fBuffer.setLength(0);
            do
            {
                this.fBuffer.append((char) c);
                c = scanner.read();
            }
            while ((c != ICharacterScanner.EOF) && (this.fDetector.isWordPart((char) c)));
            // Pushes back the first non-word character, or EOF, that ended the loop.
            scanner.unread();

            final String buffer = this.fBuffer.toString();
            if (this._editor.getDocument() != null)
            {
                try
                {
                    synchronized (this)
                    {
                        // Example: a word at offset 25 on document line index 1, which starts at
                        // offset 20, gives line 2 and pos 25 - 20 + 1 = 6, so "MyVar" becomes
                        // "2_6_myvar".
                        final int line = this._editor.getDocument().getLineOfOffset(offset) + 1;
                        final int pos = offset - this._editor.getDocument().getLineOffset(line - 1) + 1;
                        // Create matching criteria: line_column_word.
                        final String matcher = line + "_" + pos + "_" + buffer.toLowerCase();
                        if (this._semanticInfo.containsKey(matcher))
                        {
                            token = this._tokenManager.getToken(this._semanticInfo.get(matcher).getTokenType());
                        }
                    }
                }
                catch (BadLocationException e)
                {
                    // A failed offset lookup is logged and the word is left undecorated.
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                }
                if (token != null)
                {
                    return token;
                }
            }
        }
        // No valid token was found. Only the last character of a read word is pushed back, so the
        // scanner returns the whole word as one default token and no keyword matches inside it.
        scanner.unread();
        return Token.UNDEFINED;

    }
}
