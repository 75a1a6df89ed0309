/*
 * Selects model blocks of block type 18 only. Null, non-block elements and every other block type
 * return false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class SafetyValveFilter extends AbstractFilter {

	@Override
	public boolean select(Object object) {
		Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			if (((AbstractBlock) element).getBlockType() == 18) {
				return true;
			}
		}
		return false;
	}

}
