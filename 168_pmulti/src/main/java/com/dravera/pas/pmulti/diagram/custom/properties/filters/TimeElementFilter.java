/*
 * Narrows the inherited block-type check so only type 41 matches.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

public class TimeElementFilter extends FBInputSectionFilter {
	@Override
	boolean blockTypeMatches(int blType) {
		if (blType == 41) {
			return true;
		}
		return false;
	}
}
