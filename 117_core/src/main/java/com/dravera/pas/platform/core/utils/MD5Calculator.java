package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.exception.PASException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Base64;

/**
 * Hashing helpers built on MD5CalculatorOFI. Most results are truncated to the first 8 of the 16
 * MD5 bytes.
 */
public class MD5Calculator {
	/**
	 * Get ASCII byte array, calculate the SSP ID and get hex string
	 * 
	 * @param str
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String toMD5HexStr(String str) throws UnsupportedEncodingException {
		// Goes through toMD5(byte[]), so the digest is 8 bytes and the hex string is 16
		// characters.
		byte[] md5 = toMD5(str.getBytes("US-ASCII"));
		return toHexString(md5);
	}

	/**
	 * Calculate MD5 from byte array and get hex string
	 * @param bs
	 * @return
	 */
	public static String toMD5HexStr(byte[] bs) {
		byte[] md5 = toMD5(bs);
		return toHexString(md5);
	}
	
	/**
	 * Calculate MD5 from object and get hex string
	 * @param obj
	 * @return
	 * @throws PASException
	 */
	public static String toMD5HexStr(Object obj) throws PASException {
		byte[] md5 = toMD5(obj);
		return toHexString(md5);
	}
	
	/**
	 * Get ASCII byte array and calculate the SSP ID (first 8 bytes of MD5)
	 * 
	 * @param str
	 * @return
	 */
	public static byte[] toMD5(String str) {
		return MD5CalculatorOFI.calcSspId(str);
	}
	
	/**
	 * To lower case, get ASCII byte array and calculate the SSP ID (first 8 bytes of MD5)
	 * 
	 * @param str
	 * @return
	 */
	public static byte[] toMD5WithLowercase(String str) {
		return MD5CalculatorOFI.calcSspId(str.toLowerCase());
	}
	
	/**
	 * Calculate MD5 from object
	 * @param obj
	 * @return
	 * @throws PASException
	 */
	public static byte[] toMD5(Object obj) throws PASException {
		byte[] bs = Utils.toBytes(obj);
		return toMD5(bs);
	}

	/**
	 * Calculate MD5 from byte array
	 * 
	 * @param bs
	 * @return
	 */
	public static byte[] toMD5(byte[] bs) {
		return MD5CalculatorOFI.calcSspId(bs);
	}

	
	/**
	 * Byte array to hex string
	 * @param bs
	 * @return
	 */
	public static String toHexString(byte[] bs) {
		if (bs != null) {
			StringBuffer ret = new StringBuffer(bs.length);
			for (int i = 0; i < bs.length; i++) {
				// The & 0x00FF turns a negative byte into 0..255. Adding 0x0100 forces three hex
				// digits, so substring(1) keeps exactly two with a leading zero, e.g. 0x0A ->
				// "10a" -> "0a". Output is lower case.
				String hex = Integer.toHexString(0x0100 + (bs[i] & 0x00FF)).substring(1);
				ret.append(((hex.length() < 2) ? "0" : "") + hex);
			}
			return ret.toString();
		} else
			return "";
	}

	/**
	 * Hex string to byte array
	 * @param hexStr
	 * @return
	 * @throws NumberFormatException
	 */
	public static byte[] hexToBytes(String hexStr) throws NumberFormatException {
		// Each pair of characters becomes one byte. An odd trailing character is dropped, since
		// length / 2 truncates. A non-hex pair throws NumberFormatException.
		byte[] bts = new byte[hexStr.length() / 2];
		for (int i = 0; i < bts.length; i++) {
			bts[i] = (byte) Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
		}
		return bts;
	}

	/**
	 * Calculate SSP ID from MD5
	 * 
	 * @param bs
	 * @return
	 */
	public static byte[] toSSPBytes(byte[] bs) {
		byte[] bResult = new byte[8];
		// Precondition: bs has at least 8 bytes, otherwise arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(bs, 0, bResult, 0, 8);
		return bResult;
	}
	
	/**
	 * Compare two byte array
	 * @param bs1
	 * @param bs2
	 * @return
	 */
	public static boolean compare(byte[] bs1, byte[] bs2) {
		// Returns true only when both arrays have the same length and content.
		return MessageDigest.isEqual(bs1, bs2);
	}
	
	/**
	 * Test method
	 * @param args
	 */
	public static void main(String args[]) {
		String xx = "prj::fs_pc_mixed_ioloopback.entity:mypc.mystplc.production:global_production";
		System.out.println(xx);
		
		byte[] md5 = toMD5(xx);
		String md5Hex = toHexString(md5);
		System.out.println(md5Hex);
		
		byte[] bb = hexToBytes(md5Hex);
		System.out.println(toHexString(bb));
		
		System.out.println(compare(md5, bb));
	}

	public static byte[] calculateMD5(String src) throws NoSuchAlgorithmException {
		// Null or empty input yields null, not the digest of no data. getBytes() uses the platform
		// default charset, unlike the US-ASCII used by toMD5.
		if(src==null || src.isEmpty()){
			return null;
		}
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.reset();
		md.update(src.getBytes());
		return md.digest();
	}
	
	public static byte[] calculateMD5(byte[] src1,byte[] src2) throws NoSuchAlgorithmException, DigestException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.reset();
		
		// If one input is null, the other is returned unhashed; if both are null, null is
		// returned.
		if (src1 == null)
			return src2;
		if (src2 == null)
			return src1;

		md.update(src1);
		md.update(src2);
		return md.digest();
	}


	/**
	 * Shortens a hex CRC to its last 4 characters, upper-cased, e.g. "0a1b2c3d" gives "2C3D". A CRC
	 * of exactly 4 characters is returned unchanged; null or a shorter one gives "".
	 */
	public static String stripCRC(String crc) {
		String retCRC = "";
		if ((crc != null) && (crc.length() > 4)) {
			int len = crc.length();
			retCRC = crc.substring(len - 4, len).toUpperCase();
		}
		else if ((crc != null) && (crc.length() == 4)) {
			retCRC = crc;
		}
		return retCRC;
	}

	public static int convertMd5ToInt(byte[] md5) {
		if(md5==null)
			return 0;
		
		// ByteBuffer reads big-endian, so bytes 00 00 01 02 give 258. Arrays shorter than 4 bytes
		// throw BufferUnderflowException.
		ByteBuffer bb = ByteBuffer.wrap(md5);
		int reference_id =  bb.getInt();
		return reference_id;
	}


	/**
	 * Calculate MD5, Base64 for given (lower-cased) string, and takes the 1st
	 * five chars as return value.
	 * 
	 * String does NOT contain any "/" MUST not be empty ->thats because
	 * key-fields
	 * 
	 * @param elementName
	 * @return
	 */
	public static String getLibrarySubPOUPostFix(String elementName) {
		// Lower-casing first makes the postfix independent of the name's case.
		elementName = elementName.toLowerCase();
		String postFix = null;
		MessageDigest myDigest;
		try {
			myDigest = MessageDigest.getInstance("MD5");
			myDigest.update(elementName.getBytes());
			byte[] digest = myDigest.digest();

			postFix = Base64.getEncoder().encodeToString(digest);
			// A 16-byte digest encodes to 24 Base64 characters, of which the first 5 are kept.
			postFix = postFix.substring(0, 5);

			// Replacing '/' and '+' leaves only letters and digits, so distinct digests can map to
			// the same postfix.
			postFix = postFix.replace('/', 'a');
			postFix = postFix.replace('+', 'b');
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
		}
		// Null when MD5 is unavailable.
		return postFix;
	}
}
