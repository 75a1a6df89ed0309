/*
 * Selects an object only when, after unwrap, it is an AbstractBlock of block type 33; null and
 * other types yield false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IFilter;

public class ValidSplitterFilter extends AbstractFilter implements IFilter {

	public boolean select(Object object) {

		object = unwrap(object);
		AbstractBlock block = null;
		if (object != null) {
			if (object instanceof AbstractBlock) {
				block = (AbstractBlock) object;
				if (block.getBlockType() == 33) { 
					return true;
				}
			}
		}
		return false;
	}
}
