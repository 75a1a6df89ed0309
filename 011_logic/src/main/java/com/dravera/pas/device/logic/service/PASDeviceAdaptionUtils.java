package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.Utils;

/**
 * Gives a device as one of the types a caller works with: the device itself, an adapter of it
 * (such as ISSPDevice) or one of its configurations.
 */
public class PASDeviceAdaptionUtils {

	private PASDeviceAdaptionUtils() {
	}

	/**
	 * @return the device if it is of the type, else its configuration of the type, else its
	 *         adapter to the type; null if there is none
	 */
	public static <T> T adaptDevice(Device device, Class<T> type) {
		if (type.isInstance(device)) {
			return type.cast(device);
		}
		T configuration = DeviceServiceUtils.getConfigurationOnDevice(device, type);
		if (configuration != null) {
			return configuration;
		}
		return Utils.adapt(device, type);
	}
}
