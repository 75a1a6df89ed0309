package com.dravera.ssp.compiler.backend.model.elf.util;

/**
 * Convert the byte array with the given endianess type to an integer.
 * 
 */
public class Endianess {

	/**
	 * Convert two bytes of a byte array to a short.
	 * 
	 * @param buffer
	 * @param offset
	 * @param endianessType
	 * @return a short read with the given endianess type
	 */
	public static short toShort(byte[] buffer, int offset, EndianessType endianessType) {
		// Needs offset + 1 < buffer.length, or an ArrayIndexOutOfBoundsException follows. A null
		// endianessType throws NullPointerException at the switch.
		short returnValue = 0;
		switch (endianessType) {
		case BigEndian:
			// Bytes 0x12 0x34 give 0x1234 here and 0x3412 in the little-endian case.
			returnValue = hexPairToShort(buffer[offset], buffer[offset + 1]);
			break;
		case LittleEndian:
			returnValue = hexPairToShort(buffer[offset + 1], buffer[offset]);
			break;
		}
		return returnValue;
	}

	/**
	 * Convert four bytes of a byte array to an integer.
	 * 
	 * @param buffer
	 * @param offset
	 * @param endianessType
	 * @return a vaild integer with the given endianess type
	 */
	public static int toInteger(byte[] buffer, int offset, EndianessType endianessType) {
		// Needs offset + 3 < buffer.length. Bytes 01 02 03 04 give 0x01020304 big-endian and
		// 0x04030201 little-endian.
		int returnValue = 0;
		switch (endianessType) {
		case BigEndian:
			returnValue = hexQuadToInt(buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]);
			break;
		case LittleEndian:
			returnValue = hexQuadToInt(buffer[offset + 3], buffer[offset + 2], buffer[offset + 1], buffer[offset]);
			break;
		}
		return returnValue;
	}

	/**
	 * Combine 2 bytes, most significant first, into a short.
	 * 
	 * @param upperBuffer
	 * @param lowerBuffer
	 * @return the combined short
	 */
	private static short hexPairToShort(byte upperBuffer, byte lowerBuffer) {
		// %02x prints a negative byte as its unsigned two-digit value, so 0xFF, 0xFE become
		// "fffe". That is 65534, and the short cast turns it into -2.
		String returnValue = String.format("%02x%02x", upperBuffer, lowerBuffer);
		return (short) Integer.parseInt(returnValue, 16);
	}

	/**
	 * Combine 4 bytes, most significant first, into an integer.
	 * 
	 * @param upperUpperBuffer
	 * @param upperLowerBuffer
	 * @param lowerUpperBuffer
	 * @param lowerLowerBuffer
	 * @return the combined integer
	 */
	private static int hexQuadToInt(byte upperUpperBuffer, byte upperLowerBuffer,
			byte lowerUpperBuffer, byte lowerLowerBuffer) {

		String returnValue = String.format("%02x%02x%02x%02x", upperUpperBuffer, upperLowerBuffer,
				lowerUpperBuffer, lowerLowerBuffer);
		// This is parsed as long because "ffffffff" overflows Integer.parseInt. The int cast turns
		// 4294967295 back into -1.
		return (int) Long.parseLong(returnValue, 16);
	}
}
