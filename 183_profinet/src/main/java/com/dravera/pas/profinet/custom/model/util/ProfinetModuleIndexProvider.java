/*
 * Rebuilds the slot-number cache for a device's Profinet modules: rebuildCache resolves the
 * project, device and Profinet configuration by name, then records each module's SLID against its
 * slot number in SLIDToIndexCache under capability 14.
 */
package com.dravera.pas.profinet.custom.model.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of the {@link IModuleIndexProvider} interface for Profinet
 * 
 */
public class ProfinetModuleIndexProvider implements IModuleIndexProvider {

	@Override
	public int getCapability() {
		return 14;
	}

	@Override
	public void rebuildCache(String projectName, String deviceName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		// If the device or its Profinet configuration is missing, the call returns without
		// touching the cache.
		if (device != null) {
			ProfinetConfiguration profibus = DeviceServiceUtils.getConfigurationOnDevice(device, ProfinetConfiguration.class);
			if (profibus != null) {
				rebuildProfinetCache(profibus, projectName, deviceName);
			}
		}

	}

	private void rebuildProfinetCache(ProfinetConfiguration profibusConfig, String projectName, String deviceName) {

		EList<IProfinetModule> modules = profibusConfig.getModules();
		for (int i = 0; i < modules.size(); i++) {
			// Every module must be a ProfinetModuleCCA, or this cast throws ClassCastException and
			// the remaining modules are not cached.
			ProfinetModuleCCA profiModule = (ProfinetModuleCCA) modules.get(i);
			String slid = profiModule.getSlid();
			// Entries are written in module list order; nothing in this method clears the cache
			// first.
			SLIDToIndexCache.getInstance().putIndex(projectName, deviceName, getCapability(), slid, profiModule.getSlotNumber());

		}

	}

}
