package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

/**
 * Valid-bit flag, index and mask of one production element, bound to its table reader.
 */
public class SectionHeader {

	long validBitFlag;
	long validBitIndex;
	long validBitMask;
	final SafetyloopTableReader reader;
	
	public  SectionHeader(SafetyloopTableReader reader) {
		this.reader = reader;
		
	}


}
