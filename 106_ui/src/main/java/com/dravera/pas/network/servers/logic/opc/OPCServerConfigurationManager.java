package com.dravera.pas.network.servers.logic.opc;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

/**
 * Sets which device of a project is its OPC server. A project has at most one: choosing a device
 * takes the role from every other device.
 */
public class OPCServerConfigurationManager {

	private final IPasProject _project;

	public OPCServerConfigurationManager(IPasProject project) {
		_project = project;
	}

	/**
	 * Makes the named device the project's OPC server, or, for null or a name no OPC capable device
	 * has, leaves the project without one. A device that becomes the server serves OPC UA when it
	 * is UA capable, else OPC classic (DA); a device that already is the server keeps its type.
	 * 
	 * @param deviceName
	 *            the device name, or null
	 */
	public void setupOPCServerForProject(String deviceName) {
		IOPCDeviceService opcDeviceService = PASServicePlugin.getPASService(IOPCDeviceService.class);

		for (IOPCDevice opcDevice : opcDeviceService.getAllOPCServerDevices(_project)) {
			if (opcDevice.getName().equals(deviceName)) {
				if (!opcDevice.isOPCServer()) {
					opcDevice.setOPCServer(opcDevice.isOPCUACapable() ? IOPCDevice.OPCType.UA : IOPCDevice.OPCType.DA);
				}
			} else if (opcDevice.isOPCServer()) {
				opcDevice.setOPCServer(IOPCDevice.OPCType.NONE);
			}
		}
	}
}
