/*
 * Compares a directory of runtime XML files with a directory of stable XML files and turns the
 * outcome into a pass or fail result. startCommand reads four string parameters and hands them to
 * XmlDirCompare, which writes the diff to the given output file. A detected difference is mapped
 * to MethodResult false. inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.headless.compare.XmlDirCompare;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/**
 * This method call compares the runtime and stable xmls, and saves the diff to
 * the CompareOutputFile, specified in the parameters.
 */
public class PAS_compareRuntimeXML extends BasePASAPICommand {

    private static final String COMMAND_NAMESPACE = "pas.server.api.offline.compareRuntimeXML";

    @Override
    public String getCommandNamespace() {
        return COMMAND_NAMESPACE;
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("PAS_compareRuntimeXML::startCommand() - Start.");

        //get input params
        String runtimeXmlsDir = (String) getParamData().get("RuntimeLocation");
        // Each parameter is cast straight to String. A missing key gives null, and a value of
        // another type throws ClassCastException here, before any comparison runs.
        String stableXmlsDir = (String) getParamData().get("StableXmlsLocation");
        String filter = (String) getParamData().get("Filter");
        String compareOutputFile = (String) getParamData().get("CompareOutputFile");

        //perform the comparison
        boolean isDiff = XmlDirCompare.compare(stableXmlsDir, runtimeXmlsDir, filter, compareOutputFile);

        //handle output
        Map<String, Object> methodResult = new HashMap<>();
        // isDiff being true means differences exist, so the result is inverted: differences give
        // MethodResult false and none give true. The chosen message is also written to the debug
        // log below.
        String message = "";
        if (isDiff) {
            message = "The runtime XMLs differ from the stable XMLs.";

            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", message);
        } else {
            message = "No differences found.";

            methodResult.put("MethodResult", true);
            methodResult.put("MethodMessage", message);
        }

        Activator.getLogger().debug("PAS_compareRuntimeXML::startCommand() - " + message);
        Activator.getLogger().debug("PAS_compareRuntimeXML::startCommand() - Finish.");

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

}
