package com.dravera.pas.device.logic.controller;

import com.dravera.pas.device.model.device.Device;

/**
 * Contributed through the extension point com.dravera.pas.device.logic.deviceVersionChange:
 * checks a part's configuration of a device after its order number or release cycle changed.
 */
public interface IChangeDeviceVersionValidator {

	/**
	 * @param device
	 *            the device with its new version
	 * @return true if the device's configuration of this part is valid for the new version
	 */
	boolean validate(Device device);
}
