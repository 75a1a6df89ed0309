/*
 * Orders strings alphabetically ignoring case; the raw Object overload casts both arguments, so
 * non-String values throw ClassCastException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator {
	public int compare(final String s1, final String s2) {
		return s1.compareToIgnoreCase(s2);
	}
	@Override
	public int compare(final Object o1, final Object o2) {
		return compare((String) o1, (String) o2);
	}
}
