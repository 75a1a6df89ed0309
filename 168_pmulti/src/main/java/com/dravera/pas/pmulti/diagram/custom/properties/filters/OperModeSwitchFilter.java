package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * Data sheet section filter for operational switch.
 */
public class OperModeSwitchFilter extends SBInputSectionFilter{

	@Override
	boolean blockTypeMatches(int blockType) {
		// Matches type 12 only; SBInputSectionFilter adds the sensor-block and version checks.
		if (blockType == 12) {
			return true;
		}
		return false;
	}

}
