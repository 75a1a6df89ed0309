/*
 * Narrows the inherited input-section filter to blocks with type code 16.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

@Deprecated
public class XORInputFilter extends FBInputSectionFilter {

	@Override
	boolean blockTypeMatches(int blockType) {
		if (blockType == 16) {
			return true;
		}
		return false;
	}

}
