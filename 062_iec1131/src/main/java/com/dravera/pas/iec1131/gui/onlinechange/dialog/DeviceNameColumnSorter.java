/*
 * Orders ComfortClientOnlineChangeResult rows by device name, ignoring case, and reverses the
 * order when the table's sort direction is SWT.UP.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ComfortClientOnlineChangeResult;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class DeviceNameColumnSorter extends ViewerSorter {
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Both elements must be ComfortClientOnlineChangeResult; any other row type throws
		// ClassCastException here.
		ComfortClientOnlineChangeResult onlineChangeRes1 = (ComfortClientOnlineChangeResult) e1;
		ComfortClientOnlineChangeResult onlineChangeRes2 = (ComfortClientOnlineChangeResult) e2;

		if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
			return onlineChangeRes1.getDeviceName().compareToIgnoreCase(
					onlineChangeRes2.getDeviceName())
					* -1;
		else
			return onlineChangeRes1.getDeviceName().compareToIgnoreCase(
					onlineChangeRes2.getDeviceName());
	}
}
