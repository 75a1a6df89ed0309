/*
 * Supplies the viewer's rows from a List of IOPointObject, sorting that list by name each time
 * elements are requested.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class EquipmentIdContentProvider implements
	IStructuredContentProvider {
	
	/**
	 * custom comparator. Orders the IO points by name.
	 */
	public class CustomComparator implements Comparator<IOPointObject> {

	    public int compare(IOPointObject o1, IOPointObject o2) {
	    
		// Names are compared case-sensitively with String.compareTo; a null name throws
		// NullPointerException.
		return (o1.getName()).compareTo(o2.getName());
	    }

	}
	
	public Object[] getElements(Object inputElement) {
		
		// The input must be a mutable List, because the sort reorders the caller's own list.
		List<IOPointObject> equips = (List<IOPointObject>) inputElement;
		sort(equips);
		return equips.toArray();
	}
	
	private void sort(List<IOPointObject> equips) {

		// Sorting the list
		Collections.sort(equips, new CustomComparator());
		
		return;
	}
	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
