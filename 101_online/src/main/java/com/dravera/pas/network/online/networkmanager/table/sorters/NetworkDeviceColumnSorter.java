/*
 * Orders device rows alphabetically by name and reads the direction from the table on every
 * comparison. SWT.UP gives descending order here, the reverse of the LED sorters.
 */
package com.dravera.pas.network.online.networkmanager.table.sorters;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * Sorts table entries by device name, ignoring case.
 */
public class NetworkDeviceColumnSorter extends ViewerSorter {

    public NetworkDeviceColumnSorter() {
        super();
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {

        NetworkOnlineDeviceEntry logEntry1 = (NetworkOnlineDeviceEntry) e1;
        NetworkOnlineDeviceEntry logEntry2 = (NetworkOnlineDeviceEntry) e2;
        // The negation makes UP list names from Z to A. For example, "alpha" against "Beta"
        // compares negative, the sign flips to positive, and Beta sorts first.
        if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
            return ((logEntry1.getDeviceName()).compareToIgnoreCase((logEntry2.getDeviceName()))) * -1;
        }
        return ((logEntry1.getDeviceName()).compareToIgnoreCase((logEntry2.getDeviceName())));

    }
}
