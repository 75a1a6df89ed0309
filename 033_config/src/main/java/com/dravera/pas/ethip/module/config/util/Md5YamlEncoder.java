/*
 * Command-line tool that prefixes each .yaml file in a directory with a "hashCode: <md5>" line,
 * producing the header that StaticDataFileReader.verify checks. main takes the directory from the
 * first argument or falls back to a fixed path. For each file, the whole text is read, hashed and
 * rewritten with the header in front. Files that already start with the header are left alone, so
 * running it twice adds nothing.
 */
package com.dravera.pas.ethip.module.config.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Md5YamlEncoder {
	private static final String lineSeparator = System.getProperty("line.separator");
	private static final String HASHCODE_KEY = "hashCode";
	/**
	 * Shared across loop iterations; each file overwrites both before they are used.
	 */
	private static String contents;
	private static String md5Hash;

	public static void main(final String[] args) {
		addMd5Yaml(new File(args.length > 0 ? args[0] : "C:\\dev\\checkouts\\etherip\\com.dravera.pas.ethip.config\\data\\static"));
	}

	private static void addMd5Yaml(final File file) {
		final File[] files = file.listFiles();
		for (int fileInList = 0; fileInList < files.length; fileInList++) {
			if (files[fileInList].toString().endsWith(".yaml")) {
				try {
					contents = readFileContents(files[fileInList]);
					// Rewriting replaces the file, so the body keeps the line joining from
					// readFileContents: original line breaks become the platform separator and any
					// trailing newline is gone.
					if (!contents.startsWith(HASHCODE_KEY)) {
						md5Hash = getCurrentMd5(contents);
						final FileWriter fstream = new FileWriter(files[fileInList]);
						final BufferedWriter out = new BufferedWriter(fstream);
						out.write(new StringBuilder(HASHCODE_KEY).append(": ").append(md5Hash).append(lineSeparator)
								.append(contents).toString());
						out.close();
					}
				} catch (final IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
	}

	private static String readFileContents(final File file) throws IOException {
		final BufferedReader reader = new BufferedReader(new FileReader(file));

		final StringBuffer fileContentsBuffer = new StringBuffer();
		String nextLine = reader.readLine();
		while (nextLine != null) {
			fileContentsBuffer.append(nextLine);
			nextLine = reader.readLine();
			if (nextLine != null) {
				fileContentsBuffer.append(lineSeparator);
			}
		}
		reader.close();
		return fileContentsBuffer.toString();
	}

	private static String getCurrentMd5(final String fileContents) throws IOException {
		final MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (final NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
		md5.update(fileContents.getBytes());
		final byte[] hash = md5.digest();

		final StringBuffer stringBuffer = new StringBuffer();
		for (final byte b : hash) {
			stringBuffer.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
		}
		return stringBuffer.toString();
	}
}
