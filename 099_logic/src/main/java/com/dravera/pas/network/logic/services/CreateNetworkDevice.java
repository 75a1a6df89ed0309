/*
 * Creates an engineering device for a project and returns it as an ISSPDevice: PASDeviceManager
 * builds the model Device, and the ISSPDeviceService fetched from the PAS service registry adapts
 * it.
 */
package com.dravera.pas.network.logic.services;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.services.createengdevice.logic.PASDeviceManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

public class CreateNetworkDevice implements ICreateEngDevice {
	
	@Override
	public ISSPDevice createSSPDevice(IPasProject project, String orderNo, String deviceName, int runtimeReleaseNumber,
			String deviceIPAddress, String deviceSerialNumber, String deviceGatewayAddress,
			String deviceSubnetMask) {
		// The interface method only delegates, so both entry points build devices the same way.
		return createDevice(project, orderNo, deviceName, runtimeReleaseNumber,
				deviceIPAddress, deviceSerialNumber, deviceGatewayAddress, deviceSubnetMask);
	}
	
	public ISSPDevice createDevice(IPasProject pasProject, String orderNo,
			String deviceName, int runtimeReleaseNumber, String deviceIPAddress, String deviceSerialNumber,
			String deviceGatewayAddress, String deviceSubnetMask) {

		Device device = PASDeviceManager.create(pasProject, orderNo, deviceName, runtimeReleaseNumber,
				deviceIPAddress, deviceSerialNumber, deviceGatewayAddress, deviceSubnetMask);

		// The service is looked up on every call rather than kept in a field.
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		
		ISSPDevice sspDevice = sspDeviceService.adapt(device);

		return sspDevice;
	}

}
