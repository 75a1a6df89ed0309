/*
 * Computes MD5 digests and 8-byte ids taken from them, for strings or byte arrays. calcMD5(String)
 * encodes the text as US-ASCII and passes the bytes to calcMD5(byte[]), and each calcSspId variant
 * keeps the first 8 of the digest's 16 bytes. calcInvalidSspId gives an id whose 8 bytes are all
 * 0xFF.
 */
package com.dravera.pas.platform.core.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Contains methods for calculating md5
 *
 */
public class MD5CalculatorOFI {
	
	public static final String BY_NAME_METHOD = "BY_NAME";
	public static final String BY_CONTENT_METHOD = "BY_CONTENT";
	
	public static byte[] calcMD5(String src)
	{
		try {
			// If the encoding is unavailable, the exception is logged and null is returned instead
			// of a digest.
			return calcMD5(src.getBytes("US-ASCII"));
		} catch (UnsupportedEncodingException except) {
			ExceptionLogger.logException(except);
			except.printStackTrace();
			return null;
		}
	}
	
	public static byte[] calcMD5(byte[] src)
	{
		byte[] retVal = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(src);
			retVal = messageDigest.digest();
		} catch (NoSuchAlgorithmException ex) {
			ExceptionLogger.logException(ex);
			System.err.println("Error calculating MD5");
		}
		
		return retVal;
	}

	public static byte[] calcSspIdUpperCase(String string) {
		// Upper-casing first makes the id ignore case, so "abc" and "ABC" give the same 8 bytes.
		byte[] md5 = MD5CalculatorOFI.calcMD5(string.toUpperCase());
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, 8 );
		return result;
	}
	
	public static byte[] calcSspId(String string) {
		byte[] md5 = MD5CalculatorOFI.calcMD5(string);
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, 8 );
		return result;
	}
	
	public static byte[] calcSspId(byte[] bs) {
		byte[] md5 = MD5CalculatorOFI.calcMD5(bs);
		byte[] result = new byte[8];
		System.arraycopy(md5, 0, result, 0, 8 );
		return result;
	}
	
	public static byte[] calcInvalidSspId() {
		byte[] result = new byte[8];
		// Fills every byte with 0xFF, so the id is FF FF FF FF FF FF FF FF.
		Arrays.fill(result, (byte)0xFF);
		return result;
	}
}
