/*
 * Passes device communication lookups, with their project argument, to the shared
 * DeviceCommunicationsInfoService, which merges the lists from its configured providers in
 * provider order.
 */
package com.dravera.pas.services.core.blockInfo.internal.comms;

import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;

import java.util.List;

/**
 * DeviceCommunicationsInfoServiceWrapper
 *
 */
public class DeviceCommunicationsInfoServiceWrapper
	implements IDeviceCommsInfo
	{

	
	/**
	 * The project object is passed on unchanged.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<DeviceCommsInfo> getDeviceCommunicationsUsed(Object pasProject) {
		// begin-user-code
		return DeviceCommunicationsInfoService.instance().getDeviceCommunicationsUsed(pasProject);
		// end-user-code
	}

	
	}
