/*
 * Holds one shared list of project devices in a lazily created singleton. Setting a new list also
 * empties the list held by ScanNetwork, so only this list keeps devices after a set.
 */
package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;
import java.util.List;

public class ScanProject {
	
	private static ScanProject _instance;

	private List<NetworkOnlineDeviceEntry> _deviceList = new ArrayList<NetworkOnlineDeviceEntry>();
	

	public static ScanProject instance() {
		if (_instance == null) {
			_instance = new ScanProject();
		}
		return _instance;
	}
	
	public List<NetworkOnlineDeviceEntry>  getNetworkDevicesFromLastScan() {
		return _deviceList;
	}
	
	public void setNetworkDevicesFromLastScan(List<NetworkOnlineDeviceEntry>  projectDevices) {
		List<NetworkOnlineDeviceEntry> networkScanDevices =ScanNetwork.instance().getNetworkDevicesFromLastScan();
		if (networkScanDevices!=null) networkScanDevices.clear();
		// The given list is stored by reference, so later changes the caller makes to it show
		// through the getter.
		_deviceList=projectDevices;
	}
}
