package com.dravera.pas.sspbuildsystem.safetylooplogic.walker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*************************************************************/
/**
 * The {@code ArrayNameToSSPIDTranslator} takes care of translating an SSPID style name into a PAS array name.
 *
 */
/*************************************************************/
public class ArrayNameToSSPIDTranslator {

	/**
	 * This regex is used to find numbers at the array name string. 
	 */
	private static Pattern _NumericPattern = Pattern.compile("\\d+");
	
	/*************************************************************/
	/** 
	 * Returns {@code true} if the given {@code aString_p} contains a purely numeric component,
	 * i.e. an array index in SSPID style.
	 */
	/*************************************************************/
	public static boolean containsSSPIDArrayName(String aString_p) {
		// Components are separated by dots. A component counts only if it is made entirely of
		// digits.
		for (String anComponent : aString_p.split("\\.")) {
			if (isNumeric(anComponent)) {
				return true;
			}
		}
		return false;
	}
	
	/*************************************************************/
	/** 
	 * Returns a PAS array name style string corresponding to the given {@code aRuntimeString_p}.
	 * @param aRuntimeString_p
	 * This string is in SSPID style.
	 */
	/*************************************************************/
	public static String convertSSPIDToPASArrayName(String aRuntimeString_p) {
		
		// Consecutive numeric components form one bracketed index list. For example, "a.1.2.b"
		// becomes "a[1,2]b" and "x.3" becomes "x[3]".
		StringBuilder aPASString = new StringBuilder();
		String[] allPASStringComponents = aRuntimeString_p.split("\\.");
		
		boolean isFirstComponent = true;
		boolean isInArraySequence = false;
		
		for (String anPASStringComponent : allPASStringComponents) {
			
			String anSSPIDStringComponent = null;
			
			// A dot is written only between two non-numeric components. A closing bracket is
			// followed directly by the next name.
			if ((!isFirstComponent) && (!isInArraySequence) && (!isNumeric(anPASStringComponent))) {
				aPASString.append(".");
			}
			
			
			if (isNumeric(anPASStringComponent)) {
				if (!isInArraySequence) {
					aPASString.append("[");
					isInArraySequence = true;
				} else {
					aPASString.append(",");
				}
			} else {
				if (isInArraySequence) {
					aPASString.append("]");
				}
				isInArraySequence = false;
			}
			
			anSSPIDStringComponent = anPASStringComponent;
			aPASString.append(anSSPIDStringComponent);
			isFirstComponent = false;
		}
		
		// Closes an index list that runs to the end of the input.
		if (isInArraySequence) {
			aPASString.append("]");
			isInArraySequence = false;
		}

		return aPASString.toString();
	}
	
	private static boolean isNumeric(String aStringValue) {
		Matcher matcher = _NumericPattern.matcher(aStringValue);
		// matches() requires the whole component to be digits, so an empty component between two
		// dots is not numeric.
		return matcher.matches();
	}
}
