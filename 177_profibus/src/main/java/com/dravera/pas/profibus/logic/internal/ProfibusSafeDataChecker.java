/*
 * Tells whether a project contains failsafe data: it walks every device, takes the device's
 * PROFIBUS configuration if there is one, and tests each module's definition with
 * Helpers.isFailsafeTopLevelModuleType.
 */
package com.dravera.pas.profibus.logic.internal;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.fslogin.IProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.custom.Helpers;

import java.util.Iterator;
import java.util.List;

public class ProfibusSafeDataChecker implements IProjectSafeDataChecker {

	@Override
	public boolean containsSafeData(IPasProject project) {
		List<Device> devices = DeviceServiceUtils.getAllDevices(project);
		for (Device device : devices) {
			ProfibusConfiguration configuration = DeviceServiceUtils
					.getConfigurationOnDevice(device, ProfibusConfiguration.class);
			// Devices with no PROFIBUS configuration are skipped.
			if (configuration != null) {
				Iterator iterator = configuration.getModules().iterator();
				while (iterator.hasNext()) {
					ProfibusModule module = (ProfibusModule) iterator.next();
					if (Helpers.isFailsafeTopLevelModuleType(module.getModuleDefinition())) {
						// Returns at the first failsafe module; no devices, no configurations or
						// no matching modules all give false.
						return true;
					}
				}
			}
		}
		return false;
	}
}
