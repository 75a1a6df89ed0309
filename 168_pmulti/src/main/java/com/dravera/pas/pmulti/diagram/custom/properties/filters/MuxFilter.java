/*
 * Accepts block types 34 and 36 for the inherited data sheet section test.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

public class MuxFilter extends  FBInputSectionFilter{

	@Override
	boolean blockTypeMatches(int blockType) {
		if (blockType == 34 || blockType == 36) {
			return true;
		}
		return false;
	}

}
