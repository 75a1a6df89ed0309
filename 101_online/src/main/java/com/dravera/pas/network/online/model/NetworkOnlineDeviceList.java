/*
 * Keeps one process-wide list of online device entries in the enum constant INSTANCE and offers
 * lookups by device name and by project. The list is an ArrayList returned by reference, so
 * callers add and remove entries on it directly.
 */
package com.dravera.pas.network.online.model;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

public enum NetworkOnlineDeviceList {

	INSTANCE;

	private List<NetworkOnlineDeviceEntry> _networkOnlineDeviceList = new ArrayList<NetworkOnlineDeviceEntry>();

	public List<NetworkOnlineDeviceEntry> getNetworkDeviceList() {
		return _networkOnlineDeviceList;
	}

	/**
	 * Scans the list in order and returns the first entry whose name equals deviceName, or null
	 * when no entry matches.
	 */
	public NetworkOnlineDeviceEntry getNetworkDevice(String deviceName) {
		NetworkOnlineDeviceEntry foundDevice = null;

		for (NetworkOnlineDeviceEntry onlineDevice : getNetworkDeviceList()) {
			if (onlineDevice.getDeviceName().equals(deviceName)) {
				foundDevice = onlineDevice;
				break;
			}
		}

		return foundDevice;
	}
	
	/**
	 * Matches each entry's project name, as read from the device, against pasProject.getName().
	 * Each call builds a new list, so changing the result leaves the shared list untouched.
	 */
	public List<NetworkOnlineDeviceEntry> getNetworkProjectDevices(IPasProject pasProject) {
		List<NetworkOnlineDeviceEntry> projectDeviceList = new ArrayList<NetworkOnlineDeviceEntry>();
		for (NetworkOnlineDeviceEntry onlineDevice : getNetworkDeviceList()) {
			if (onlineDevice.getProjectInformation().getProjectName().equals(pasProject.getName())) {
				projectDeviceList.add(onlineDevice);
			}
		}
		return projectDeviceList;
	}
	
	public void clearList() {
		getNetworkDeviceList().clear();
	}
	
	/**
	 * Calls removeAllListeners on each entry and leaves the entries themselves in the list.
	 */
	public void removeAllVWSubscriptions() {
		for(NetworkOnlineDeviceEntry onlineNetworkDevice : getNetworkDeviceList()) {
			onlineNetworkDevice.removeAllListeners();
		}
	}

}
