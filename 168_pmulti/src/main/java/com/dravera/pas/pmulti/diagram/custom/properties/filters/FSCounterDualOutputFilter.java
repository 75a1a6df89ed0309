/*
 * Property-section filter that accepts an object only when, after unwrapping, it is an
 * AbstractBlock with block type code 50; anything else, including null, is rejected.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Selects FS Counter Dual Output blocks
 */
public class FSCounterDualOutputFilter extends AbstractFilter {
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	@Override
	public boolean select(final Object object) {
		final Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			if (((AbstractBlock)element).getBlockType() == 50) {
				return true;
			}
		}
		return false;
	}
}
