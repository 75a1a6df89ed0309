package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * To check whether the input block is PITreaderAuthorisation block or not.
 */
public class PITreaderAuthorisationFilter extends AbstractFilter {

	@Override
	public boolean select(Object object) {
		Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			// Selects only type 84, which FsStFilter excludes.
			if (((AbstractBlock) element).getBlockType() == 84) {
				return true;
			}
		}
		return false;
	}

}
