/*
 * Viewer sorter whose compare reports every pair of elements as equal, so it causes no reordering;
 * both constructors only pass through to ViewerSorter.
 */
package com.dravera.pas.modbus.mapping.sorters;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class NaturalSorter extends ViewerSorter{

	public NaturalSorter() {
		super();
	}

	public NaturalSorter(Collator collator) {
        super(collator);
    }
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return 0;
	}

}
