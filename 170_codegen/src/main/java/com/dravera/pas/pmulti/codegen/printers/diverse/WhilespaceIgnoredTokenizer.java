package com.dravera.pas.pmulti.codegen.printers.diverse;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Custom StringTokenizer class which ignores white spaces, '.' and '_' when returning 
 * tokens.
 */
public class WhilespaceIgnoredTokenizer {
	
	private List<String> _tokens;
	private int _tokenCount;
	private int _currentToken;
	
	/**
	 * The delimiters are returned as tokens and then filtered. A delimiter token is always one
	 * character, so checking the first character is enough.
	 */
	public WhilespaceIgnoredTokenizer(String pStrToTokenize) {
		
		_tokens = new ArrayList<String>();
		_tokenCount = 0;
		_currentToken = 0;
		
		// *** important to have "_" as _delimiter for name/id and matching path mapping for inputs/outputs ***
		
		StringTokenizer diversePrinterTokens = new StringTokenizer(pStrToTokenize, " \t\n\r\f._", true);
		while (diversePrinterTokens.hasMoreTokens()){
			String token = diversePrinterTokens.nextToken();
			char tCh = token.charAt(0);
			if (tCh != ' ' && tCh != '\t' && tCh != '\n' && tCh != '\r' && tCh != '\f' &&
				tCh != '.' && tCh != '_')	// skip '.' and '_' (for name/id and matching input/output value path mapping)
			{
				_tokens.add(token);
				_tokenCount++;
			}
		}
	}
	
	public int getTokenCount(){
		return _tokenCount;
	}
	
	/**
	 * There is no hasMoreTokens, so callers bound calls by getTokenCount. Calling past the end
	 * throws IndexOutOfBoundsException.
	 */
	public String nextToken(){
		return _tokens.get(_currentToken++);
	}

}
