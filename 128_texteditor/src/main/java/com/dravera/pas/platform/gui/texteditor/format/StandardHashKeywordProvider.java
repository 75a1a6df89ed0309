/*
 * Supplies the typed-literal prefixes ending in '#' (such as INT# and TIME#) as a fixed keyword
 * set for highlighting. One static list holds the prefixes. Each constructor call copies them into
 * a static map, which isKeyword and getKeyword search by exact, case-sensitive string. The
 * constant, type and all-syntax queries return null, so only the keyword methods give callers
 * data.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Provides the typed literal prefixes (e.g. INT#, TIME#) as keywords.
 */
public class StandardHashKeywordProvider implements ICodeSyntaxProvider {
	
    public static final String KEYWORD_BOOL_HASH = "BOOL#";
    public static final String KEYWORD_BYTE_HASH = "BYTE#";
    public static final String KEYWORD_D_HASH    = "D#";
    public static final String KEYWORD_DATE_HASH = "DATE#";
    public static final String KEYWORD_DATE_AND_TIME_HASH = "DATE_AND_TIME#";
    public static final String KEYWORD_DINT_HASH = "DINT#";
    public static final String KEYWORD_DT_HASH   = "DT#";
    public static final String KEYWORD_DWORD_HASH = "DWORD#";       
    public static final String KEYWORD_INT_HASH  = "INT#";
    public static final String KEYWORD_LINT_HASH = "LINT#";
    public static final String KEYWORD_LREAL_HASH = "LREAL#";
    public static final String KEYWORD_LWORD_HASH = "LWORD#";
    public static final String KEYWORD_REAL_HASH = "REAL#";    
    public static final String KEYWORD_SINT_HASH = "SINT#";
    public static final String KEYWORD_TIME_HASH = "TIME#";
    public static final String KEYWORD_T_HASH    = "T#";
    public static final String KEYWORD_TOD_HASH  = "TOD#";
    public static final String KEYWORD_TIME_OF_DAY_HASH = "TIME_OF_DAY#";
    public static final String KEYWORD_UDINT_HASH = "UDINT#";
    public static final String KEYWORD_UINT_HASH = "UINT#";
    public static final String KEYWORD_ULINT_HASH = "ULINT#";
    public static final String KEYWORD_USINT_HASH = "USINT#";
    public static final String KEYWORD_WORD_HASH = "WORD#";
    
    /**
     * Built once at class load by an anonymous ArrayList subclass whose initializer adds every
     * prefix; its order differs from the constant declarations, so nothing should rely on the two
     * matching.
     */
    @SuppressWarnings("serial")
	private static final ArrayList<String> _keywords = new ArrayList<String>() {{
        add(KEYWORD_BOOL_HASH);
        add(KEYWORD_BYTE_HASH);
        add(KEYWORD_DWORD_HASH);
        add(KEYWORD_LWORD_HASH);
        add(KEYWORD_D_HASH);
        add(KEYWORD_DATE_HASH);
        add(KEYWORD_DATE_AND_TIME_HASH);
        add(KEYWORD_DINT_HASH);
        add(KEYWORD_DT_HASH);    
        add(KEYWORD_INT_HASH);
        add(KEYWORD_LINT_HASH);
        add(KEYWORD_REAL_HASH);
        add(KEYWORD_LREAL_HASH);         
        add(KEYWORD_SINT_HASH);
        add(KEYWORD_TIME_HASH);
        add(KEYWORD_T_HASH);
        add(KEYWORD_TOD_HASH);
        add(KEYWORD_TIME_OF_DAY_HASH);
        add(KEYWORD_ULINT_HASH);
        add(KEYWORD_UDINT_HASH);
        add(KEYWORD_UINT_HASH);
        add(KEYWORD_USINT_HASH);
        add(KEYWORD_WORD_HASH);       
    }};
    
    /**
     * Shared by all instances and filled only by the constructor, with each key mapped to itself.
     */
    private static HashMap<String, String> keywords_hm = new HashMap<String, String>();
    

    /**
     * Constructor
     */
    public StandardHashKeywordProvider() {
		    // Puts the same pairs again on every construction; because each key maps to an
		    // identical value, extra instances leave the map unchanged.
		    for(int i = 0; i < _keywords.size(); i++) {
		    	keywords_hm.put(_keywords.get(i), _keywords.get(i));
		    }
	}
	
    /**
     * Returns the complete list of keywords.
     *
     * @return -  the array of keywords.
     */
    public ArrayList<String> getKeywords() {
        // Hands out the shared static list itself; a prefix added through it is not seen by
        // isKeyword, which reads only the map filled at construction.
        return _keywords;
    }

    /**
     * Simply returns true if the keyword passed is in the list of keywords.
     * @param  keyWordText - the keyword to check
     * @return boolean result if the keyword was found in the provided list
     */
    public boolean isKeyword(String keyWordText){
    	// The lookup is exact: "INT#" is found but "int#" and "INT" are not, and null gives false
    	// because no null key is ever stored.
    	if(keywords_hm.get(keyWordText) != null) {
    		return true;
    	}
		return false;
    }
    
	/**
	 * Returns the stored prefix equal to the argument, or null when it is not a keyword.
	 */
	public String getKeyword(String keyWordText) {
		return keywords_hm.get(keyWordText);
	}


	public ArrayList<String> getAllSyntax() {
		return null;
	}


	public ArrayList<String> getConstants() {
		return null;
	}


	public ArrayList<String> getTypes() {
		return null;
	}

}
