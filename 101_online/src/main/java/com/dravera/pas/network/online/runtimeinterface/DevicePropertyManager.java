/*
 * Caches, per device name, the last clock value read and the outcome of the last clock request, in
 * two synchronized maps. DeviceTimePropertyManager fills them through the protected store methods,
 * and callers read them through the getters.
 */
package com.dravera.pas.network.online.runtimeinterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DevicePropertyManager {

	private static DevicePropertyManager _instance;
	
	private Map<String, String> _deviceTimes = Collections.synchronizedMap(new HashMap<String, String>());
	private Map<String, String> _deviceSetTimeStatus = Collections.synchronizedMap(new HashMap<String, String>());
	
	private DevicePropertyManager() {}
	
	public static DevicePropertyManager instance() {
		if(_instance == null) {
			_instance = new DevicePropertyManager();
		}
		
		return _instance;
	}
	
	/**
	 * A device with no stored entry yields "" rather than null, so "" means nothing has been
	 * recorded yet.
	 */
	public String getDeviceTimeValue(String deviceName) {
		String returnVal = _deviceTimes.get(deviceName);
		if(returnVal == null) return "";
		else return returnVal;
	}
	
	public String getSetDeviceTimeStatusValue(String deviceName) {
		String returnVal = _deviceSetTimeStatus.get(deviceName);
		if(returnVal == null) return "";
		else return returnVal;
	}
	
	protected void storeDeviceTime(String deviceName, String deviceTime) {
		_deviceTimes.put(deviceName, deviceTime);
	}
	
	/**
	 * Receives "SUCCEEDED" or "FAILED" from DeviceTimePropertyManager; a clock read that fails to
	 * send or times out also writes "FAILED" here.
	 */
	protected void storeDeviceTimeSetStatus(String deviceName, String status) {
		_deviceSetTimeStatus.put(deviceName, status);
	}
	
}
