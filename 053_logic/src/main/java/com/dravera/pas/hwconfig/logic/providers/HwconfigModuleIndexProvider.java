/*
 * Fills the shared SLID-to-index cache for one device of a project, filing each entry under this
 * provider's capability value of 3. It resolves the project by name, finds the device in it, and
 * takes the device's hardware configuration. It then walks the modules of every container and
 * records each IO module's SLID with its slot index. Nothing is written if the device or its
 * hardware configuration is not found.
 */
package com.dravera.pas.hwconfig.logic.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.common.util.EList;

/**
 * Reads and store in memory the module index cache.
 */
public class HwconfigModuleIndexProvider implements IModuleIndexProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCapability() {
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("boxing")
    @Override
    public void rebuildCache(final String pasProjectName, final String deviceName) {

        IPasProject p = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);
        Device d = DeviceServiceUtils.getDevice(p, deviceName);

        if (d != null) {
            HardwareDevice hDevice = DeviceServiceUtils.getConfigurationOnDevice(d,
                HardwareDevice.class);

            if (hDevice != null) {

                EList<ModuleContainer> moduleContainers = hDevice.getDeviceParts();
                for (ModuleContainer container : moduleContainers) {
                    for (Module module : container.getModules()) {

                        // Only IO modules get an entry; other module kinds are passed over.
                        if (module instanceof IOModule) {
                            int index = 0;
                            // The sync slot number wins only when EMF reports that feature as set
                            // on the module; a module with sync slot 2 and slot 5 is cached under
                            // 2, one without a sync slot under 5.
                            if (module.eIsSet(HwconfigPackage.eINSTANCE.getModule_SyncSlotNumber())) {
                                index = module.getSyncSlotNumber();
                            } else {
                                index = module.getSlotNumber();
                            }
                            String slid = module.getSlid();
                            SLIDToIndexCache.getInstance().putIndex(pasProjectName, deviceName, getCapability(), slid,
                                index);
                        }
                    }
                }
            }
        }

    }
}
