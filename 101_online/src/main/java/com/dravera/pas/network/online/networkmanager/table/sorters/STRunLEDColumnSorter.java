/*
 * Orders table rows by STRun LED status. Each code is compared by its weight rather than its raw
 * value, in the table's current direction.
 */
package com.dravera.pas.network.online.networkmanager.table.sorters;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class STRunLEDColumnSorter extends ViewerSorter {
    /**
     * Row n holds the weight of status n. Status 5 weighs 0 and leads an ascending sort; statuses
     * 0 to 4 follow with weights 1 to 5.
     */
    private int[][] weights = { { 1 }, { 2 }, { 3 }, { 4 }, { 5 }, { 0 } };

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        NetworkOnlineDeviceEntry logEntry1 = (NetworkOnlineDeviceEntry) e1;
        NetworkOnlineDeviceEntry logEntry2 = (NetworkOnlineDeviceEntry) e2;
        return compare(viewer, logEntry1.getLEDStatus("STRun"), logEntry2.getLEDStatus("STRun"));
    }

    private int compare(Viewer viewer, int e1, int e2) {
        // guard against the unset value -1
        if (e1 == -1) {
            // Unset becomes status 5 and ties with it at the front.
            e1 = 5;
        }

        if (e2 == -1) {
            e2 = 5;
        }

        // In the descending case, status 3 against 1 gives 2 - 4 = -2, so status 3 comes first.
        if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
            return weights[e1][0] - weights[e2][0];
        } else {
            return weights[e2][0] - weights[e1][0];
        }
    }

}
