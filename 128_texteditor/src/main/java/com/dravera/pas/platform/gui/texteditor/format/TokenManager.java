/*
 * Keeps one set of named highlighting tokens for each editor name, created on first request and
 * reused afterwards. getInstance registers a new manager in a static map and then fills it with
 * default colour and style tokens taken from the plugin's shared colour provider. Callers fetch
 * tokens by the string constants declared here, and addToken can replace any default under the
 * same name. Reads and writes of a manager's token map lock on that map; the static registry is
 * not locked.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import com.dravera.pas.platform.gui.texteditor.TextEditorPreferences;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

/**
 * Manages the tokens of an editor; one instance per editor name.
 *
 */
public class TokenManager {

    public static final String KEYWORD_TOKEN = "KEYWORD";
    public static final String TYPE_TOKEN = "TYPE";
    public static final String STRING_TOKEN = "STRING";
    public static final String COMMENT_TOKEN = "COMMENT";
    public static final String CONSTANT_TOKEN = "CONSTANT";
    public static final String PRAGMAS_TOKEN = "PRAGMAS";
    public static final String DEFAULT_TOKEN = "DEFAULT";
    public static final String SAFE_VARIABLE_TOKEN = "SAFE_VARIABLE";
	public static final String DIAG_SAFE_VARIABLE_TOKEN = "DIAG_SAFE_VARIABLE";
	public static final String DIAG_STANDARD_VARIABLE_TOKEN = "DIAG_STANDARD_VARIABLE";
	public static final String AP_SAFE_VARIABLE_TOKEN = "AP_SAFE_VARIABLE_TOKEN";
    public static final String AP_STANDARD_VARIABLE_TOKEN = "AP_STANDARD_VARIABLE_TOKEN";
    public static final String STANDARD_VARIABLE_TOKEN = "STANDARD_VARIABLE";
    public static final String INVALID_VARIABLE_TOKEN = "INVALID_VARIABLE";
    public static final String BOOL_LITERAL_TOKEN = "BOOL_LITERAL_TOKEN";
    public static final String CONSTANT_LITERAL = "CONSTANT_LITERAL";
    
    
    /**
     * Registry of managers by editor name; entries are only ever added, so a manager and its
     * tokens last as long as the class.
     */
    private static Map<String,TokenManager> _tokenManagers = new HashMap<String, TokenManager>();    
    /**
     * Fetched once when the class loads and shared by every manager; if
     * SourceEditorPlugin.getDefault() returns null at that point, class initialization fails.
     */
    private static SSPTextEditorColorProvider _colorProvider = SourceEditorPlugin.getDefault().getColorProvider();
    
    private Map<String, IToken> _tokens = null;
    private String _editorName = "";
    
    private TokenManager(String editorName)
    {
    	_editorName = editorName;
    	
    	_tokens = new HashMap<String, IToken>();
    }
    
    /**
     * get tokens
     * @return Map<String, IToken>
     */
	public Map<String, IToken> getTokens() {
		// Returns the live map, not a copy, so tokens added later show through; iterating it
		// without holding the map's lock sidesteps the locking that addToken and getToken use.
		return _tokens;
	}
    
    /**
     * Return instance associated with editor name
     * @param editorName
     * @return TokenManager
     */
    public static TokenManager getInstance(String editorName)
    {
		// An existing manager is returned without re-running setupDefaultTokens, so tokens
		// replaced through addToken survive later lookups; a null name is a valid HashMap key and
		// gets its own manager.
		if ( _tokenManagers.containsKey(editorName) ) {
			TokenManager manager = _tokenManagers.get(editorName);
			return manager;
		}
		else {
			TokenManager tokenMgr = new TokenManager(editorName);
			// The manager is registered before its defaults are built, so it is already in the
			// registry while setupDefaultTokens runs.
			_tokenManagers.put(editorName, tokenMgr);
			tokenMgr.setupDefaultTokens();
			return tokenMgr;
        }
    }
    
    /**
     * Adds a token
     * @param tokenName
     * @param token
     */
	public void addToken(String tokenName, IToken token) {
		// A later call with the same name overwrites the earlier token, which is how a default is
		// swapped out.
		synchronized (_tokens) {
			_tokens.put(tokenName, token);
		}
	}
	
    /**
     * Gets a token given the name.
     * @param tokenName - the name of the token to retrieve.
     * @return - the token.
     */
    public IToken getToken(String tokenName)
    {
        synchronized (_tokens)
        {
            return _tokens.get(tokenName);
        }
    }
    
    /**
     * Method to add the default list of tokens to the manager.
     *
     */
    protected void setupDefaultTokens() {
		// Given only a foreground colour, TextAttribute leaves the background unset and the style
		// normal.
		IToken defaultToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.DEFAULT)));		
		addToken(DEFAULT_TOKEN, defaultToken);

		IToken keywordToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD), null, SWT.BOLD) );
        addToken(KEYWORD_TOKEN, keywordToken);
        
        IToken constantToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT)));
        addToken(CONSTANT_TOKEN, constantToken);

        IToken typeToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.TYPE), null, SWT.BOLD));
        addToken(TYPE_TOKEN, typeToken);
        
        IToken stringToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.STRING)));
        addToken(STRING_TOKEN, stringToken);
        
        IToken commentToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.SINGLE_LINE_COMMENT)));
        addToken(COMMENT_TOKEN, commentToken);
        
        IToken safeToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE), null, SWT.BOLD) );
        addToken(SAFE_VARIABLE_TOKEN, safeToken);
        
        IToken varToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE), null, SWT.BOLD) );
        addToken(STANDARD_VARIABLE_TOKEN, varToken);
        
        // Unlike the other tokens, invalid variables also set a background colour, which makes
        // them show as a filled highlight.
        IToken invalidVarToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE), _colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK), SWT.BOLD) );
        addToken(INVALID_VARIABLE_TOKEN, invalidVarToken);
        
        // Application-parameter tokens reuse the safe and standard variable colours and differ
        // from them only by a style mask that combines TextAttribute.UNDERLINE with SWT bold and
        // italic.
        IToken apSafeToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE),
        		null, TextAttribute.UNDERLINE | SWT.BOLD | SWT.ITALIC));
        addToken(AP_SAFE_VARIABLE_TOKEN, apSafeToken);
        IToken apStdToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE),
        		null, TextAttribute.UNDERLINE | SWT.BOLD | SWT.ITALIC));
        addToken(AP_STANDARD_VARIABLE_TOKEN, apStdToken);        
        
        // Runs for every new manager, between the application-parameter and diagnostic tokens,
        // with the workbench preference store.
        TextEditorPreferences.initPreferences(PlatformUI.getPreferenceStore());
                
        // Diagnostic tokens use the same colours and style as the application-parameter tokens, so
        // the two look the same on screen.
        IToken diagSafeToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE),
        		null, TextAttribute.UNDERLINE | SWT.BOLD | SWT.ITALIC));
        addToken(DIAG_SAFE_VARIABLE_TOKEN, diagSafeToken);
        IToken diagStdToken = new Token(new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE),
        		null, TextAttribute.UNDERLINE | SWT.BOLD | SWT.ITALIC));
        addToken(DIAG_STANDARD_VARIABLE_TOKEN, diagStdToken);  
    }	
}
