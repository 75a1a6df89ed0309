package com.dravera.pas.platform.core.utils;

/**
 * Formats a failsafe (FS) checksum for display. The checksum is stored as a hexadecimal string
 * without leading zeros (e.g. "FF"); it is shown as "0x" followed by at least 8 upper-case
 * hexadecimal digits (e.g. "0x000000FF").
 */
public class CheckSumFormatter {

	/** The FS checksum is a 32 bit value: at least 8 hex digits are shown. */
	private static final int FS_CHECKSUM_DIGITS = 8;

	private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$

	/**
	 * Returns the FS checksum in its display form. Null gives the empty string; a text that is not
	 * a hexadecimal number (such as a blank-property placeholder) is returned unchanged.
	 * 
	 * @param checksum
	 *          the checksum as a hexadecimal string
	 * @return the formatted checksum
	 */
	public static String formatFSCheckSum(String checksum) {
		if (checksum == null) {
			return ""; //$NON-NLS-1$
		}
		String digits = checksum.trim();
		if (digits.isEmpty() || !digits.matches("[0-9a-fA-F]+")) { //$NON-NLS-1$
			return checksum;
		}
		StringBuilder sb = new StringBuilder(HEX_PREFIX);
		for (int i = digits.length(); i < FS_CHECKSUM_DIGITS; i++) {
			sb.append('0');
		}
		return sb.append(digits.toUpperCase()).toString();
	}
}
