/*
 * Rebuilds the shared cache that maps each module's slid to its position in its assembly's module
 * list, for one device in one project. rebuildCache looks up the project by name and the device
 * inside it, then reads the device's ethip configuration. Only when both the device and the
 * configuration exist does it walk every input and then every output assembly, writing one entry
 * per module into the SLIDToIndexCache singleton. Every entry is keyed by project name, device
 * name and the capability value this provider reports.
 */
package com.dravera.pas.ethip.model.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

public class EthipModuleIndexProvider implements IModuleIndexProvider {

    @Override
    public int getCapability() {
        // This value is also passed as the capability argument to every putIndex call, so all
        // entries this provider writes are filed under it.
        return 13;

    }

    @Override
    public void rebuildCache(String pasProjectName, String deviceName) {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                .getProjectByName(pasProjectName);

        Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
        // A missing device or configuration makes the call a silent no-op: no entries are added
        // and none are cleared.
        if (device != null) {

            EthipConfiguration ethip = EthipModelUtils
                    .getEthipConfiguration(device);
            if (ethip != null) {
                rebuildEthipCache(ethip, pasProjectName, deviceName);
            }
        }
    }

    private void rebuildEthipCache(EthipConfiguration ethip,
            String projectName, String deviceName) {

        List<StInputAssembly> iList = ethip.getStInputAssemblyList();
        for (StInputAssembly assembly : iList) {

            // The index i is the position within this one assembly's list and restarts at 0 for
            // each assembly; e.g. two input assemblies holding two modules each write the indices
            // 0, 1, 0, 1.
            for (int i = 0; i < assembly.getInputModuleList().size(); ++i) {
                EthipModule ethipmodule = assembly.getInputModuleList().get(i);

                String slid = ethipmodule.getSlid();
                SLIDToIndexCache.getInstance().putIndex(projectName,
                        deviceName, getCapability(), slid, i);

            }
        }

        List<StOutputAssembly> oList = ethip.getStOutputAssemblyList();
        // Output modules are written with the same project, device and capability arguments as
        // input modules, counting from 0 within each output assembly.
        for (StOutputAssembly assembly : oList) {

            for (int i = 0; i < assembly.getOutputModuleList().size(); ++i) {
                EthipModule ethipmodule = assembly.getOutputModuleList().get(i);

                String slid = ethipmodule.getSlid();
                SLIDToIndexCache.getInstance().putIndex(projectName,
                        deviceName, getCapability(), slid, i);

            }
        }

    }

}
