/*
 * Declares one factory that creates an engineering device in the shadow project from a device
 * name, network address and unique id.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

public interface IReverseBuildEngDevice {
	
	public IPasDevice createEngDevice(IPasProject shadowPASProject, String pilzDeviceName, String networkAddress, String pilzDeviceUniqueId);

}
