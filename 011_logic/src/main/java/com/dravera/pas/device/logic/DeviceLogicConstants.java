package com.dravera.pas.device.logic;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;

/**
 * Device logic plug-in constants
 * 
 * 
 */
public interface DeviceLogicConstants {

    /**
     * The extension of device binary file which contains the configuration part
     */
    String DEVICE_FILE_EXT = "device_config";

    /** Labels for laguage description */
    String DEVICE = ContainerEditPlugin.INSTANCE.getString("_UI_Device_type");

}
