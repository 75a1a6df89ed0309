/*
 * Orders table rows by the text that the viewer's label provider shows in one fixed column,
 * compared case-insensitively. The viewer must be a TableViewer whose label provider is a
 * SelectOnlineTableLabelProvider. The direction follows the table's current sort direction on each
 * comparison.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class SelectOnlineTableStringColumnSorter extends ViewerSorter 
{
	private int _columnIndex;
	
	public SelectOnlineTableStringColumnSorter(int columnIndex)
	{
		_columnIndex = columnIndex;
	}
	
	public int compare(Viewer viewer, Object e1, Object e2) 
	{
		NetworkOnlineDeviceEntry taskTableEntry1 = (NetworkOnlineDeviceEntry) e1;
		NetworkOnlineDeviceEntry taskTableEntry2 = (NetworkOnlineDeviceEntry) e2;
		
		SelectOnlineTableLabelProvider deviceSyncTableLabelProvider = (SelectOnlineTableLabelProvider)((TableViewer)viewer).getLabelProvider();
		
		String displayValueE1 = deviceSyncTableLabelProvider.getColumnText(taskTableEntry1,_columnIndex);
		String displayValueE2 = deviceSyncTableLabelProvider.getColumnText(taskTableEntry2,_columnIndex);
		
		// With SWT.UP the comparison is negated, giving descending order. For example, "abc"
		// against "ABD" compares negative, so it comes first when ascending and last under SWT.UP.
		// Any other direction, including none, sorts ascending.
		if(((TableViewer)viewer).getTable().getSortDirection()==SWT.UP)
			return (displayValueE1.compareToIgnoreCase(displayValueE2)) * -1;
		else
			return displayValueE1.compareToIgnoreCase(displayValueE2);
		
	}

}
