/*
 * Supplies the word lists that a text formatter takes from an ICodeSyntaxProvider: keywords, type
 * names from StandardKeywordProvider, and the constants TRUE and FALSE. Each constructor copies
 * the keyword list into a static map that isKeyword looks up, so every instance shares that map.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class LadderCodeSyntaxProvider implements ICodeSyntaxProvider {

	private static final ArrayList<String> _keywords = new ArrayList<String>() {
	};
	
	/**
	 * Static and filled by every constructor; putting the same word again just overwrites it, so
	 * the map keeps one entry per keyword.
	 */
	private static HashMap<String, String> keywords_hm = new HashMap<String, String>();
	private static final ArrayList<String> _constants = new ArrayList<String>() {
		{
			add("TRUE");
			add("FALSE");
		}
	};
	
	StandardKeywordProvider SKP = new StandardKeywordProvider();
	/**
	 * Built per instance from the standard keyword provider's list; getTypes and getAllSyntax hand
	 * out copies of it.
	 */
	private final ArrayList<String> _types = new ArrayList<String>(SKP.getKeywords());
	
	public LadderCodeSyntaxProvider (String pouType) {
		for (int i = 0; i < _keywords.size(); i++) {
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
	}
	
	public LadderCodeSyntaxProvider () {
		for (int i = 0; i < _keywords.size(); i++) {
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getConstants()
	 */
	public ArrayList<String> getConstants() {
		// Returns the shared static list itself, not a copy as getKeywords does, so a caller's
		// change is seen by every instance.
		return _constants;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getAllSyntax()
	 */
	public ArrayList<String> getAllSyntax() {
		// Keywords, types and constants are joined in that order, and a word in more than one list
		// appears more than once.
		ArrayList<String> allSyntax = new ArrayList<String>();
		allSyntax.addAll(getKeywords());
		allSyntax.addAll(_types);
		allSyntax.addAll(_constants);
		return allSyntax;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#getKeywords()
	 */
	public ArrayList<String> getKeywords() {
		ArrayList<String> copy = new ArrayList<String>(_keywords);
		return copy;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider#isKeyword(java.lang.String)
	 */
	public boolean isKeyword(String keyWordText) {
		// A word counts only if a constructor put it in the map, and the lookup is case-sensitive.
		if (keywords_hm.get(keyWordText)!= null)
			return true;
		else
			return false;
	}

	public ArrayList<String> getTypes() {
		ArrayList<String> allTypes = new ArrayList<String>();
		allTypes.addAll( _types);
		return allTypes;
	}

}
