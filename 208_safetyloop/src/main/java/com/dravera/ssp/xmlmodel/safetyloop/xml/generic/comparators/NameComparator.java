/*
 * Raw comparator for sorting: compare casts both arguments to Comment, so other types throw
 * ClassCastException, and a null text on either side throws NullPointerException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Comment;

import java.util.Comparator;

/**
 * Compares two Comment objects by their text, ignoring case.
 */
public class NameComparator implements Comparator {
	public int compareByName(final Comment c1, final Comment c2) {
		return c1.getText().compareToIgnoreCase(c2.getText());
	}
	@Override
	public int compare(final Object o1, final Object o2) {
		return compareByName((Comment) o1, (Comment) o2);
	}
}
