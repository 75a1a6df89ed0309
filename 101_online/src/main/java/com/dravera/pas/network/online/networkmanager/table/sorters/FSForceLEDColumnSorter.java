/*
 * Orders table rows by FSForce LED status. Each code is mapped to a weight, and the weights are
 * compared in the direction the table currently shows.
 */
package com.dravera.pas.network.online.networkmanager.table.sorters;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class FSForceLEDColumnSorter extends ViewerSorter {

    /**
     * Row n holds the weight of status n. Status 3 weighs 0 and sorts first ascending; status 2
     * weighs 3 and sorts last.
     */
    private int[][] weights = { { 1 }, { 2 }, { 3 }, { 0 } };

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        NetworkOnlineDeviceEntry logEntry1 = (NetworkOnlineDeviceEntry) e1;
        NetworkOnlineDeviceEntry logEntry2 = (NetworkOnlineDeviceEntry) e2;
        return compare(viewer, logEntry1.getLEDStatus("FSForce"), logEntry2.getLEDStatus("FSForce"));
    }

    private int compare(Viewer viewer, int e1, int e2) {
        // guard against the unset value -1
        if (e1 == -1) {
            // Unset becomes status 3 and shares its lowest weight.
            e1 = 3;
        }

        if (e2 == -1) {
            e2 = 3;
        }

        // SWT.UP sorts ascending: status 2 against 0 gives 3 - 1 = 2, so status 2 follows status
        // 0.
        if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
            return weights[e1][0] - weights[e2][0];
        } else {
            return weights[e2][0] - weights[e1][0];
        }
    }

}
