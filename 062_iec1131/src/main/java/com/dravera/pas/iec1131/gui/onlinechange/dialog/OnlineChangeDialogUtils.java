/*
 * Joins two messages into numbered lines: ("A", "B") gives "(1) A", a newline, then " (2) B".
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

public class OnlineChangeDialogUtils {
    private static final String NL = "\n";
    private static final String WS = " ";
    private static final String TOP_LINE_PREFIX = "(1) ";
    private static final String BOTTOM_LINE_PREFIX = "(2) ";
	
	/**
	 *  Returns a two-line formatted message for TitleAreaMessage in Online Change Dialog.
	 */	
	public static String getTwoLineTitleAreaFormattedMessage(String topLineMessage, String bottomLineMessage){

		StringBuilder sb = new StringBuilder();
		sb.append(TOP_LINE_PREFIX + topLineMessage);
		// A null or empty bottom message yields only the "(1) " line.
		if(bottomLineMessage!=null && !bottomLineMessage.isEmpty()){
			sb.append(NL + WS + BOTTOM_LINE_PREFIX + bottomLineMessage);
		}
		
		return(sb.toString());
	}
}
