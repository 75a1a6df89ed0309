package com.dravera.pas.platform.gui.util;

/**
 * Checks of names the user types.
 */
public class DataValidator {

	/**
	 * @param name a name, e.g. of a folder
	 * @return true when the name holds only ASCII letters, digits and '_'
	 */
	public static boolean isValid(String name) {
		for (char c : name.toCharArray()) {
			if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
				return false;
			}
		}
		return true;
	}
}
