/*
 * Shows each row's device IP address as the cell text; the element must be a
 * NetworkOnlineDeviceEntry, or the cast throws.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * A column label provider for Device IP Address
 * 
 *
 */
public class DeviceIPAddressColumnLableProvider extends ColumnLabelProvider {
	@Override
	public String getText(Object element) {
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry)element;
		return device.getDeviceIP();
	}
}
