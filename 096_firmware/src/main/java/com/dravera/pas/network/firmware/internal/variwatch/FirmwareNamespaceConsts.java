/*
 * Holds the string pieces that the variwatch classes join, with a device name between them, into
 * the names of a device's hardware version, firmware version and firmware revision variables and
 * of its device manager.
 */
package com.dravera.pas.network.firmware.internal.variwatch;

public interface FirmwareNamespaceConsts {
	public static final String NAMESPACE_PREFIX = "pss4000.net.";
	public static final String DEVICE_MANAGER_PREFIX = "pss4000.net::";
	public static final String DEVICE_PRODUCT = ".Device:Product:";
	public static final String FIRMWARE_VERSION = "FirmwareVersion";
	public static final String FIRMWARE_REVISION = "FirmwareRevision";
	public static final String HARDWARE_VERSION = "HardwareVersion";
	public static final String DEVICE_MANAGER_SUFFIX = ".dm";
}
