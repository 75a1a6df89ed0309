/*
 * Selects model blocks whose type is 27 or 58. Each comparison reads the type again, and other
 * elements yield false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ShiftFilter extends AbstractFilter {

	@Override
	public boolean select(Object object) {
		Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			if (((AbstractBlock) element).getBlockType() == 27
					|| ((AbstractBlock) element).getBlockType() == 58) {
				return true;
			}
		}
		return false;
	}

}
