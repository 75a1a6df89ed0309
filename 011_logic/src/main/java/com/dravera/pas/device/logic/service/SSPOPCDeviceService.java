/*
 * Collects the devices of a project that the DDF service reports as supporting the OPC server
 * capability, wrapping each in an OPCDeviceWrapper. Both lookups rebuild that list on every call
 * and then search it, one by exact name and one for the first device flagged as the OPC server.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.OPCDeviceWrapper;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of the {@link IOPCDeviceService}.
 *
 */
public class SSPOPCDeviceService implements IOPCDeviceService {
	
	@Override
	public List<IOPCDevice> getAllOPCServerDevices(IPasProject pasProject) {

		List<IOPCDevice> opcDevices = new ArrayList<>();
		
		// This method has no null check of its own; the lookups below assert a non-null project
		// first.
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
		
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);

		for (Device device : devices) {
			// Support is decided from the device's order number and release cycle number.
			if (ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY)) {
				opcDevices.add(new OPCDeviceWrapper(device));
			}
		}

		return opcDevices;
	}
	
	@Override
	public IOPCDevice getOPCDevice(IPasProject pasProject, String deviceName) {
		Assert.isNotNull(pasProject);
		Assert.isNotNull(deviceName);
		
		List<IOPCDevice> opcDevices = getAllOPCServerDevices(pasProject);
		
		IOPCDevice result = null;
		
		for (IOPCDevice opcDevice : opcDevices) {
			// Unlike the SSP lookup, the name must match exactly, including case; the first match
			// wins and later duplicates are ignored.
			if (opcDevice.getName() != null && opcDevice.getName().equals(deviceName)) {
				result = opcDevice;
				break;
			}
		}
		
		return result;
	}

	public IOPCDevice getOPCServerDevice(IPasProject pasProject) {
		Assert.isNotNull(pasProject);
		
		List<IOPCDevice> opcDevices = getAllOPCServerDevices(pasProject);
		
		IOPCDevice result = null;
		
		for (IOPCDevice opcDevice : opcDevices) {
			// Having the capability does not make a device the server; the first device flagged as
			// server is returned, or null.
			if (opcDevice.isOPCServer()) {
				result = opcDevice;
				break;
			}
		}
		
		return result;
	}

}
