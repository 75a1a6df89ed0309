/*
 * Supplies the keyword, type and constant word lists that the variable-declaration editor uses for
 * highlighting, formatting, upper-casing and completion. Types come from a StandardKeywordProvider
 * when an instance is built, while keywords and constants are fixed static lists. isKeyword
 * answers through a static map filled from the keyword list.
 */
package com.dravera.pas.iec1131.gui.editor.variable;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class VariableCodeSyntaxProvider implements ICodeSyntaxProvider
{
	

	
	
	/**
	 * Some entries are two words, such as "RETAIN PERSISTENT"; isKeyword matches whole entries
	 * exactly, so the single word "PERSISTENT" is not reported as a keyword.
	 */
	private static final ArrayList<String> _keywords = new ArrayList<String>()
	{
		{
			add("VAR_INPUT");
			add("VAR_OUTPUT");
			add("VAR_IN_OUT");
			add("VAR_EXTERNAL");
			add("VAR_TEMP");
			add("VAR");
			add("END_VAR");
			add("RETAIN");
			add("R_EDGE");
			add("F_EDGE");
			add("CONSTANT");
			add("AT");
			add("OF");
			add("FUNCTION");
			add("FUNCTION_BLOCK");
			add("PROGRAM");
			add("WITH");
			add("RETAIN PERSISTENT");
			add("PERSISTENT RETAIN");
		}
	};
	
	/**
	 * Shared by all instances and refilled by every constructor; the repeated puts store identical
	 * pairs, so the map keeps the same contents.
	 */
	private static HashMap<String, String> keywords_hm = new HashMap<String, String>(); 
	
		
	private static final ArrayList<String> _constants = new ArrayList<String>()
	{
		{
			add("TRUE");
			add("FALSE");
		}
	};
	
	StandardKeywordProvider SKP;
	
	/**
	 * Does the same work as the no-argument constructor.
	 */
	public VariableCodeSyntaxProvider(String pouType)
	{
		SKP = new StandardKeywordProvider();
		_types = new ArrayList<String>();
		_types.addAll(SKP.getKeywords());
		for (int i = 0; i < _keywords.size(); i++) {
			keywords_hm.put(_keywords.get(i), _keywords.get(i));	
		}
		
	}

	
	public VariableCodeSyntaxProvider() {
		SKP = new StandardKeywordProvider();
		_types = new ArrayList<String>();
		_types.addAll(SKP.getKeywords());
		for (int i = 0; i < _keywords.size(); i++) {
			keywords_hm.put(_keywords.get(i), _keywords.get(i));	
		}
		
	}
	private  ArrayList<String> _types;

	
	@Override
	public ArrayList<String> getConstants() 
	{
		return _constants;
	}

	/**
	 * Builds a fresh list on each call, so callers may add or remove entries without touching the
	 * static lists.
	 */
	@Override
	public ArrayList<String> getAllSyntax() 
	{
		ArrayList<String> allSyntax = new ArrayList<String>();
		allSyntax.addAll(getKeywords());
		allSyntax.addAll(_types);
		allSyntax.addAll(_constants);
		allSyntax.add("VALID");
		allSyntax.add("EXTENSION");
		return allSyntax;
	}

	/**
	 * Returns the shared static list itself, so changes made through it affect every instance.
	 */
	@Override
	public ArrayList<String> getKeywords() {
		
		return _keywords;
	}

	@Override
	public boolean isKeyword(String keyWordText) {
		
		if (keywords_hm.get(keyWordText) != null) {
			return true;
		}
			return false;
		
	}

	/**
	 * Returns a copy, unlike getKeywords.
	 */
	@Override
	public ArrayList<String> getTypes() 
	{
		ArrayList<String> allTypes = new ArrayList<String>();
		allTypes.addAll(_types);
		return allTypes;
	}
	

}
