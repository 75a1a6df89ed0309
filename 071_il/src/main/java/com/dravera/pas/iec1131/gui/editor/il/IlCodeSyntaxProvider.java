/*
 * Supplies the IL editor's highlighting vocabulary: a static list of IL operator keywords, the two
 * boolean constants, and a per-instance type list copied from StandardKeywordProvider. Each
 * constructor fills the shared static map keywords_hm from _keywords, so isKeyword can answer with
 * a single hash lookup. Because the map is static, later instances put the same entries again,
 * which leaves its contents unchanged. getAllSyntax joins keywords, types and constants into a new
 * list on each call.
 */
package com.dravera.pas.iec1131.gui.editor.il;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class specifies what words considerate special for this code editor
 */
public class IlCodeSyntaxProvider implements ICodeSyntaxProvider{
	
	/**
	 * Set only by the one-argument constructor; stays empty when the no-argument constructor is
	 * used.
	 */
	private String _pouType = "";
	
	/**
	 * These constants hold the same strings as _keywords, but the list is built from its own
	 * literals, so changing one does not change the other.
	 */
	public static final String KEYWORD_LD = "LD";	
	public static final String KEYWORD_LDN = "LDN";
	public static final String KEYWORD_ST = "ST";	
	public static final String KEYWORD_STN = "STN";
	public static final String KEYWORD_NOT = "NOT";
	public static final String KEYWORD_S = "S";
	public static final String KEYWORD_R = "R";
	public static final String KEYWORD_AND = "AND";
	public static final String KEYWORD_OR = "OR";
	public static final String KEYWORD_XOR = "XOR";
	public static final String KEYWORD_ANDN = "ANDN";
	public static final String KEYWORD_AMPERSAND = "&";
	public static final String KEYWORD_AND_N = "&N";
	public static final String KEYWORD_ORN = "ORN";
	public static final String KEYWORD_XORN = "XORN";
	public static final String KEYWORD_ADD = "ADD";
	public static final String KEYWORD_SUB = "SUB";
	public static final String KEYWORD_MUL = "MUL";
	public static final String KEYWORD_DIV = "DIV";
	public static final String KEYWORD_MOD = "MOD";
	public static final String KEYWORD_GT = "GT";
	public static final String KEYWORD_GE = "GE";
	public static final String KEYWORD_EQ = "EQ";
	public static final String KEYWORD_LT = "LT";
	public static final String KEYWORD_LE = "LE";
	public static final String KEYWORD_NE = "NE";
	public static final String KEYWORD_CAL = "CAL";
	public static final String KEYWORD_CALC = "CALC";
	public static final String KEYWORD_CALCN = "CALCN";
	public static final String KEYWORD_RET = "RET";
	public static final String KEYWORD_RETC = "RETC";
	public static final String KEYWORD_RETCN = "RETCN";
	public static final String KEYWORD_JMP = "JMP";
	public static final String KEYWORD_JMPC = "JMPC";
	public static final String KEYWORD_JMPCN = "JMPCN";
	public static final String KEYWORD_ENDP = "END_PROGRAM";
	public static final String KEYWORD_ENDFB = "END_FUNCTION_BLOCK";
	public static final String KEYWORD_ENDF = "END_FUNCTION";
	
	
	
	/**
	 * Shared by all instances and returned directly by getKeywords, so a caller that needs to
	 * modify it must copy it first, as ILFormatUtils.setUpOperations does.
	 */
	private static final ArrayList<String> _keywords = new ArrayList<String>() {
		{ 
				add("&");	
				add("&N");
				add("LD");	
				add("LDN");
				add("ST");	
				add("STN");
				add("NOT");
				add("S");
				add("R");
				add("AND");
				add("OR");
				add("XOR");
				add("ANDN");
				add("ORN");
				add("XORN");
				add("ADD");
				add("SUB");
				add("MUL");
				add("DIV");
				add("MOD");
				add("GT");
				add("GE");
				add("EQ");
				add("LT");
				add("LE");
				add("NE");
				add("CAL");
				add("CALC");
				add("CALCN");
				add("RET");
				add("RETC");
				add("RETCN");
				add("JMP");
				add("JMPC");
				add("JMPCN");
				add("END_PROGRAM");
				add("END_FUNCTION_BLOCK");
				add("END_FUNCTION");		
			
		}
	};
	
	private static final ArrayList<String> _constants = new ArrayList<String>() {
		{ 
			add("TRUE");
			add("FALSE");
		}
	};
	
	/**
	 * Maps each keyword to itself; the entries come from _keywords and are put again by every
	 * constructor call.
	 */
	private static HashMap<String, String> keywords_hm = new HashMap<String, String>();
	/**
	 * Only used by the constructors, to seed _types.
	 */
	StandardKeywordProvider SKP = new StandardKeywordProvider();


	// code syntax types
	private final ArrayList<String> _types ;
	
	public IlCodeSyntaxProvider(String pouType) 
	{
		// Copies the standard keywords into a new list, so each instance owns its own _types.
		_types =  new ArrayList<String>(SKP.getKeywords());
		_pouType = pouType ;
		
		for(int i=0; i<_keywords.size(); i++)
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		
		
	}
	
	public IlCodeSyntaxProvider() 
	{
		_types =  new ArrayList<String>(SKP.getKeywords());
		for(int i=0; i<_keywords.size(); i++)
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		
	}
	
	@Override
	public ArrayList<String> getConstants() {
		// Returns the shared static list, so a change made through it is seen by every instance.
		return _constants ;
	}

	@Override
	public ArrayList<String> getKeywords() {
		
		return _keywords;
	}	

	@Override
	public ArrayList<String> getTypes() 
	{
		// Unlike keywords and constants, this list belongs to this instance.
		return _types;
	}

	@Override
	public ArrayList<String> getAllSyntax() 
	{
		// Duplicates are kept, so a word found in both the keywords and the standard types appears
		// twice in the result.
		ArrayList<String> allSyntax = new ArrayList<String>();
		allSyntax.addAll(getKeywords()) ;
		allSyntax.addAll(_types) ;
		allSyntax.addAll(_constants) ;		
		return allSyntax;
	}

	public boolean isKeyword(String keyWordText){
		
		// The lookup is exact and case-sensitive: "LD" gives true but "ld" gives false, and null
		// gives false because HashMap.get(null) finds no entry.
		if( keywords_hm.get(keyWordText)!=null)
			return true;
			else return false;
		
	}
	
}
