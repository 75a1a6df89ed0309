/*
 * Selects model blocks of block type 55 only. Any other unwrapped element, including null, or any
 * non-block element, makes select return false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Filters {@code AbstractBlock} with block type 55.
 */
public class LightCurtainBreakBlockFilter extends AbstractFilter {

	@Override
	public boolean select(final Object object) {
		final Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			if (((AbstractBlock) element).getBlockType() == 55) {
				return true;
			}
		}
		return false;
	}
}
