package com.dravera.pas.device.model.utils;

public class StringFormattingUtils {

	/**
	 * Delete the first ":" encountered in the given String
	 * @param strWithColon
	 * @return
	 */
	public static String deleteColon(String strWithColon) {
		if (strWithColon != null) {
			StringBuilder sb = new StringBuilder(strWithColon);
			int colonIndex = sb.indexOf(":");

			// When a colon is removed the result is not trimmed. Only colon-free strings are
			// trimmed, e.g. " a:b " gives " ab ".
			if (colonIndex != -1) {
				return sb.deleteCharAt(colonIndex).toString();
			}
		}
		return strWithColon != null ? strWithColon.trim() : null;
	}

}
