package com.dravera.pas.hwconfig.logic.internal;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.fslogin.IProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * <code>IOModuleSafeDataChecker</code> is used to verify if a PAS project contains
 * safe data from FS IO modules.
 */
public class IOModuleSafeDataChecker implements IProjectSafeDataChecker {

    /**
     * Checks, if the project contains a Safety Device part.
	 * A safety device part is an {@link IOModule} in one of the module containers
	 * of a device whose device id is an FS module id
	 * (see HwconfigDeviceIDUtils.isFSModule(deviceId)).
     * 
     * @param pasProject
     *            project which shall be checked
     * @return <code>true</code> if the project contains safety data, <code>false</code> otherwise
     */
    @Override
    public boolean containsSafeData(IPasProject pasProject) {

        // A project without devices yields false.
        List<Device> allDevices = DeviceServiceUtils.getAllDevices(pasProject);

        for (Device actDevice : allDevices) {

            // Casting null yields null, so a device without a HardwareDevice configuration still
            // reaches the null check below.
            HardwareDevice hwDevice = (HardwareDevice) DeviceServiceUtils.getConfigurationOnDevice(actDevice, HardwareDevice.class);

            if (hwDevice == null) {
                // the device configurator has not contributed on this device,
                // another configurator may be responsible for it
				StringBuilder builder = new StringBuilder("Device Configurator did not contribute to this device ");
				builder.append(actDevice.getName());
                // Logged only at trace level, then the loop moves on to the next device.
                getLogger().trace(builder.toString());
                // there can't be any FS modules for this device continue

            } else {
                // the ModuleContainers {@link ModuleContainer}, which can host Modules {@link Module}
                EList<ModuleContainer> moduleContainers = hwDevice.getDeviceParts();
                
                for (ModuleContainer actContainer : moduleContainers) {
                    /*
                     * The ModuleContainers can host several types of Modules. We are only interested in IOModules.
                     */

                    for (Module actModule : actContainer.getModules()) {
                        // Modules that are not IOModule instances are skipped without reading any
                        // device id.
                        if (actModule instanceof IOModule) {
                            IOModule currentModule = (IOModule) actModule;
                            

                            /*
                             * The safety modules are identified by the device id in the metadata.
                             */
                            int deviceId = currentModule.getMetaData().getDeviceId();
                            
                            
                            // The FS decision rests only on the metadata device id, not on module
                            // type or name.
                            boolean fsModule = HwconfigDeviceIDUtils.isFSModule(deviceId);
                            if (fsModule) {
                                // Returns at the first FS module, so later modules, containers and
                                // devices are not visited.
                                return true;
                            }
                        }
                    }

                }

            }

        }
        // we did not find devices with an FS Module, so no safe data is in the project
        return false;
    }

    /**
     * internal method to get the logger
     * 
     * @return the {@link Logger}
     */
    private static Logger getLogger() {
        // Fetched on each call rather than kept in a field.
        return PlatformCorePlugin.getLogger(IOModuleSafeDataChecker.class);
    }

}
