/*
 * Server API command that builds projects from XML engine contents passed in the "XMLEngContents"
 * parameter, then saves all resources of the active project. It reports through a map whose
 * "MethodResult" is true on success. Any exception from parsing or saving is caught, and the map
 * then carries false with the exception's message. The inspect and stop operations return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IXML2EngModel;
import com.dravera.pas.platform.runtime.xmleng.parser.XML2EngModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_createProject extends BasePASAPICommand {
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.createProject";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> reqDataMap) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("Start PAS_CreateProject :: startCommand () method.");

        // The cast fails if the parameter is not a String; a missing key gives null, which is
        // handed to loadFromFile unchanged.
        String XMLEngContents = (String) getParamData().get("XMLEngContents");
        Map<String, Object> methodResult = new HashMap<String, Object>();

        try {

            IXML2EngModel xml2Eng = new XML2EngModel();
            xml2Eng.loadFromFile(XMLEngContents);

            List<Project> projList = xml2Eng.parse();
            // Only the first parsed project's name is read, and only for the console line below;
            // an empty list throws here and is reported as a failed result.
            String projectName = projList.get(0).getName();
            methodResult.put("MethodResult", true);
            methodResult.put("MethodMessage", "");
            // Set before the save, so if saveAllResources throws, the command stays marked
            // executed while MethodResult is false.
            this.setCommandExecuted(true);
            System.out.println("Project created from XML RPC Client is : " + projectName);
            PlatformLogicPlugin.getProjectManager().getActivePasProject().saveAllResources();

        }

        catch (Exception e) {
            ExceptionLogger.logException(e);
            Activator.getLogger().debug("PAS_CreateProject :: startCommand - Exception thrown parsing XEF.");
            methodResult.put("MethodResult", false);
            // getMessage can be null, so callers may receive a null MethodMessage.
            methodResult.put("MethodMessage", e.getMessage());
        }
        Activator.getLogger().debug("End PAS_CreateProject :: startCommand () method.");
        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> reqDataMap) {
        return null;
    }
}
