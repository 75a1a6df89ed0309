/*
 * Sorts rows by the text that the table's label provider shows in the given column, compared with
 * IPColumnSorter.compareIP. The order is reversed when the table's sort direction is SWT.UP. The
 * viewer must be a TableViewer with a DeviceSyncTableLabelProvider, or the casts throw.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * Sorts rows by the address shown in one column (IP address, subnet mask or gateway), numerically
 * by octet.
 */
public class DeviceSyncTableIPColumnSorter extends ViewerSorter {

	private int _columnIndex;

	public DeviceSyncTableIPColumnSorter(int columnIndex) {
		_columnIndex = columnIndex;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		DeviceSyncTableLabelProvider labelProvider = (DeviceSyncTableLabelProvider) ((TableViewer) viewer).getLabelProvider();
		String address1 = labelProvider.getColumnText((DeviceSyncTableEntry) e1, _columnIndex);
		String address2 = labelProvider.getColumnText((DeviceSyncTableEntry) e2, _columnIndex);
		int result = com.dravera.pas.network.online.networkmanager.table.sorters.IPColumnSorter.compareIP(address1, address2);
		// Negating the result flips the order, so one comparison serves both sort directions.
		return ((TableViewer) viewer).getTable().getSortDirection() == SWT.UP ? -result : result;
	}
}
