/*
 * Returns the names of all devices in the active project as a server API command. When no project
 * is active, startCommand returns a negative result. Otherwise it gathers the devices from the
 * project model through DeviceModelUtils and copies each device's name, in list order, into a new
 * list. That list is stored under NamesOfAllDevicesInActiveProject with MethodResult TRUE, and no
 * MethodMessage is set on success.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_getNamesOfAllDevicesInActiveProject extends BasePASAPICommand {

    /** {@inheritDoc} */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.dynamic.getNamesOfAllDevicesInActiveProject";
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("Start PAS_getNamesOfAllDevicesInActiveProject :: startCommand () method.");

        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if (activeProject == null) {
            // createNegativeResult comes from the base class and builds the failure map. The
            // success map below is built by hand instead.
            return createNegativeResult("No project has been activated for processing.");
        }

        Map<String, Object> methodResult = new HashMap<String, Object>();

        List<String> namesOfAllDevicesInActiveProject = new ArrayList<String>();

        List<Device> devicesInActiveProject = DeviceModelUtils.getDevicesFromProject(activeProject.getModel());

        // One name is added per device, so duplicate or null names from the model pass through
        // unchanged. A project with no devices gives an empty list, still with MethodResult TRUE.
        devicesInActiveProject.stream().forEach(d -> namesOfAllDevicesInActiveProject.add(d.getName()));

        methodResult.put("MethodResult", Boolean.TRUE);
        methodResult.put("NamesOfAllDevicesInActiveProject", namesOfAllDevicesInActiveProject);

        Activator.getLogger().debug("End PAS_getNamesOfAllDevicesInActiveProject :: startCommand () method.");
        return methodResult;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
