/*
 * Orders device rows by order number, ignoring case, and reads the direction from the table on
 * each comparison.
 */
package com.dravera.pas.network.online.networkmanager.table.sorters;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class NetworkDeviceTypeColumnSorter extends ViewerSorter {

    public NetworkDeviceTypeColumnSorter() {
        super();

    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {

        NetworkOnlineDeviceEntry logEntry1 = (NetworkOnlineDeviceEntry) e1;
        NetworkOnlineDeviceEntry logEntry2 = (NetworkOnlineDeviceEntry) e2;
        if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
            // SWT.UP negates the result, giving descending order. For example, "a1" against "B2"
            // compares negative, becomes positive, and "B2" sorts first; any other direction sorts
            // ascending.
            return ((logEntry1.getDeviceOrderNumber()).compareToIgnoreCase(logEntry2.getDeviceOrderNumber())) * -1;
        }
        return ((logEntry1.getDeviceOrderNumber()).compareToIgnoreCase(logEntry2.getDeviceOrderNumber()));

    }
}
