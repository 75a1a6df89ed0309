/*
 * Static helpers that turn raw digit strings and numbers into the text shown for debug values.
 * They cover IEC-style radix prefixes with zero padding and underscore groups, fixed-precision
 * decimals with a dot separator, and rounding. The hex and binary paths trim to the digit count,
 * left-pad with zeros, then group every four digits. getDefaultDisplayFormat looks up a link's
 * type in the project's internal library and lets DefaultDisplayFormatGetter pick the format.
 */
package com.dravera.pas.iec1131.debug.model.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CommonFormatterUtils {

	
	public static final String HEX_PREFIX = "16#";
	public static final String OCT_PREFIX = "8#";
	public static final String BIN_PREFIX = "2#";
	private static final String UNDERSCORE = "_";
	
	private static DecimalFormat dotFormat;

	/**
	 * Pads to minLength with zeros before the text when pre is true and after it otherwise, so
	 * ("7", 3, true) gives "007" and ("7", 3, false) gives "700"; text already long enough comes
	 * back unchanged.
	 */
	public static String zeroStuff(String toStuff, int minLength, boolean pre) {
		if(toStuff.length() < minLength) {
			if(pre) {
				return getZeroString(minLength - toStuff.length()) + toStuff;
			} else {
				return toStuff + getZeroString(minLength - toStuff.length());				
			}
		}
		return toStuff;
	}

	public static String getZeroString(int zeros) {
		if (zeros <= 0)
			return ""; //$NON-NLS-1$
		StringBuilder zeroString = new StringBuilder(zeros);
		for (int i = 0; i < zeros; i++) {
			zeroString.append('0');
		}
		return zeroString.toString();
	}

	/**
	 * Scales by 10^places, rounds half up to a long and scales back, so 3.14159 with 2 places
	 * becomes 314.159, then 314, then 3.14.
	 */
	public static double round(double val, int places) {
		long factor = (long) Math.pow(10, places);

		// Shift the decimal the correct number of places
		// to the right.
		val = val * factor;

		// Round to the nearest integer.
		long tmp = Math.round(val);

		// Shift the decimal the correct number of places
		// back to the left.
		return (double) tmp / factor;
	}

	/**
	 * Only trims to the last noDigits characters, with no padding or grouping, so ("1234", 3)
	 * gives "8#234".
	 */
	public static String getAnyBitOctString(String octString, int noDigits) {
		octString = trimToLength(octString, noDigits);
		return OCT_PREFIX.concat(octString.toUpperCase()); 
	}

	/**
	 * Keeps the last noDigits characters, left-pads with zeros and groups by four, so ("ABC", 8)
	 * becomes "00000ABC" and then "16#0000_0ABC".
	 */
	public static String getAnyBitHexString(String hexString, int noDigits) {
		hexString = trimToLength(hexString, noDigits);
		return HEX_PREFIX.concat(getUnderscoreSeparatedString(getZeroString(noDigits - hexString.length()) + hexString.toUpperCase(), 4));
	}

	public static String getAnyBitBinString(String binString, int noDigits) {
		binString = trimToLength(binString, noDigits);
		return BIN_PREFIX.concat(getUnderscoreSeparatedString(getZeroString(noDigits - binString.length()) + binString.toUpperCase(),4));
	}

	/**
	 * No underscore follows the final character, so "ABCD" stays "ABCD" and "ABCDE" becomes
	 * "ABCD_E".
	 */
	private static String getUnderscoreSeparatedString(String string, int groupBy) {
		int counter = 0;
		String separatedString = "";
		for(int i=0; i<string.length(); i++) {
			separatedString += string.charAt(i);
			counter++;
			if(counter==groupBy) {
				counter = 0;
				if(i != string.length()-1) 
					separatedString += UNDERSCORE;
			}
		}
		return separatedString;
	}

	public static String getDecString(Integer integer) {
		return integer.toString();
	}

	public static String getDecString(BigInteger bigInteger) {
		return bigInteger.toString();
	}

	/**
	 * One shared DecimalFormat with '.' as separator is built on first use, and every call
	 * replaces its pattern; precision 3 gives pattern "0.000", so 1.5 becomes "1.500". A negative
	 * precision makes the StringBuilder constructor throw.
	 */
	public static String dotDecimalFormat(Object value, int precision) {
		if(dotFormat == null) {
			DecimalFormatSymbols dotDecimalChar = new DecimalFormatSymbols();
			dotDecimalChar.setDecimalSeparator('.');
			dotFormat = new DecimalFormat("0.000000", dotDecimalChar);
		}
		StringBuilder precisionStr = new StringBuilder(precision);
		for (int i = 0; i < precision; i++) {
			precisionStr.append('0');
		}
		dotFormat.applyPattern("0." + precisionStr.toString());
		return dotFormat.format(value);
	}
	
	private static String trimToLength(String s, int noDigits) {
		if(s.length() > noDigits)
			s = s.substring(s.length() - noDigits);
		return s;
	}

	public static FormatTypes getDefaultDisplayFormat(IPasProject iPasProject, Link link) {
		AstController astCtrl = AstControllerFactory.getInstance().getAstController(iPasProject.getModel());
		IType type = astCtrl.getLibManager().getTypeFromInternalLibraryByName(link.getType());
		
		// A type name missing from the internal library yields INDETERMINATE; a type for which
		// recogniseType calls none of the getter's overrides returns null instead.
		if(type == null) {
			return FormatTypes.INDETERMINATE;
		}
		
		DefaultDisplayFormatGetter formatGetter = new DefaultDisplayFormatGetter();		
		type.recogniseType(formatGetter);	
		
		return formatGetter.getDefaultDisplayFormat();
	}
	
}
