/*
 * Restarts a resource on a named device as an online server API command. startCommand first
 * requires that the downloadProject command has already run. It then checks that RestartType is
 * cold or warm, ignoring case, and that RestartResourceType is 0 or 1. Only then does it call
 * DeviceContainerAPIUtilities.restartResourceOnDevice. Each failed check returns MethodResult
 * FALSE with its own message, and the Boolean returned by the utility decides the final result.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_restartResource extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.online.restartResource";
    }

    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("Start PAS_restartResource :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<>();

        // checking for all dependency command should be run before this
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand("pas.server.api.offline.downloadProject");

        if (!downloadPrjCmd.hasCommandBeenExecuted()) {
            Activator
                    .getLogger()
                    .warn("PAS_restartResource :: startCommand - Dependent command (PAS_downloadProject) has not been executed.");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Dependent command (PAS_downloadProject) has not been executed.");
            return methodResult;
        }

        String deviceName = (String) getParamData().get("DeviceName");
        // RestartResourceType must arrive as an Integer. A Long or other numeric type would make
        // this cast throw ClassCastException.
        Integer resourceToRestart = (Integer) getParamData().get("RestartResourceType");
        String restartType = (String) getParamData().get("RestartType");

        // Calling equalsIgnoreCase on the literal handles a null RestartType: a missing value
        // simply fails the check instead of throwing. For example, "COLD" passes while "hot"
        // fails.
        if (!(("cold".equalsIgnoreCase(restartType)) || ("warm".equalsIgnoreCase(restartType)))) {
            Activator.getLogger().warn("PAS_restartResource :: startCommand - restart type must be either cold or warm");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Restart type must be either cold or warm");
            return methodResult;
        }

        // The null test comes first, so the range comparisons never unbox null. Values such as -1
        // or 2 are rejected.
        if ((resourceToRestart == null) || (resourceToRestart < 0) || (resourceToRestart > 1)) {
            Activator.getLogger().warn("PAS_restartResource :: startCommand - resource to restart must be either 0 or 1 ");
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "resource to restart must be either 0(st) or 1(fs) ");
            return methodResult;
        }

        // The integer becomes a Boolean: 1 gives true and 0 gives false, matching the st/fs labels
        // in the message above. DeviceName is not checked and is passed on as given, possibly
        // null.
        boolean PLCStarted = DeviceContainerAPIUtilities.restartResourceOnDevice(resourceToRestart != 0, deviceName, restartType);

        if (PLCStarted) {
            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "");
        } else {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Failed to restart resource");
        }

        Activator.getLogger().debug("End PAS_restartResource :: startCommand () method.");

        return methodResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
