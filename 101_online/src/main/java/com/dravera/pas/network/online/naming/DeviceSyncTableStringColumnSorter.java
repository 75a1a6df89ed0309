/*
 * Sorts table rows by the text shown in one column, comparing without regard to case and reversing
 * the order when the table's sort direction is UP.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class DeviceSyncTableStringColumnSorter extends ViewerSorter {
	
	private int _columnIndex;
	
	public DeviceSyncTableStringColumnSorter(int columnIndex) {
		_columnIndex = columnIndex;
	}

	/**
	 * The viewer must be a TableViewer whose label provider is a DeviceSyncTableLabelProvider, as
	 * the casts require. Example: "abc" against "ABD" gives a negative result, so with DOWN "abc"
	 * comes first and with UP it comes second.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		DeviceSyncTableEntry taskTableEntry1 = (DeviceSyncTableEntry)e1;
		DeviceSyncTableEntry taskTableEntry2 = (DeviceSyncTableEntry)e2;
		
		DeviceSyncTableLabelProvider deviceSyncTableLabelProvider = (DeviceSyncTableLabelProvider)((TableViewer)viewer).getLabelProvider();
		
		String displayValueE1 = deviceSyncTableLabelProvider.getColumnText(taskTableEntry1, _columnIndex);
		String displayValueE2 = deviceSyncTableLabelProvider.getColumnText(taskTableEntry2, _columnIndex);
		
        // The comparison is reversed when the sort direction is UP
		if(((TableViewer)viewer).getTable().getSortDirection() == SWT.UP)
			return displayValueE1.compareToIgnoreCase(displayValueE2) * -1;
		else
			return displayValueE1.compareToIgnoreCase(displayValueE2);
	}

}
