/*
 * Pairs the count read from the stream with the ValueEntry read after it; getText returns that
 * entry's value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.header;

import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

public class SizedValue {
	private long length;
	private ValueEntry value;

	public SizedValue(long length, ValueEntry value) {
		this.length = length;
		this.value = value;
	}

	public long getLength() {
		return this.length;
	}

	public String getText() {
		return this.value.getValue();
	}
}
