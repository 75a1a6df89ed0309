/*
 * Online API command that stops the Visu running on a device. startCommand reads the device name
 * from the request parameters, lets VisuContainerAPIUtilities.stopVisu do the work, and reports
 * the boolean outcome as a MethodResult/MethodMessage map. inspectCommand and stopCommand return
 * null, so startCommand holds all the behaviour.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.visu.integration.pasapicommand.util.VisuContainerAPIUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * PAS_stopVisu provides API to runtime pas-api server for
 * Stop Visu.
 *
 */
public class PAS_stopVisu extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.online.stopVisu";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("Start PAS_stopVisu :: startCommand () method.");
        Map<String, Object> methodResult = new HashMap<>();
        // This command expects the key "StopDeviceName", not the "DeviceName" used by the deploy
        // and delete commands.
        String deviceName = (String) getParamData().get("StopDeviceName");
        boolean stopVisu = VisuContainerAPIUtilities.stopVisu(deviceName);
        if (stopVisu) {
            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "");
        } else {
            methodResult.put("MethodResult", Boolean.FALSE);
            // The helper reports only true or false, so the failure message is fixed and carries
            // no cause.
            methodResult.put("MethodMessage", "Failed to stop Visu on the device");
        }
        Activator.getLogger().debug("End PAS_stopVisu :: startCommand () method.");
        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
}
