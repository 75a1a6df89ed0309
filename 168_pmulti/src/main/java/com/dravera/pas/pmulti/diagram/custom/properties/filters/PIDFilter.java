package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * To check whether the input block is PID controller block or not.
 */
public class PIDFilter extends AbstractFilter {

	@Override
	public boolean select(Object object) {
		Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			// Selects only type 52, which FsStFilter excludes.
			if (((AbstractBlock) element).getBlockType() == 52) {
				return true;
			}
		}
		return false;
	}

}
