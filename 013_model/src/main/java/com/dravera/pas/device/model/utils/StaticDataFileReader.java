/*
 * Reads a static-data file whose first line holds a "hashCode:<md5>" entry and whose remaining
 * lines form the payload. The constructor reads the whole file and closes it. verify() compares
 * the MD5 of the payload with the stored value and sets the flag that getFileContents() checks.
 * Contents are returned only after verify() has succeeded on the same instance.
 */
package com.dravera.pas.device.model.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class reads static-data files.
 * 
 * It is also able to verify the file-contents against the first-line (which
 * contains the MD5 checksum)
 */
public class StaticDataFileReader {

	/**
	 * Used to rejoin the payload lines, so the hashed text takes the platform's separator, not the
	 * one in the file.
	 */
	private static final String LINE_SEPERATOR = System
			.getProperty("line.separator");
	private static final String HASHCODE_KEY = "hashCode";
	private static final String KEY_VALUE_SEPARATOR = ":";
	private final BufferedReader _reader;
	private final String _fileName;
	private boolean _verified;
	private String _firstLine;
	
	private String fileContents;

	public StaticDataFileReader(File staticDataFile) throws IOException {
		_fileName = staticDataFile.getName();
		_reader = new BufferedReader(new FileReader(staticDataFile));
		_verified = false;
		fileContents = null;
		readFileContents();
	}

	/**
	 * The first line is set aside and excluded from the hash. Separators go only between lines, so
	 * a trailing newline in the file is dropped.
	 */
	private void readFileContents() throws IOException {
		_firstLine = _reader.readLine();
		StringBuffer fileContentsBuffer = new StringBuffer();
		String nextLine = _reader.readLine();
		while(nextLine != null) {
			fileContentsBuffer.append(nextLine);
			nextLine = _reader.readLine();
			if(nextLine != null) {
				fileContentsBuffer.append(LINE_SEPERATOR);
			}
		}
		_reader.close();
		fileContents = fileContentsBuffer.toString();
		
	}

	/**
	 * Throws in every failure case: no first line, a first line not starting with the key, a line
	 * that cannot be split, or a digest mismatch. Only a match marks the reader verified.
	 */
	public void verify() throws InvalidFileIntegrityException, IOException {
		if (_firstLine != null && hasHashCode(_firstLine)) {
			String existingMd5 = extractMd5(_firstLine);
			String currentMd5 = getCurrentMd5();
			if(!currentMd5.equals(existingMd5)) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("CheckSum of [");
				stringBuilder.append(currentMd5);
				stringBuilder.append("] does not match [");
				stringBuilder.append(existingMd5);
				stringBuilder.append("] for file: [");
				stringBuilder.append(_fileName);
				stringBuilder.append("]");
				_verified = false;
				throw new InvalidFileIntegrityException(stringBuilder.toString());
			} else {
				_verified = true;
			}
		} else {
			throw new InvalidFileIntegrityException(new StringBuilder("No CheckSum found for [").append(_fileName).append(']').toString());
		}

	}

	/**
	 * This method will deliver the content of the file once it has been verified
	 * 
	 * @return file-contents
	 */

	public String getFileContents() throws InvalidFileIntegrityException {
		if(_verified) {
			return fileContents;
		} else {
			throw new InvalidFileIntegrityException(new StringBuilder("[").append(_fileName).append("] could not be verified!").toString());
		}
	}

	private String extractMd5(String line) throws InvalidFileIntegrityException {
		String[] split = line.split(KEY_VALUE_SEPARATOR);
		// Exactly one separator is allowed: "hashCode: 9e1c" splits in two and yields "9e1c". Both
		// "hashCode:" with an empty value and a value containing another colon are rejected.
		if(split.length == 2) {
			return split[1].trim();
		} else {
			throw new InvalidFileIntegrityException(new StringBuilder(
					"Unable to extract CheckSum from [").append(line).append(
					']').toString());
		}
	}

	private boolean hasHashCode(String line) {
		if (line.startsWith(HASHCODE_KEY)) {
			return true;
		} else {
			return false;
		}
	}

	private String getCurrentMd5() throws IOException {
		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new InvalidFileIntegrityException("unable get instance of MD5", e);
		}
		// Bytes come from the platform default charset.
		messageDigest.update(fileContents.getBytes());
		byte[] digest = messageDigest.digest();
		StringBuffer stringBuffer = new StringBuffer();
		for (byte b : digest) {
			// Adding 0x100 forces three hex digits so each byte keeps its leading zero: 0x0A gives
			// "10a", which is cut to "0a". The lowercase result is compared with the stored value
			// case-sensitively.
			stringBuffer.append(Integer.toHexString(0x0100 + (b & 0x00FF))
					.substring(1, 3));
		}
		return stringBuffer.toString();
	}
}
