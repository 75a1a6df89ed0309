/*
 * Shared names for the device migration: file types, the folder and prefix for moved devices,
 * model type names, and the feature names read or cleared on device objects.
 */
package com.dravera.pas.platform.migration.r19.device;

public interface MigrationDeviceConstants {
	
	String HW_CONTAINER_XMI = "hwcontainerxmi";
	String DEVICE_XMI = "device_config";
	String DOT_HW_NOTATION = ".hwconfig_notation";
	String DOT_HW_SEMANTIC = ".hwconfig_semantic";
	String DEVICESFOLDER = "-HWDEVICES";
	String DEVICE_PREFIX = "H$";
	String DEVICE_MODEL_NAME = "Device";
	String DEVICE_CONTAINER_MODEL_NAME = "DeviceContainer";
	String DEVICE_CONFIG_CONTAINER_ATTR_NAME = "deviceConfigContainer";
	String PARENT_LINK_ATTR_NAME = "parentLink";
	String CHILDREN_LINK_ATTR = "childrenLink";
}
