package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * {@code MaxMinFunctionFilter} display data sheet section if the selected block type is 36.
 *
 */
public class MaxMinFunctionFilter extends FBInputSectionFilter {

	@Override
	boolean blockTypeMatches(int blockType) {
		// Matches type 36, which MuxFilter also matches.
		if (blockType == 36) {
			return true;
		}
		return false;
	}
}
