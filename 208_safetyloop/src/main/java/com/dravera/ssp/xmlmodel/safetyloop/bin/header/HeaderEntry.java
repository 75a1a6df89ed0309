package com.dravera.ssp.xmlmodel.safetyloop.bin.header;

/**
 * One "key=value" pair of the binary header's key-value list, kept as written.
 */
public class HeaderEntry {
	final String key;
	final String value;

	public HeaderEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return this.key;
	}

	public String getValue() {
		return this.value;
	}
}
