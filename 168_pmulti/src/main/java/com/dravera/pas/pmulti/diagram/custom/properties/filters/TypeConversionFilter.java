/*
 * Narrows the inherited block-type check so only type 32 matches.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

public class TypeConversionFilter extends FBInputSectionFilter {
	@Override
	boolean blockTypeMatches(int blType) {
		if (blType == 32) {
			return true;
		}
		return false;
	}
}
