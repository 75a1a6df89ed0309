package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Salted password hashes for the user management: a password is stored as the SHA-256 hash of its
 * salt followed by the password, both UTF-8, written as lower-case hex.
 */
public class EncryptionUtils {

	private static final String ALGORITHM = "SHA-256"; //$NON-NLS-1$

	/** Number of random bytes in a salt */
	private static final int SALT_LENGTH = 16;

	private static final SecureRandom RANDOM = new SecureRandom();

	private EncryptionUtils() {
	}

	/**
	 * @return a new random salt, as hex
	 */
	public static String getSalt() {
		byte[] salt = new byte[SALT_LENGTH];
		RANDOM.nextBytes(salt);
		return toHex(salt);
	}

	/**
	 * Hashes a password with a salt. The same password and salt always give the same hash.
	 * 
	 * @param password
	 *            the plain password
	 * @param salt
	 *            the salt (a null salt counts as empty)
	 * @return the hash as hex, or "" when it cannot be calculated
	 */
	public static String encryptPassword(String password, String salt) {
		try {
			MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
			if (salt != null) {
				digest.update(salt.getBytes(StandardCharsets.UTF_8));
			}
			return toHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			return ""; //$NON-NLS-1$
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			hex.append(String.format("%02x", b & 0xff)); //$NON-NLS-1$
		}
		return hex.toString();
	}
}
