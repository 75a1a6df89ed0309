package com.dravera.pas.platform.gui.texteditor.format;

import java.util.ArrayList;

/**
 * This holds the keywords, types and constants in lists. 
 */
public interface ICodeSyntaxProvider {

	/**
	 * @return ArrayList<String> list of keywords
	 */
	public ArrayList<String> getKeywords();
	
	/**
	 * @return ArrayList<String> list of types
	 */
	public ArrayList<String> getTypes();
	
	/**
	 * @return ArrayList<String> list of PDCs
	 */
	public ArrayList<String> getConstants();

	/**
	 * @return ArrayList<String> list of syntax (KeyWords, types and constants) in upper case
	 */
	public ArrayList<String> getAllSyntax();
	
	/**
	 * Checks if the word is a keyword1 , keyword2 or keyword3
	 * @param word The word to check
	 * @return True if the word is a keyword1 , keyword2 or a keyword3
	 */
	public boolean isKeyword(String word);
}
