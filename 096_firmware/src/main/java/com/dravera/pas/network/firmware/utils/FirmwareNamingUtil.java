package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

/**
 * The SSP ids of a device that the firmware update addresses: its device manager (receiver of the
 * update request) and its project server (store of the firmware documents).
 */
public final class FirmwareNamingUtil {

	private FirmwareNamingUtil() {
	}

	public static String getDeviceDeviceManagerId(String deviceName) {
		return SspBuildSystemIdUtils.getDeviceManagerId(deviceName);
	}

	public static String getDeviceProjectStoreId(String deviceName) {
		return SSPIDutil.getProjectServerId(deviceName);
	}
}
