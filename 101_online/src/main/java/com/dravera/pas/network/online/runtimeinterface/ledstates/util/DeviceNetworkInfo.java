/*
 * Holds the network settings of one named device as text, stored by callers through put. Each
 * getter builds the key for its property from the device name and returns the stored text. It
 * returns an empty string when nothing was stored, so readers see "" until the matching put has
 * happened.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceNetworkInfo implements IDeviceNetworkInfo {

	private Map<String, String> _deviceProperties;
	private String _deviceName;

	public DeviceNetworkInfo(String deviceName) {
		// This is a synchronized wrapper, so each put and get locks the map and callers on
		// different threads need no lock of their own.
		_deviceProperties = Collections.synchronizedMap(new HashMap<String,String>());
		_deviceName = deviceName;
	}

	/**
	 * Stores the value under fqName exactly as given, and a later put with the same key replaces
	 * the earlier value.
	 */
	public void put(String fqName, String projectInfo) {
		_deviceProperties.put(fqName, projectInfo);
	}

	@Override
	public String getSNTPUsage() {
		return getOnlineDeviceProperty("SNTP");
	}

	@Override
	public String getSNTPServerIP() {
		return getOnlineDeviceProperty("SNTPV4");
	}

	@Override
	public String getSNTPServerEnabled() {
		return getOnlineDeviceProperty("SNTPServerEN");
	}

	@Override
	public String getSNTPPort() {
		return getOnlineDeviceProperty("SNTPPort");
	}

	@Override
	public String getRealTimeClock() {
		return getOnlineDeviceProperty("RealTimeClock");
	}

	@Override
	public String getDHCP() {
		return getOnlineDeviceProperty("DHCP");
	}

	@Override
	public String getMacAddress() {
		return getOnlineDeviceProperty("MACAddress");
	}

	@Override
	public String getIPV4Address() {
		return getOnlineDeviceProperty("IPAddressV4");
	}

	@Override
	public String getSubnetMaskV4() {
		return getOnlineDeviceProperty("SubnetMaskV4");
	}

	@Override
	public String getGatewayV4() {
		return getOnlineDeviceProperty("GatewayV4");
	}

	@Override
	public String getDNS1V4() {
		return getOnlineDeviceProperty("DNS1V4");
	}

	@Override
	public String getDNS2V4() {
		return getOnlineDeviceProperty("DNS2V4");
	}

	@Override
	public String getSntpV4() {
		return getOnlineDeviceProperty("SNTPV4");
	}

	private String getOnlineDeviceProperty(String deviceProperty) {
		StringBuilder queryString = new StringBuilder("pss4000.net.");
		// For device name D1 and property DHCP, the key ends in D1.Device:Network:DHCP. A put key
		// spelled any other way is kept but never read.
		queryString.append(_deviceName).append(".Device:Network:").append(deviceProperty);

		String retVal = _deviceProperties.get(queryString.toString());
		queryString = null;
		if(retVal == null)
			return "";
		else
			return retVal;
	}
}
