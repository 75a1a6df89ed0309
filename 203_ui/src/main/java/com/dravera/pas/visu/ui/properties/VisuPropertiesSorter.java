/*
 * Sorts property sheet entries in place, putting name, comment and path first.
 */
package com.dravera.pas.visu.ui.properties;

import java.util.Arrays;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * PropertieSorter for visu
 * 
 *
 */
@SuppressWarnings("restriction")
public class VisuPropertiesSorter extends PropertySheetSorter {

	@Override
	public void sort(IPropertySheetEntry[] entries) {
		// A fresh comparator is used per sort; it holds no state.
		Arrays.sort(entries, new VisuProgramPropertiesComparator());
	}

}
