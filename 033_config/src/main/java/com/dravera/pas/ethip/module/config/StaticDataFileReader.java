/*
 * Reads a text file whose first line is a "hashCode: <md5>" header and releases the rest only
 * after its MD5 matches that header. The constructor reads the whole file at once, keeps the first
 * line apart from the body, and closes the reader. Callers must then call verify, which compares
 * the stored and recomputed hashes and sets the verified flag. getFileContents throws until that
 * flag is true. The body is joined and hashed the same way Md5YamlEncoder does it before writing
 * its header, so the two hashes agree for an unedited file.
 */
package com.dravera.pas.ethip.module.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class reads static data files and verifies their CheckSum
 */
public class StaticDataFileReader {
	/**
	 * Used to rejoin body lines, so the hashed text uses the platform separator whatever breaks
	 * the file itself held.
	 */
	private static final String lineSeparator = System.getProperty("line.separator");

	private static final String HASHCODE_KEY = "hashCode";

	private static final String KEY_VALUE_SEPARATOR = ":";

	private final BufferedReader reader;
	private final String fileName;
	private boolean verified;
	private String firstLine;
	private String fileContents;

	/**
	 * @param file
	 *            the static data file
	 * @throws IOException
	 */
	public StaticDataFileReader(final File file) throws IOException {
		this.fileName = file.getName();
		this.reader = new BufferedReader(new FileReader(file));
		this.verified = false;
		this.fileContents = null;
		readFileContents();
	}

	/**
	 * The first line is kept out of the body. Later lines are joined with no trailing separator,
	 * so a file "h\na\nb\n" gives firstLine "h" and contents "a", separator, "b".
	 */
	private void readFileContents() throws IOException {
		this.firstLine = this.reader.readLine();
		final StringBuffer fileContentsBuffer = new StringBuffer();
		String nextLine = this.reader.readLine();
		while (nextLine != null) {
			fileContentsBuffer.append(nextLine);
			nextLine = this.reader.readLine();
			if (nextLine != null) {
				fileContentsBuffer.append(lineSeparator);
			}
		}
		this.reader.close();
		this.fileContents = fileContentsBuffer.toString();
	}

	/**
	 * Verifies the static data file
	 * 
	 * @throws InvalidFileIntegrityException
	 * @throws IOException
	 */
	public void verify() throws InvalidFileIntegrityException, IOException {
		// A missing header and a mismatch both throw. verified only becomes true on an exact,
		// case-sensitive string match.
		if (hasHashCode(this.firstLine)) {
			final String existingMd5 = extractMd5(this.firstLine);
			final String currentMd5 = getCurrentMd5();
			if (!currentMd5.equals(existingMd5)) {
				final StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("CheckSum of [");
				stringBuilder.append(currentMd5);
				stringBuilder.append("] does not match [");
				stringBuilder.append(existingMd5);
				stringBuilder.append("] for file: [");
				stringBuilder.append(this.fileName);
				stringBuilder.append("]");
				this.verified = false;
				throw new InvalidFileIntegrityException(stringBuilder.toString());
			} else {
				this.verified = true;
			}
		} else {
			throw new InvalidFileIntegrityException(
					new StringBuilder().append("No CheckSum found for [").append(this.fileName).append(']').toString());
		}
	}

	/**
	 * Returns the file contents. Only possible, if the static data file has been
	 * verified successfully.
	 * 
	 * @return the file contents
	 * @throws InvalidFileIntegrityException
	 */
	public String getFileContents() throws InvalidFileIntegrityException {
		if (this.verified) {
			return this.fileContents;
		}
		throw new InvalidFileIntegrityException(
				new StringBuilder().append('[').append(this.fileName).append("] could not be verified!").toString());
	}

	/**
	 * Needs exactly one colon: "hashCode: abc" splits into two parts and returns "abc" trimmed,
	 * while a header with a second colon throws.
	 */
	private String extractMd5(final String line) throws InvalidFileIntegrityException {
		final String[] split = line.split(KEY_VALUE_SEPARATOR);
		if (split.length == 2) {
			return split[1].trim();
		}
		throw new InvalidFileIntegrityException(
				new StringBuilder("Unable to extract CheckSum from [").append(line).append(']').toString());
	}

	private boolean hasHashCode(final String line) {
		return line.startsWith(HASHCODE_KEY);
	}

	private String getCurrentMd5() throws IOException {

		final MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (final NoSuchAlgorithmException e) {
			throw new InvalidFileIntegrityException("unable get instance of MD5", e);
		}

		md5.update(this.fileContents.getBytes());

		final byte[] hash = md5.digest();

		final StringBuffer stringBuffer = new StringBuffer();
		for (final byte b : hash) {
			// (0xFF & b) | 0x100 always has three hex digits, so dropping the first keeps a
			// zero-padded, lower-case byte: 0x0A gives "10a", then "0a".
			stringBuffer.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
		}
		return stringBuffer.toString();
	}
}
