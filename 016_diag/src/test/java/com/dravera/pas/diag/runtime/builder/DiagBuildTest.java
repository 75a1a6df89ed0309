package com.dravera.pas.diag.runtime.builder;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The byte forms the diagnostic build writes into its documents.
 */
public class DiagBuildTest {

	/** A message SSPID (hex text in the model) goes into the message assignment and DRT data as its bytes. */
	@Test
	public void messageSspidIsWrittenAsTheBytesOfItsHexText() {
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xF1, 0x00, 0x7F }, DiagBuild.hexStringToByteArray("0AF1007f"));
	}

	/** An int takes the last four of eight bytes, most significant first. */
	@Test
	public void intGoesBigEndianIntoTheLastFourOfEightBytes() {
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0x12, 0x34, 0x56, 0x78 }, DiagBuild.intToByteArray(0x12345678));
	}
}
