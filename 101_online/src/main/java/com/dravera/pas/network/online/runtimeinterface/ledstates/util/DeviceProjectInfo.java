/*
 * Keeps the project data of one named device as text stored by put. Getters build a key from the
 * device name and return "" when nothing was stored. The licence state is turned into the word
 * TRUE or FALSE.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceProjectInfo implements IDeviceProjectInfo {

	private Map<String, String> _deviceProperties;
	private String _deviceName;

	public DeviceProjectInfo(String deviceName) {
		_deviceProperties = Collections.synchronizedMap(new HashMap<String,String>());
		_deviceName = deviceName;
	}

	@Override
	public String getLicenceState() {
		String queryString = getOnlineDeviceProperty("LicenceState");
		// Only the exact text 1 gives TRUE. A missing entry reads as "" and so gives FALSE, as
		// does any other value such as 0 or true.
		return (queryString.toString().equals("1")) ? "TRUE" : "FALSE";
	}

	@Override
	public String getProjectName() {
		return getOnlineDeviceProperty("Name");
	}

	@Override
	public String getProjectBuildTime() {
		return getOnlineDeviceProperty("BuildTime");
	}

	@Override
	public String getProjectVersion() {
		return getOnlineDeviceProperty("Version");
	}

	@Override
	public String getChecksumFS() {
		return getOnlineDeviceProperty("ChecksumFS");
	}

	public void put(String fqName, String projectInfo) {
		_deviceProperties.put(fqName, projectInfo);
	}

	private String getOnlineDeviceProperty(String deviceProperty) {
		StringBuilder queryString = new StringBuilder("pss4000.net.");
		queryString.append(_deviceName).append(".Device:DeviceProject:").append(deviceProperty);

		String retVal = _deviceProperties.get(queryString.toString());
		queryString = null;
		if(retVal == null)
			return "";
		else
			return retVal;
	}

}
