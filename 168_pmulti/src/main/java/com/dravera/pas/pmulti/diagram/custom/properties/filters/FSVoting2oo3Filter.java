/*
 * Accepts an unwrapped AbstractBlock with block type 48, with no FunctionBlock check.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View Filter for Voting 2oo3 Section.
 *
 */
public class FSVoting2oo3Filter extends AbstractFilter {

	@Override
	public  boolean select(final Object object) {
		Object element = unwrap(object);
		if ((element != null) && (element instanceof AbstractBlock)) {
			AbstractBlock block = (AbstractBlock) element;
			if (block.getBlockType() == 48) {
				return true;
			}
		}
		// Null, non-block elements and other block types all end here.
		return false;
	}

}
