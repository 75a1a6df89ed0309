/*
 * Reports each OPC server device of a project as one licensing entry carrying the localized OPC
 * server label, through the same IDeviceCommsInfo provider contract used for the protocol listing.
 */
package com.dravera.pas.network.logic.licenseing;

import com.dravera.pas.platform.cost.logic.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * 
 * This class lists all used OPC Servers in the network .
 *
 */
public class LicensingOPC extends AbstractProvider implements IDeviceCommsInfo {

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof IDeviceCommsInfo) {
			return true;
		}
		return false;
	}

	@Override
	public List<DeviceCommsInfo> getDeviceCommunicationsUsed(
			Object pasProject) {
		List<DeviceCommsInfo> listOfProtocols = new ArrayList<DeviceCommsInfo>();
		List<IOPCDevice> opcServerDevices = ((IOPCDeviceService)PASServicePlugin.getPASService(IOPCDeviceService.class)).getAllOPCServerDevices((IPasProject)pasProject);
		for (IOPCDevice device : opcServerDevices) {
			// Devices from getAllOPCServerDevices are filtered again by isOPCServer. Each match
			// adds its own entry, so three servers give three identical entries, and none of them
			// has a type set.
			if (device.isOPCServer()) {
				DeviceCommsInfo comms = new DeviceCommsInfo();
				comms.setName(Messages.PAS_OPC_Server_LABEL);
				listOfProtocols.add(comms);
			}
		}
		return listOfProtocols;
	}
}
