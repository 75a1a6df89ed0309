/*
 * Checks MD5Calculator's main output, its hex and byte conversions, its null and empty cases, and
 * the library postfix.
 */
package com.dravera.pas.platform.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MD5CalculatorTest {

	@Test
	public void mainPrintsTheDigestAndItsRoundTrip() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			MD5Calculator.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		// Splitting on any line break works with both \n and \r\n output.
		String[] lines = printed.toString().split("\\R");
		// The first printed line is the input text. Hashing it again must give the hex on the
		// second and third lines, and this hex form is 16 characters long.
		String hex = MD5Calculator.toHexString(MD5Calculator.toMD5(lines[0]));
		assertEquals(16, hex.length());
		assertEquals(hex, lines[1]);
		assertEquals(hex, lines[2]);
		assertEquals("true", lines[3]);
	}

	@Test
	public void hexAndDigestRules() throws Exception {
		// Two hex digits make one byte: "0f" is 15 and "a0" is 0xa0.
		assertArrayEquals(new byte[] { 0x0f, (byte) 0xa0 }, MD5Calculator.hexToBytes("0fa0"));
		// The bytes are read big-endian: 0,0,1,2 gives 1*256+2 = 258.
		assertEquals(258, MD5Calculator.convertMd5ToInt(new byte[] { 0, 0, 1, 2 }));
		assertNull(MD5Calculator.calculateMD5(""));
		byte[] only = { 1, 2 };
		// With a null first argument, the result has the same content as the second argument.
		assertArrayEquals(only, MD5Calculator.calculateMD5(null, only));
	}

	@Test
	public void libraryPostfixIgnoresCaseAndKeepsOnlyLettersAndDigits() {
		// The postfix ignores case, is 5 characters long and holds only letters and digits.
		String postfix = MD5Calculator.getLibrarySubPOUPostFix("Motor_Block");
		assertEquals(postfix, MD5Calculator.getLibrarySubPOUPostFix("motor_block"));
		assertEquals(5, postfix.length());
		assertEquals(postfix, postfix.replaceAll("[^A-Za-z0-9]", ""));
	}
}
