/*
 * Sorts ICMInterface table rows by the text SharedMappingLabelProvider gives them in one column,
 * which is chosen through setColumn; compare builds a new label provider on each call to fetch
 * both strings.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class SharedTableSorter extends ViewerSorter {
	private int propertyIndex;
	private static final int DESCENDING = 1;
	private int direction = DESCENDING;

	public SharedTableSorter() {
		propertyIndex = 0;
		direction = DESCENDING;
	}

	/**
	 * The direction alternates between 1 and 0 through 1 - direction: selecting column 2 three
	 * times gives 1, 0, 1, and any new column resets it to 1.
	 */
	public void setColumn(int column) {
		if (column == propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; start with a descending sort
			propertyIndex = column;
			direction = DESCENDING;
		}
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		ICMInterface icm1 = (ICMInterface) e1;
		ICMInterface icm2 = (ICMInterface) e2;
		int rc = 0;
		
		SharedMappingLabelProvider labelProvider = new SharedMappingLabelProvider();
		String name1 = labelProvider.getColumnText(icm1, propertyIndex);
		String name2 = labelProvider.getColumnText(icm2, propertyIndex);

		if (name1 == null) {
			name1 = "";
		}
		if (name2 == null) {
			name2 = "";
		}
		// The comparison is case-sensitive; null text counts as empty, so it sorts first before
		// the descending flip.
		rc = name1.compareTo(name2);
		
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			rc = -rc;
		}
		
		return rc;
	}

}
