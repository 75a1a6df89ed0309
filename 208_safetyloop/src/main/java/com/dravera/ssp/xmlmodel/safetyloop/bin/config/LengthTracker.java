package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

/**
 * One linked consumption of a production row: its index and offset in the data exchange, bound to
 * its table reader.
 */
public class LengthTracker {
	long contentLength;
	long crc;

	final SafetyloopTableReader reader;

	public LengthTracker(SafetyloopTableReader reader) {
		this.reader = reader;
	}
}
