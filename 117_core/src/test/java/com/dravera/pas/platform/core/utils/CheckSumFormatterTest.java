/*
 * Checks formatFSCheckSum. "aff" becomes 0x00000AFF, upper-case and padded to eight digits; " - "
 * is kept as it is, and null becomes "".
 */
package com.dravera.pas.platform.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckSumFormatterTest {

	@Test
	public void padsStoredHexToEightDigits() {
		assertEquals("0x00000AFF", CheckSumFormatter.formatFSCheckSum("aff"));
	}

	@Test
	public void leavesPlaceholderAndNullReadable() {
		assertEquals(" - ", CheckSumFormatter.formatFSCheckSum(" - "));
		assertEquals("", CheckSumFormatter.formatFSCheckSum(null));
	}
}
