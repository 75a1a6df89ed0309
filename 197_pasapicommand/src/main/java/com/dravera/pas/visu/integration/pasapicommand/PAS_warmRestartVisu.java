/*
 * Online API command that warm-restarts the Visu on a device and is built like the stop command.
 * startCommand reads the device name, calls VisuContainerAPIUtilities.warmRestartVisu, and maps
 * its boolean onto a MethodResult/MethodMessage map, while inspectCommand and stopCommand return
 * null.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.visu.integration.pasapicommand.util.VisuContainerAPIUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * PAS_warmRestartVisu provides API to runtime pas-api server for
 * warm restart Visu.
 *
 */
public class PAS_warmRestartVisu extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        // The namespace sits under "online", unlike the deploy and delete commands, which register
        // under the offline dynamic prefix.
        return "pas.server.api.online.warmRestartVisu";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("Start PAS_warmRestartVisu :: startCommand () method.");
        Map<String, Object> methodResult = new HashMap<>();
        // The device name comes under "RestartDeviceName"; a request that uses another key leaves
        // it null, and that null is passed on unchanged.
        String deviceName = (String) getParamData().get("RestartDeviceName");
        boolean warmRestartVisu = VisuContainerAPIUtilities.warmRestartVisu(deviceName);
        if (warmRestartVisu) {
            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "");
        } else {
            // A false return gives no reason, so this branch always reports a fixed message.
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Failed to stop PLC on the device");
        }
        Activator.getLogger().debug("End PAS_warmRestartVisu :: startCommand () method.");
        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
