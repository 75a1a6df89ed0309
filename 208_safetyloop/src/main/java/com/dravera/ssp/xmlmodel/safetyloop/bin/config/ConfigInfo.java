/*
 * Holds a name, two versions, three sizes, a count and an entry list that starts empty, tied to a
 * table reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import java.util.ArrayList;

public class ConfigInfo {

	String name;
	long versionA;
	long versionB;
	long sizeA;
	long sizeB;
	long sizeC;
	long count;
	ArrayList entries;
	final SafetyloopTableReader reader;
	
	public ConfigInfo(SafetyloopTableReader reader) {
		this.reader = reader;
		entries = new ArrayList();
		
	
	}

	

}
