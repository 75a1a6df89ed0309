package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * Container class to hold the location info code mappings per POU.
 */
public class iec1131LocationInfoCodeMap {
	/**
	 * Map from upper-case POU name to its location info mappings
	 */
	private Map<String, HashMap<String, HashMap<Integer, Integer>>> POUMappings;

	public iec1131LocationInfoCodeMap() {
		POUMappings = new HashMap<String, HashMap<String, HashMap<Integer, Integer>>>();
	}

	/**
	 * Replaces any existing mapping for the name. The returned map is the stored one, so changes
	 * to it are kept.
	 */
	public Map<String, HashMap<Integer, Integer>> createNewMappingFor(String pouName) {
		POUMappings.put(pouName.toUpperCase(), new HashMap<String, HashMap<Integer, Integer>>());
		return getLocinfoFor(pouName);
	}

	/**
	 * Names are upper-cased, so lookup ignores case. Unknown names return null.
	 */
	public Map<String, HashMap<Integer, Integer>> getLocinfoFor(String pouName) {
		return POUMappings.get(pouName.toUpperCase());
	}
}
