package com.dravera.pas.hal.util;

/**
 * Contains several String constants that are used in the rest of the application.
 */

public interface IStringConstants {
	
	/**
	 * Separates the lower and upper bounds of a range, as in "1..10".
	 */
	final static String rangeOperator = "..";
	final static String commaSeparator = ",";
	final static String emptyString = "";
	
	final static String trueLiteral = "TRUE";
	final static String falseLiteral = "FALSE";

}
