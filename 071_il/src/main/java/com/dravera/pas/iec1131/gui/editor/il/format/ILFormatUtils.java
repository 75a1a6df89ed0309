/*
 * Helpers for IL column alignment. calculateTabs counts tab stops assuming four-character tabs,
 * and convertTabsToSpace expands tabs onto the same four-column grid. The setUp methods build the
 * operator lists that the formatters use to recognise IL instructions.
 */
package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider;

import java.util.ArrayList;

public class ILFormatUtils {
	/**
	 * Target columns in tab stops for the operator, operand and comment; they are public and not
	 * final, so they can be changed at runtime.
	 */
	public static int _TOTAL_TABS_TO_OPERATOR = 1;
	public static int _TOTAL_TABS_TO_OPERAND = 2;
	public static int _TOTAL_TABS_TO_COMMENT = 12;

	public static String calculateTabs(String trimmedString, int totalTabs){
		int length = trimmedString.length();
		String returnString = "";
		// Text length divided by 4 gives the tab stops already filled. For example, "LD" (length
		// 2) fills 0 stops and gets 3 tabs when totalTabs is 3, while "JMPCN" (length 5) fills 1
		// and gets 2. When the text already reaches the target, as with length 12 and 3 stops, a
		// single space is returned instead.
		double dd = ((double)length)/4.0;
		int modulo = (int)Math.floor(dd);
		for(int i=modulo;i<totalTabs;i++){
			returnString += "\t";
		}
		if(returnString.equalsIgnoreCase(""))
			returnString = " ";		

		return returnString;
	}
	
	/**
	 * One trailing "(" is dropped and the rest is upper-cased before lookup, so "and(" matches
	 * "AND"; the list must therefore hold upper-case entries.
	 */
	public static boolean checkILCommand(String stringToOffset, ArrayList<String> listToCheck){
		// if offset string ends with a "(" then remove the last "("
		if(stringToOffset.endsWith("("))
			stringToOffset = stringToOffset.substring(0, stringToOffset.lastIndexOf("("));
		if(listToCheck.contains(stringToOffset.toUpperCase()))
		return true;
		
	return false;
		
	}
	
	public static String convertTabsToSpace(String line) {
		StringBuffer buffer = new StringBuffer();
		int position = 0;
		int length = line.length();
		for (int j = 0; j < length; j++) {
			char c = line.charAt(j);
			if (c == '\t') {
				// position tracks the visual column, so each tab pads up to the next multiple of
				// 4.
				position += insertTabString(buffer, position);
			} else {
				buffer.append(c);
				++position;
			}
		}
		return buffer.toString();
	}

	public static int insertTabString(StringBuffer buffer, int offsetInLine) {
		// For example, offset 5 leaves remainder 1, so 3 spaces are added to reach column 8;
		// offset 8 gives 4 spaces.
		int remainder = offsetInLine % 4;
		remainder = 4 - remainder;
		for (int i = 0; i < remainder; ++i) {
			buffer.append(' ');
		}
		return remainder;
	}
	
	/**
	 * The parameter is replaced rather than filled, so the caller's list is untouched. The result
	 * is a copy of the keywords without the END_ and RET entries, which means CAL, CALC and CALCN
	 * remain in it.
	 */
	public static ArrayList<String> setUpOperations(ArrayList<String> allIlOperation){
		IlCodeSyntaxProvider provider = new IlCodeSyntaxProvider();
		ArrayList<String>  allILTypes = new ArrayList<String>(provider.getKeywords());
		allIlOperation = allILTypes;
		// remove the end and return keywords
		allIlOperation.remove("END_FUNCTION");
		allIlOperation.remove("END_FUNCTION_BLOCK");
		allIlOperation.remove("END_PROGRAM");
		allIlOperation.remove("RET");
		allIlOperation.remove("RETC");
		allIlOperation.remove("RETCN");
		return allIlOperation;	
	}
	
	public static ArrayList<String> setUpCalOperations(ArrayList<String> ilCalOperation){		
		// Appends to the given list, so calling this twice on the same list adds the entries
		// twice.
		ilCalOperation.add("CAL");
		ilCalOperation.add("CALC");
		ilCalOperation.add("CALCN");
		return ilCalOperation;
	}
	
	public static ArrayList<String> setUpRetOperations(ArrayList<String> ilRetOperation){		
		ilRetOperation.add("RET");
		ilRetOperation.add("RETC");
		ilRetOperation.add("RETCN");
		return ilRetOperation;
	}
	
}
