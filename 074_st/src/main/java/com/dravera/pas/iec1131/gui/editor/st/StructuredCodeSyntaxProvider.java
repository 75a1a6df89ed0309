package com.dravera.pas.iec1131.gui.editor.st;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * CodeSyntaxProvider interface for Structured Text.
 * 
 */

public class StructuredCodeSyntaxProvider implements ICodeSyntaxProvider {
	/* Keyword lookup map */
	private static HashMap<String, String>keywords_hm=new HashMap<String, String>(); 
    /* String to contain the pouType (function or program )*/
	private String _pouType  = "";
    public final static String KEYWORD_AMPERSAND = "&";
	/*
	 * List of keywords corresponding to Structured Text's syntax.
	 */
	private final static ArrayList<String> _keywords =  new ArrayList<String>()
										 {{      
											// Because "&" is in this list, isKeyword("&") is true
											// and getAllSyntax includes it.
											add(KEYWORD_AMPERSAND);
											add("FOR");
											add("DO");
											add("END_FOR");
											add("WHILE");
	                                        add("BY");
											add("END_WHILE");
											add("REPEAT"); 
											add("UNTIL"); 
											add("END_REPEAT");
											add("EXIT"); 
	                                        add("RETURN"); 
											add("IF");
	                                        add("THEN");
	                                        add("ELSE");
	                                        add("ELSIF"); 
											add("END_IF");
	                                        add("CASE");
											add("OF"); 
	                                        add("END_CASE");
											add("OR");
	                                        add("XOR"); 
	                                        add("AND");
	                                        add("MOD");
	                                        add("NOT");
	                                        add("TO");
                                            add("END_PROGRAM");
                                            add("END_FUNCTION");
                                            add("END_FUNCTION_BLOCK");
										 }};

	/*
	 * List of constants corresponding to Structured Text's syntax.
	 */
	private final static ArrayList<String> _constants = new ArrayList<String>()
									  {{
										 add("TRUE");
										 add("FALSE");
									  }};
	/*
	 * List of Types corresponding to Structured Text's syntax.
	 */
	//StandardKeywordsProvider for its list
	StandardKeywordProvider SKP = new StandardKeywordProvider();
	/**
	 * Each instance gets its own copy of the StandardKeywordProvider list, filled before the
	 * constructor body runs.
	 */
	private final ArrayList<String> _types = new ArrayList<String>(SKP.getKeywords());
	/**
	 * Constructor.(using pou Type)
	 */	
	public StructuredCodeSyntaxProvider(String pouType){		
		this._pouType = pouType;
		// keywords_hm is static and shared by all instances, so each construction puts the same
		// entries again and the map does not grow.
		for( int i = 0 ; i < _keywords.size();i++)
		{
			keywords_hm.put(_keywords.get(i),_keywords.get(i));
		}
	}
	/**
	 * Constructor. (default)
	 */
	public StructuredCodeSyntaxProvider(){
		for( int i = 0 ; i < _keywords.size();i++)
		{
			keywords_hm.put(_keywords.get(i),_keywords.get(i));
		}
	}
	
    /**
     * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getConstants()
     */
    public ArrayList<String> getConstants() {
        // Returns the shared static list itself, so a caller that changes it changes it for every
        // instance.
        return _constants;
    }
    
    /**
     * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getKeywords()
     */
    public ArrayList<String> getKeywords() {
        return _keywords;
    }
    
    /**
     * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getTypes()
     */
    public ArrayList<String> getTypes() {
        return _types;
    } 
    /**
     * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getAllSyntax()
     */
    public ArrayList<String> getAllSyntax() {
		/*
		 * This list can be used whenever we wish to re-write scanner class for highlighting or for any other purpose.
		 */	
    	ArrayList<String> allSyntax = new ArrayList<String>();
    	// Keywords come first, then types, then constants, and duplicates are kept. The list is
    	// new on each call, so callers may add to it.
    	allSyntax.addAll(getKeywords());
    	allSyntax.addAll(_types);
    	allSyntax.addAll(_constants);
    	return allSyntax;
    }
    
	/**
	 * method to return whether a given string is a keyword.
	 * 
	 * @param keyWordText - keyword
	 * @return whether the given string is a keyword
	 */
	public boolean isKeyword(String keyWordText)
	{
	
		// The lookup is exact and case-sensitive, so "FOR" matches and "for" does not. A null
		// argument gives false.
		if(keywords_hm.get(keyWordText)!=null)
		return true;
		else
		return false;
	}
}
