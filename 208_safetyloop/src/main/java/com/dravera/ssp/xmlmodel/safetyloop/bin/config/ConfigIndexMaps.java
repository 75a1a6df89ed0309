package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import java.util.TreeMap;

/**
 * The sorted maps that drive the list sections of a TableConfigWriter, keyed by SSP ID name.
 * All start empty.
 */
public class ConfigIndexMaps {
	TreeMap entriesByName = new TreeMap();
	TreeMap entriesById = new TreeMap();
	TreeMap entriesByOffset = new TreeMap();
	TreeMap entriesByCode = new TreeMap();

	final TableConfigWriter writer;

	public ConfigIndexMaps(TableConfigWriter writer) {
		this.writer = writer;
	}
}
