package com.dravera.pas.platform.passerver.utils;

import java.util.StringTokenizer;

public class NameSpaceFormatter {

	/**
	 * Method to add RTP to Pou/Function/Fb name.
	 * 
	 * @param nameSpaceString
	 * @return : String added with RTP.
	 */
	public static String addRTPToPouName(String nameSpaceString) {
		// Only exec names outside var_global with more than four dot tokens change: "RTP" prefixes
		// the fourth token, so "prj::P.a.exec:b.Pou.x" becomes "prj::P.a.exec:b.RTPPou.x". Shorter
		// exec names return "".
		String namespaceWithRTP = "";
		StringTokenizer variableParse = new StringTokenizer(nameSpaceString, ".");
		int count = variableParse.countTokens();

		// For non exec cases just return nameSpaceString.
		if (!nameSpaceString.contains(".exec:")
				&& !nameSpaceString.contains(".Exec:")) {
			namespaceWithRTP = nameSpaceString;
		} else if (nameSpaceString.contains(".var_global.")) {
			namespaceWithRTP = nameSpaceString;
		} else if (count > 4) {
			int i = 0;
			while (variableParse.hasMoreTokens()) {
				if (i == 3) {
					namespaceWithRTP = namespaceWithRTP.concat("RTP");
				}
				namespaceWithRTP = namespaceWithRTP.concat(variableParse
						.nextToken());
				i++;
				if (variableParse.hasMoreTokens()) {
					namespaceWithRTP = namespaceWithRTP.concat(".");
				}
			}
			return namespaceWithRTP;
		}
		return namespaceWithRTP;
	}
}
