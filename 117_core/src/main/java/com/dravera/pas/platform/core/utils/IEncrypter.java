package com.dravera.pas.platform.core.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Provides methods for encryption and decryption.
 */
public interface IEncrypter {
    /**
     * Encrypts a plain text to cipher text in hex format.
     *
     * @param message Message to be encrypted.
     * @return Cipher text converted to hex format.
     */
    public String encryptFromStringToHex(String message) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;

    /**
     * Decrypts a cipher message in hex format to a plain text message.
     *
     * @param message Cipher message in hex format to be decrypted.
     * @return Plain text message.
     */
    public String decryptToStringFromHex(String message) throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException;
}
