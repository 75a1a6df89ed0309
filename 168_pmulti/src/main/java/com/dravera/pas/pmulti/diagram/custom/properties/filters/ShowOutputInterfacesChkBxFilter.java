package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Attaching this filter hides its section for every element, blocks included.
 */
public class ShowOutputInterfacesChkBxFilter extends AbstractFilter {

	public boolean select(Object object) {
		// Filtering is turned off: no element is ever selected
		object = unwrap(object);
		if (object != null) {
			if (object instanceof AbstractBlock) {
			}
		}
		return false;
	}

}
