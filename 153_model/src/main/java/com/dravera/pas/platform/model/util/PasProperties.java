package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Properties of a PAS metadata file. Stored with its own checksum as the header comment, so a
 * reader can tell whether the entries were changed outside the program.
 */
public class PasProperties extends java.util.Properties {
	private static final long serialVersionUID = 1L;

	/**
	 * MD5 of the entries as "key=value" lines sorted by key, so the result does not depend on the
	 * order the entries were set or stored in.
	 */
	public synchronized String generateMD5Checksum() throws UnsupportedEncodingException {
		final Map<String, String> sorted = new TreeMap<String, String>();
		for (final String key : stringPropertyNames()) {
			sorted.put(key, getProperty(key));
		}

		final StringBuilder content = new StringBuilder();
		for (final Map.Entry<String, String> entry : sorted.entrySet()) {
			content.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
		}
		return MD5Calculator.toMD5HexStr(content.toString().getBytes("UTF-8"));
	}
}
