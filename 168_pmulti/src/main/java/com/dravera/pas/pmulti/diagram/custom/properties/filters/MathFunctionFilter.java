package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * Datahseet section filter for math function block.
 *
 */
public class MathFunctionFilter extends  FBInputSectionFilter{
	@Override
	boolean blockTypeMatches(int blockType) {
		// Matches type 26 and no other type.
		if (blockType == 26) {
			return true;
		}
		return false;
	}

}
