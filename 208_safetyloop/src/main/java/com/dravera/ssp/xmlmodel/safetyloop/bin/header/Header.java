/*
 * Holds a header's numeric code together with its name and version as text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.header;

import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

public class Header {
	private long code;
	private String name;
	private String version;

	/**
	 * Takes the text of each ValueEntry through getValue, so neither entry may be null.
	 */
	public Header(long code, ValueEntry name, ValueEntry version) {
		this.code = code;
		this.name = name.getValue();
		this.version = version.getValue();
	}
	public Header(long code, String name, String version) {
		this.code = code;
		this.name = name;
		this.version = version;
	}

	public long getCode() {
		return this.code;
	}

	public String getName() {
		return this.name;
	}

	public String getVersion() {
		return this.version;
	}
}
