/*
 * Turns a password into a device project key. The password's bytes are MD5-hashed, each of the 16
 * digest bytes becomes two hex digits, and the result is upper-cased into 32 characters.
 */
package com.dravera.pas.network.online.networkmanager.bind2pool;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

/**
 * Utility class to hash a password for the use as device project key.
 * 
 */
public class DeviceKeyGenerator {

	private static Logger _logger = null;

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(DeviceKeyGenerator.class);
		}

		return _logger;
	}

	/**
	 * If MD5 is unavailable, the failure is logged and rethrown unchecked, so a caller gets either
	 * a full key or an exception.
	 */
	public static String generateDeviceKey(String password) {
		String deviceKey = "";

		try {
			deviceKey = calculateMD5(password);
			deviceKey = deviceKey.toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Unable to create the device key.");
			throw new RuntimeException(e);
		}

		return deviceKey;
	}

	private static String calculateMD5(String stringToHash) throws NoSuchAlgorithmException {

		// Computes the MD5 hash of the given string
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] data = stringToHash.getBytes();
		byte[] hashedData = md.digest(data);

		String result = toHexString(hashedData);

		return result;
	}

	private static String toHexString(byte[] bs) {
		if (bs != null) {
			StringBuffer ret = new StringBuffer(bs.length);
			for (int i = 0; i < bs.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the low two: byte -1
				// gives 0x1FF, "1ff", then "ff", while byte 10 gives "10a", then "0a".
				String hex = Integer.toHexString(0x0100 + (bs[i] & 0x00FF)).substring(1);
				ret.append(((hex.length() < 2 ? "0" : "") + hex));
			}
			return ret.toString();
		}

		return "";
	}
}
