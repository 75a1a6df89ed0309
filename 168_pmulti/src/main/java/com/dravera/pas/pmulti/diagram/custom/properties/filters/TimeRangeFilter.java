/*
 * Selects an object only when, after unwrap, it is an AbstractBlock of block type 25 or 12. select
 * rejects null first, then hands the type test to nameMatches.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class TimeRangeFilter extends AbstractFilter {

	public boolean select(Object object) {

		object = unwrap(object);
		if (object != null && nameMatches(object)) {
			return true;
		}
		return false;
	}

	private boolean nameMatches(Object object) {
		if (object instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) object;
			int blType = block.getBlockType();
			if (blType == 25 || blType == 12) {
				return true;
			}
		}
		return false;
	}
}
