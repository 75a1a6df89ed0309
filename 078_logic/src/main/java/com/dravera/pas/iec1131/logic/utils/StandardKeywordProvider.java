/*
 * Supplies IEC type keyword strings for syntax handling. It holds a fixed list of elementary and
 * SAFE types, a lookup map built from that list, and generic groups such as ANY_INT that are
 * assembled as new lists on each call. The map is static and filled by the constructor, so
 * isKeyword and getKeyword find entries only after an instance has been created. The ANY_* and
 * edge constants are defined but are not in the keyword list.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Is a Bounded Provider for the Standard Keywords.
 * 
 */
public class StandardKeywordProvider implements ICodeSyntaxProvider
{

	public static final String KEYWORD_ARRAY = "ARRAY";
	public static final String KEYWORD_BOOL = "BOOL";
	public static final String KEYWORD_BYTE = "BYTE";
	public static final String KEYWORD_DATE = "DATE";
	public static final String KEYWORD_DATE_AND_TIME = "DATE_AND_TIME";

	public static final String KEYWORD_DINT = "DINT";
	public static final String KEYWORD_DT = "DT";
	public static final String KEYWORD_DWORD = "DWORD";
	public static final String KEYWORD_INT = "INT";

	public static final String KEYWORD_LREAL = "LREAL";
	public static final String KEYWORD_REAL = "REAL";
	public static final String KEYWORD_SINT = "SINT";
	public static final String KEYWORD_TIME = "TIME";
	public static final String KEYWORD_TOD = "TOD";
	public static final String KEYWORD_TIME_OF_DAY = "TIME_OF_DAY";

	public static final String KEYWORD_UDINT = "UDINT";
	public static final String KEYWORD_UINT = "UINT";
	public static final String KEYWORD_USINT = "USINT";

	public static final String KEYWORD_WORD = "WORD";

	public static final String KEYWORD_SAFE_BOOL = "SAFEBOOL";
	public static final String KEYWORD_SAFE_BYTE = "SAFEBYTE";
	public static final String KEYWORD_SAFE_DINT = "SAFEDINT";
	public static final String KEYWORD_SAFE_DWORD = "SAFEDWORD";
	public static final String KEYWORD_SAFE_INT = "SAFEINT";
	public static final String KEYWORD_SAFE_SINT = "SAFESINT";
	public static final String KEYWORD_SAFE_UDINT = "SAFEUDINT";
	public static final String KEYWORD_SAFE_UINT = "SAFEUINT";
	public static final String KEYWORD_SAFE_USINT = "SAFEUSINT";
	public static final String KEYWORD_SAFE_WORD = "SAFEWORD";

	public static final String KEYWORD_ANY = "ANY";
	public static final String KEYWORD_ANY_NUM = "ANY_NUM";
	public static final String KEYWORD_ANY_BIT = "ANY_BIT";
	public static final String KEYWORD_ANY_INT = "ANY_INT";
	public static final String KEYWORD_ANY_REAL = "ANY_REAL";
	public static final String KEYWORD_ANY_DATE = "ANY_DATE";
	public static final String KEYWORD_ANY_STRING = "ANY_STRING";
	public static final String KEYWORD_ANY_MAGNITUDE = "ANY_MAGNITUDE";
	public static final String KEYWORD_ANY_ELEMENTARY = "ANY_ELEMENTARY";

	public static final String KEYWORD_BOOL_R_EDGE = "BOOL R_EDGE";
	public static final String KEYWORD_BOOL_F_EDGE = "BOOL F_EDGE";
	
	public static final String KEYWORD_SAFE_BOOL_R_EDGE = "SAFEBOOL R_EDGE";
	public static final String KEYWORD_SAFE_BOOL_F_EDGE = "SAFEBOOL F_EDGE";
	

	/**
	 * Double-brace initialization: an anonymous ArrayList subclass adds the entries in its
	 * instance initializer. This order is the order getKeywords returns.
	 */
	private static final ArrayList<String> _keywords = new ArrayList<String>()
	{
		{
			add(KEYWORD_ARRAY);
			add(KEYWORD_BOOL);
			add(KEYWORD_BYTE);
			add(KEYWORD_DATE);
			add(KEYWORD_DATE_AND_TIME);
			add(KEYWORD_DINT);
			add(KEYWORD_DT);
			add(KEYWORD_DWORD);
			add(KEYWORD_INT);
			add(KEYWORD_LREAL);
			add(KEYWORD_REAL);
			add(KEYWORD_SINT);
			add(KEYWORD_TIME);
			add(KEYWORD_TOD);
			add(KEYWORD_TIME_OF_DAY);
			add(KEYWORD_UDINT);
			add(KEYWORD_UINT);
			add(KEYWORD_USINT);
			add(KEYWORD_WORD);

			add(KEYWORD_SAFE_BOOL);
			add(KEYWORD_SAFE_BYTE);
			add(KEYWORD_SAFE_DINT);
			add(KEYWORD_SAFE_DWORD);
			add(KEYWORD_SAFE_INT);
			add(KEYWORD_SAFE_SINT);
			add(KEYWORD_SAFE_UDINT);
			add(KEYWORD_SAFE_UINT);
			add(KEYWORD_SAFE_USINT);
			add(KEYWORD_SAFE_WORD);
		}
	};

	/**
	 * Each keyword maps to itself, so a lookup returns the stored string. The map is static and
	 * shared by all instances.
	 */
	private static HashMap<String, String> keywords_hm = new HashMap<String, String>();

	public StandardKeywordProvider()
	{
		// Each construction puts the same keys with the same values again, so creating several
		// instances leaves the map unchanged.
		for (int i = 0; i < _keywords.size(); i++)
		{
			keywords_hm.put(_keywords.get(i), _keywords.get(i));
		}
	}

	public ArrayList<String> getKeywords()
	{
		// Returns the static list itself. Changes made through it reach the map only when another
		// instance is constructed.
		return _keywords;
	}

	@Override
	public boolean isKeyword(String keyWordText)
	{
		// The lookup is an exact, case-sensitive match: "BOOL" gives true and "bool" gives false.
		if (keywords_hm.get(keyWordText) != null)
		{
			return true;
		}
		return false;
	}

	public String getKeyword(String keyWordText)
	{
		return keywords_hm.get(keyWordText);
	}

	public ArrayList<String> getAllSyntax()
	{
		// Returns null rather than an empty list.
		return null;
	}

	public ArrayList<String> getConstants()
	{
		return null;
	}

	/**
	 * Builds 12 entries, the six plain integer types followed by their six SAFE forms, in a new
	 * list on each call.
	 */
	public ArrayList<String> getANY_INTtypes()
	{
		ArrayList<String> types = new ArrayList<>();
		types.add(StandardKeywordProvider.KEYWORD_DINT);
		types.add(StandardKeywordProvider.KEYWORD_INT);
		types.add(StandardKeywordProvider.KEYWORD_SINT);
		types.add(StandardKeywordProvider.KEYWORD_UDINT);
		types.add(StandardKeywordProvider.KEYWORD_UINT);
		types.add(StandardKeywordProvider.KEYWORD_USINT);

		types.add(StandardKeywordProvider.KEYWORD_SAFE_DINT);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_INT);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_SINT);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_UDINT);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_UINT);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_USINT);

		return types;
	}

	public ArrayList<String> getANY_NUMtypes()
	{
		// ANY_INT followed by ANY_REAL makes 14 entries.
		ArrayList<String> types = new ArrayList<>();
		types.addAll(getANY_INTtypes());
		types.addAll(getANY_REALtypes());
		return types;
	}

	public ArrayList<String> getANY_BITtypes()
	{
		// Builds 8 entries; BOOL and SAFEBOOL count as bit types here.
		ArrayList<String> types = new ArrayList<>();
		types.add(StandardKeywordProvider.KEYWORD_DWORD);
		types.add(StandardKeywordProvider.KEYWORD_WORD);
		types.add(StandardKeywordProvider.KEYWORD_BYTE);
		types.add(StandardKeywordProvider.KEYWORD_BOOL);

		types.add(StandardKeywordProvider.KEYWORD_SAFE_DWORD);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_WORD);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_BYTE);
		types.add(StandardKeywordProvider.KEYWORD_SAFE_BOOL);
		
		return types;
	}

	public ArrayList<String> getANY_MAGNITUDEtypes()
	{
		// ANY_NUM plus TIME makes 15 entries.
		ArrayList<String> types = new ArrayList<>();
		types.addAll(getANY_NUMtypes());
		types.add(StandardKeywordProvider.KEYWORD_TIME);
		return types;
	}

	public ArrayList<String> getANY_REALtypes()
	{
		ArrayList<String> types = new ArrayList<>();
		types.add(StandardKeywordProvider.KEYWORD_REAL);
		types.add(StandardKeywordProvider.KEYWORD_LREAL);
		return types;
	}

	public ArrayList<String> getANY_STRINGtypes()
	{
		// Always empty, so it adds nothing to ANY_ELEMENTARY.
		ArrayList<String> types = new ArrayList<>();
		return types;
	}

	public ArrayList<String> getANY_DATEtypes()
	{
		// Holds both TIME_OF_DAY and its TOD alias, 4 entries in all.
		ArrayList<String> types = new ArrayList<>();
		types.add(StandardKeywordProvider.KEYWORD_DATE);
		types.add(StandardKeywordProvider.KEYWORD_DATE_AND_TIME);
		types.add(StandardKeywordProvider.KEYWORD_TIME_OF_DAY);
		types.add(StandardKeywordProvider.KEYWORD_TOD);
		return types;
	}

	public ArrayList<String> getANY_ELEMENTARYtypes()
	{
		// 15 + 8 + 0 + 4 = 27 entries, in the order magnitude, bit, string, date. None repeat,
		// since the groups share no names.
		ArrayList<String> types = new ArrayList<>();
		types.addAll(getANY_MAGNITUDEtypes());
		types.addAll(getANY_BITtypes());
		types.addAll(getANY_STRINGtypes());
		types.addAll(getANY_DATEtypes());
		return types;
	}

	public ArrayList<String> getTypes()
	{
		return null;
	}

}
