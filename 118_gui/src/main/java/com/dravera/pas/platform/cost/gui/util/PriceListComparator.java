/*
 * Sorts price list table rows by the text the table's label provider shows in one chosen column,
 * compared without regard to case. setColumn picks the column or, on a repeat pick, flips the
 * direction; getDirection turns that direction into the SWT sort indicator, and compare negates
 * the result when descending.
 */
package com.dravera.pas.platform.cost.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Comparator for value list
 *
 */
public class PriceListComparator extends ViewerComparator {

	private int propertyIndex;
	private static final int DESCENDING = 1;
	private int direction = DESCENDING;

	public PriceListComparator() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	public int getDirection() {
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	public void setColumn(int column) {
		
		if (column == this.propertyIndex) {
			
			// With direction always 0 or 1, 1 - direction toggles it: a second pick of column 2
			// moves from descending (1) to ascending (0).
			direction = 1 - direction;
			
		} else {
			
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		
		ChargeableItem c1 = (ChargeableItem) e1;
		ChargeableItem c2 = (ChargeableItem) e2;
		
		TableViewer tv = (TableViewer) viewer;
		
		ITableLabelProvider lp = (ITableLabelProvider) tv
				.getLabelProvider();
		
		String s1 = lp.getColumnText(c1, propertyIndex);

		// Null column text is treated as empty, so such rows sort before any non-empty text when
		// ascending.
		s1 = (s1 != null) ? s1 : ""; //$NON-NLS-1$

	
		String s2 = lp.getColumnText(c2, propertyIndex);
		
		s2 = (s2 != null) ? s2 : ""; //$NON-NLS-1$
		
		int rc = String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
		
		// If descending order, flip the direction
		return direction == DESCENDING ? -rc : rc;
	}

}
