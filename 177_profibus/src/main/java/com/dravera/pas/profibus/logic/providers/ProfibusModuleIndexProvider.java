/*
 * Rebuilds the SLID-to-index entries of one device's Profibus configuration in the shared
 * SLIDToIndexCache. rebuildCache finds the project and device by name, fetches the configuration,
 * and passes it to rebuildProfibusCache. That method records module SLIDs with their list
 * positions, all under the key returned by getCapability.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.List;

/**
 * Provides the functionality to persist all the profibus modules index.
 */
public class ProfibusModuleIndexProvider implements IModuleIndexProvider {

	/**
	 * Capability under which the profibus SLID indexes are cached.
	 */
		@Override
		public int getCapability() {
			// Fixed key passed with every putIndex call made by this class.
			return 12;
		}

		/**
		 * Main method for persisting all the profibus modules.
		 */
		@Override
		public void rebuildCache(String pasProjectName, String deviceName) {

			// Nothing is cached when the device cannot be found or carries no Profibus
			// configuration.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);
			Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);

			if (device != null) {
				ProfibusConfiguration profibus = DeviceServiceUtils
						.getConfigurationOnDevice(device, ProfibusConfiguration.class);
				if (profibus != null) {
					rebuildProfibusCache(profibus, pasProjectName, deviceName);
				}
			}
		}

		/**
		 * Method for persisting all the profibus modules.
		 */
		private void rebuildProfibusCache(final ProfibusConfiguration profibusConfig, final String projectName,
				final String deviceName) {
			List<ProfibusModule> naturalOrder = profibusConfig.getModules();
			// Indices are positions in the configuration's module list. For modules [ST a, FS b
			// with submodules c, d], a maps to 0, b to 1, c to 0 and d to 1.
			for (int i = 0; i < naturalOrder.size(); i++) {
				ProfibusModule profibusModule = naturalOrder.get(i);
				// Modules of any other safety type, and FS modules that are not
				// ProfibusFailsafeModule instances, get no entry.
				if(profibusModule.getModuleDefinition().getSafetyType().equals("ST"))
				{
					String slid = profibusModule.getSlid();
					int index = i;
					SLIDToIndexCache.getInstance().putIndex(projectName, deviceName, getCapability(), slid, index);
				}
				else if(profibusModule.getModuleDefinition().getSafetyType().equals("FS") && (profibusModule instanceof ProfibusFailsafeModule))
				{
					ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) profibusModule; 
					String slid = failsafeModule.getSlid();
					int index = i;
					SLIDToIndexCache.getInstance().putIndex(projectName, deviceName, getCapability(), slid, index);
					// Submodule indices count from zero within their own failsafe module, not
					// within the configuration.
					for (int j = 0 ; j<failsafeModule.getSubModules().size() ; j++) {
						ProfibusModule subFailsafeModule = failsafeModule.getSubModules().get(j);
						String slidSub = subFailsafeModule.getSlid();
						int indexSub = j;
						SLIDToIndexCache.getInstance().putIndex(projectName, deviceName, getCapability(), slidSub, indexSub);
					}
				}
			}
		}
}
