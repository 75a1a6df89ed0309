/*
 * Keeps the product data of one named device as text filled in by put, such as firmware and
 * hardware versions and serial and order numbers. Each getter looks up its property under a key
 * built from the device name and returns "" when that key was never stored.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceProductInfo implements IDeviceProductInfo {

	private Map<String, String> _deviceProperties;
	private String _deviceName;

	public DeviceProductInfo(String deviceName) {
		_deviceProperties = Collections.synchronizedMap(new HashMap<String,String>());
		_deviceName = deviceName;
	}

	public void put(String fqName, String projectInfo) {
		_deviceProperties.put(fqName, projectInfo);
	}

	@Override
	public String getFirmwareVersion() {
		return getOnlineDeviceProperty("FirmwareVersion");
	}

	@Override
	public String getFirmwareRevision() {
		return getOnlineDeviceProperty("FirmwareRevision");
	}

	@Override
	public String getHardwareVersion() {
		return getOnlineDeviceProperty("HardwareVersion");
	}

	@Override
	public String getFirmwareUpdate() {
		return getOnlineDeviceProperty("FirmwareUpdate");
	}

	@Override
	public String getBuildOption() {
		return getOnlineDeviceProperty("BuildOption");
	}

	@Override
	public String getBuildHost() {
		return getOnlineDeviceProperty("BuildHost");
	}

	@Override
	public String getSerialNo() {
		return getOnlineDeviceProperty("SerialNo");
	}

	@Override
	public String getOrderNo() {
		return getOnlineDeviceProperty("OrderNo");
	}

	@Override
	public String getProductType() {
		return getOnlineDeviceProperty("ProductType");
	}

	@Override
	public String getSubversionPath() {
		return getOnlineDeviceProperty("SubversionPath");
	}

	private String getOnlineDeviceProperty(String deviceProperty) {
		StringBuilder queryString = new StringBuilder("pss4000.net.");
		// Uses the Product segment with colon separators, so for device D1 the firmware version
		// key ends in D1.Device:Product:FirmwareVersion.
		queryString.append(_deviceName).append(".Device:Product:").append(deviceProperty);

		String retVal = _deviceProperties.get(queryString.toString());
		queryString = null;
		// A stored null value also comes back as "", so an empty answer does not tell a missing
		// entry from an empty one.
		if(retVal == null)
			return "";
		else
			return retVal;
	}
}
