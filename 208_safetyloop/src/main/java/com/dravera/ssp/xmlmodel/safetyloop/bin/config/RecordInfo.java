/*
 * Holds sequence, timing, flag, mode and checksum values plus a section header on the same reader;
 * the sequence starts at 1.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

public class RecordInfo {
	long nextSequence;
	long cycleTime;
	long ownTime;
	long flags;
	long mode;
	long checksum;
	SectionHeader header;
	final SafetyloopTableReader reader;
	
	public  RecordInfo(SafetyloopTableReader reader) {
		this.reader = reader;
		this.header = new SectionHeader(reader);
		nextSequence = 0x1 ;
	}


}
