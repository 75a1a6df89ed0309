/*
 * Starts the PLC of each resource that has something to deploy, across all SSP devices in the
 * active project, as an online server API command. startCommand first requires that
 * downloadProject has already run. It then walks the devices, each device's PLC resources from
 * DeploymentUtilities, and each resource's tasks. A resource is started only if at least one of
 * its tasks has a non-empty list of sorted deployable unit links. Two flags track the outcome: the
 * result of the most recent start and whether any start failed.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Start All Devices
 * <p>
 * 1. check command dependency
 * 2. Get active project
 * 3. Start all device
 */
public class PAS_startAllDevices extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.online.startalldevices";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("Start PAS_startAllDevices :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<>();

        // checking for all dependency command should be run before this
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand("pas.server.api.offline.downloadProject");

        if (!downloadPrjCmd.hasCommandBeenExecuted()) {
            Activator
                    .getLogger()
                    .warn("PAS_startAllDevices :: startCommand - Dependent command (PAS_downloadProject) has not been executed.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Dependent command (PAS_downloadProject) has not been executed.");
            return methodResult;
        }

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // allPLCStarted holds only the result of the latest start call and begins false. So when
        // no resource qualifies, the command reports failure. anyPLCFailed stays true once any
        // start returns false.
        boolean allPLCStarted = false;
        boolean anyPLCFailed = false;
        // The service returns a raw Iterator, which is why rawtypes is suppressed, and each
        // element is cast to ISSPDevice.
        Iterator iterator = PASServicePlugin.getPASService(ISSPDeviceService.class)
                .getAllSSPDevices(pasProject).iterator();
        while (iterator.hasNext()) {
            ISSPDevice device = (ISSPDevice) iterator.next();

            for (PLCResource resource : DeploymentUtilities.getResources(pasProject, device.getName())) {
                boolean startRes = false;

                // One task with links is enough, so break skips the remaining tasks of this
                // resource.
                for (Task task : resource.getTasks()) {
                    if (!DeploymentUtilities.getDeployableUnitsSortedLinks(task).isEmpty()) {
                        startRes = true;
                        break;
                    }
                }

                if (startRes) {
                    // isFS selects which kind of PLC to start, and the device name comes from the
                    // SSP device rather than the resource.
                    allPLCStarted = DeviceContainerAPIUtilities.startPLCOnDevice(resource.isFS(), device.getName());
                    if (!allPLCStarted) {
                        anyPLCFailed = true;
                    }
                }
            }
        }

        // Success needs both flags. For example, with two qualifying resources where the first
        // fails and the second starts, allPLCStarted ends true but anyPLCFailed is also true, so
        // the result is FALSE.
        if (allPLCStarted && !anyPLCFailed) {
            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "");
        } else {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "One or more PLCs failed to start");
        }

        Activator.getLogger().debug("End PAS_startAllDevices :: startCommand () method.");

        return methodResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
