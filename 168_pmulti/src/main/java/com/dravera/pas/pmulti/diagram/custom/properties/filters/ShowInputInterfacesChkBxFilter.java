/*
 * Property filter that accepts an object only when, after unwrap, it is an AbstractBlock of block
 * type 52; null and anything else give false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ShowInputInterfacesChkBxFilter extends AbstractFilter {

	public boolean select(Object object) {

		object = unwrap(object);
		AbstractBlock block = null;
		if (object != null) {
			if (object instanceof AbstractBlock) {
				block = (AbstractBlock) object;
				if (block.getBlockType() == 52) { 
					return true;
				}
			}
		}
		return false;
	}
}
