package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * Exports the namespace items for the visualisation outside the visu mode, into the same zipped
 * JSON file, and answers the OPC UA capabilities of the exported devices from their DDF.
 */
public class ExportVisuGraphNamespaceItemsUtils extends ExportNamespaceItemsUtils {

	/**
	 * @return the device of the active project that the runtime device stands for, or null
	 */
	private static ISSPDevice getSSPDevice(PilzDevice device) {
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		return deviceService == null ? null : deviceService.getSSPDeviceInActiveProject(device.getDeviceName());
	}

	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	/**
	 * @return true if the device's DDF says it can serve OPC UA
	 */
	public static boolean deviceSupportsOpcUa(PilzDevice device) {
		ISSPDevice sspDevice = getSSPDevice(device);
		return sspDevice != null
				&& getDDFService().isOPCUASupported(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber());
	}

	/**
	 * @return true if the device's DDF lets the OPC UA array access type be configured
	 */
	public static boolean deviceSupportsOpcUaConfigurableArrayAccessType(PilzDevice device) {
		ISSPDevice sspDevice = getSSPDevice(device);
		return sspDevice != null && getDDFService().isOPCUAConfigurableArrayAccessTypeSupported(
				sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber());
	}
}
