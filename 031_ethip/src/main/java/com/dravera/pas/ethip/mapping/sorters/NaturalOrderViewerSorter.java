/*
 * Viewer sorter that accepts an optional collator but reports every pair of elements as equal.
 */
package com.dravera.pas.ethip.mapping.sorters;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class NaturalOrderViewerSorter extends ViewerSorter{

	public NaturalOrderViewerSorter() {
		super();
	}

	public NaturalOrderViewerSorter(Collator collator) {
		super(collator);
	}
	
	/**
	 * Returning 0 for each pair means JFace's stable sort leaves the elements in the order the
	 * viewer received them.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		return 0;
	}

}
