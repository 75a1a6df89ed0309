/*
 * Orders Section objects by id ignoring case, for raw Comparator use; non-Section arguments throw
 * ClassCastException, and a null id throws NullPointerException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Section;

import java.util.Comparator;

public class EntryIdComparator implements Comparator {
	public int compareById(final Section s1, final Section s2) {
		return s1.getId().compareToIgnoreCase(s2.getId());
	}
	@Override
	public int compare(final Object o1, final Object o2) {
		return compareById((Section) o1, (Section) o2);
	}
}
