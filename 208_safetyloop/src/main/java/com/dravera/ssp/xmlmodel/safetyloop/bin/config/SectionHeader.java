package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

/**
 * Start index, content length and end index of one section, bound to its table reader.
 */
public class SectionHeader {

	long startIndex;
	long contentLength;
	long endIndex;
	final SafetyloopTableReader reader;
	
	public  SectionHeader(SafetyloopTableReader reader) {
		this.reader = reader;
		
	}


}
