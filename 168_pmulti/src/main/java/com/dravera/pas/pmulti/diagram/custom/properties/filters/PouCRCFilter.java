/*
 * Selects aspect blocks whose POU is set. An aspect block with a null POU, or any other element,
 * yields false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AspectBlock;

public class PouCRCFilter extends AbstractFilter {

	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object obj = unwrap(toTest);
		if (obj instanceof AspectBlock && (((AspectBlock) obj).getPOU() != null)) {
			return true;
		}
		return false;
	}

}
