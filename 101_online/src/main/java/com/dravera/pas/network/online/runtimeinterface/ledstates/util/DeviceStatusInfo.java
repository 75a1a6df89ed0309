/*
 * Keeps the integer state codes of one named device, stored by put and read by getters. Each
 * getter builds a key from the device name and one state name. A missing key reads as -1, so
 * callers get -1 until the matching put has happened.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceStatusInfo implements IDeviceStatusInfo {

	private Map<String, Integer> _deviceProperties;
	private String _deviceName;

	public DeviceStatusInfo(String deviceName) {
		// Values are boxed Integers in a synchronized map, so concurrent put and get calls each
		// lock it.
		_deviceProperties = Collections.synchronizedMap(new HashMap<String,Integer>());
		_deviceName = deviceName;
	}

	@Override
	public int getForceStateFS() {
		return getOnlineDeviceProperty("FSForce");
	}

	@Override
	public int getForceStateST() {
		return getOnlineDeviceProperty("STForce");
	}

	@Override
	public int getSTResourceState() {
		return getOnlineDeviceProperty("STRun");
	}

	@Override
	public int getFSResourceState() {
		return getOnlineDeviceProperty("FSRun");
	}

	@Override
	public int getDiagnosticState() {
		return getOnlineDeviceProperty("Diag");
	}

	@Override
	public int getSafetyNetpFSState() {
		return getOnlineDeviceProperty("FSSafetyNETp");
	}

	@Override
	public int getSafetyNetpSTState() {
		return getOnlineDeviceProperty("STSafetyNETp");
	}

	@Override
	public int getModulebusState() {
		return getOnlineDeviceProperty("Modulebus");
	}

	@Override
	public int getMediaState() {
		return getOnlineDeviceProperty("Media");
	}

	@Override
	public int getProfibusSystemFailure() {
		return getOnlineDeviceProperty("SFProfibus");
	}

	@Override
	public int getProfibusBusFailure() {
		return getOnlineDeviceProperty("BFProfibus");
	}

	@Override
	public int getProfisafeSOState() {
		return getOnlineDeviceProperty("SOPROFIsafe");
	}

	@Override
	public int getMSEthernetIPState() {
		return getOnlineDeviceProperty("MSEtherNetIP");
	}

	@Override
	public int getNSEthernetIPState() {
		return getOnlineDeviceProperty("NSEtherNetIP");
	}

	public void put(String fqName, int deviceProperty) {
		// The int is boxed on store, and a later put with the same key replaces the earlier code.
		_deviceProperties.put(fqName, deviceProperty);
	}

	private int getOnlineDeviceProperty(String deviceProperty) {
		StringBuilder queryString = new StringBuilder("pss4000.net.");
		// Unlike the text classes, this key uses dots, so for device D1 the diagnostic state is
		// read from a key ending in D1.Device.State.Diag.
		queryString.append(_deviceName).append(".Device.State.").append(deviceProperty);

		Integer retVal = _deviceProperties.get(queryString.toString());
		queryString = null;
		// A stored -1 cannot be told apart from a missing entry.
		if(retVal == null) // wenn es den Wert nicht gibt
			return -1;
		else
			return retVal.intValue();
	}
}
