package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the text sections of protected POUs (variable and code sections) to a hex string and
 * back. The same text always gives the same hex, so checksums of protected sections stay stable.
 * The key is the platform's model encryption key, the one the protected XMI sections use.
 */
public class EncryptionCalculator implements IEncrypter {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding"; //$NON-NLS-1$

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray(); //$NON-NLS-1$

	private static EncryptionCalculator instance;

	private final SecretKeySpec key;

	private EncryptionCalculator() {
		try {
			// A 128 bit AES key: the MD5 digest of the key string
			byte[] digest = MessageDigest.getInstance("MD5").digest( //$NON-NLS-1$
					PlatformXMIResourceWithOptions.getEncryptionKey().getBytes(StandardCharsets.UTF_8));
			key = new SecretKeySpec(digest, "AES"); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the one calculator of the platform
	 */
	public static synchronized EncryptionCalculator getInstance() {
		if (instance == null) {
			instance = new EncryptionCalculator();
		}
		return instance;
	}

	@Override
	public String encryptFromStringToHex(String message) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] encrypted = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder(encrypted.length * 2);
		for (byte b : encrypted) {
			hex.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
		}
		return hex.toString();
	}

	/**
	 * Text that is not an even number of hex digits fails like a wrong block: with an
	 * IllegalBlockSizeException.
	 */
	@Override
	public String decryptToStringFromHex(String message) throws IllegalBlockSizeException,
			BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
		String hex = message.trim();
		if (hex.length() % 2 != 0) {
			throw new IllegalBlockSizeException("Odd number of hex digits"); //$NON-NLS-1$
		}
		byte[] encrypted = new byte[hex.length() / 2];
		for (int i = 0; i < encrypted.length; i++) {
			int high = Character.digit(hex.charAt(2 * i), 16);
			int low = Character.digit(hex.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalBlockSizeException("Not a hex digit at " + (2 * i)); //$NON-NLS-1$
			}
			encrypted[i] = (byte) ((high << 4) | low);
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
	}
}
