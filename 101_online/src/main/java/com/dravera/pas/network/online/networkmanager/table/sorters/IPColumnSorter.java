package com.dravera.pas.network.online.networkmanager.table.sorters;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * Sorts table entries by IP address, numerically by octet (10.0.0.9 before 10.0.0.10).
 */
public class IPColumnSorter extends ViewerSorter {

	/**
	 * Compares two dotted IPv4 addresses by their octets; text that is no address compares as text.
	 */
	public static int compareIP(String ip1, String ip2) {
		String[] octets1 = ip1.trim().split("\\."); //$NON-NLS-1$
		String[] octets2 = ip2.trim().split("\\."); //$NON-NLS-1$
		try {
			for (int i = 0; i < Math.min(octets1.length, octets2.length); i++) {
				int diff = Integer.parseInt(octets1[i]) - Integer.parseInt(octets2[i]);
				if (diff != 0) {
					return diff;
				}
			}
			return octets1.length - octets2.length;
		} catch (NumberFormatException e) {
			return ip1.compareToIgnoreCase(ip2);
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = compareIP(((NetworkOnlineDeviceEntry) e1).getDeviceIP(), ((NetworkOnlineDeviceEntry) e2).getDeviceIP());
		// SWT.UP reverses the order, as in the device name sorter.
		return ((TableViewer) viewer).getTable().getSortDirection() == SWT.UP ? -result : result;
	}
}
