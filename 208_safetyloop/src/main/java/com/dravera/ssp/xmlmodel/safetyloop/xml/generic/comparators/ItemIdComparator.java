/*
 * Orders Block objects by id ignoring case, for raw Comparator use; non-Block arguments throw
 * ClassCastException, and a null id throws NullPointerException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Block;

import java.util.Comparator;

public class ItemIdComparator implements Comparator {
	public int compareById(final Block c1, final Block c2) {
		return c1.getId().compareToIgnoreCase(c2.getId());
	}
	
	@Override
	public int compare(final Object o1, final Object o2) {
		return compareById((Block) o1, (Block) o2);
	}
}
