/*
 * Opens a project that is looked up by the ProjectName parameter through the project manager. A
 * missing project yields a failure whose message is the name followed by " does not exist.". A
 * RuntimeException from open() is caught and reported as a failure instead of escaping the
 * command. Only startCommand does any work; inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_openProject extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.openProject";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        // This command has no inspect step, so it returns null instead of a result map.
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("PAS_openProject::startCommand() - Start.");

        String projectName = (String) this.getParamData().get("ProjectName");
        Map<String, Object> result = new HashMap<String, Object>();

        // Get the project.
        IProjectManager projManager = PlatformLogicPlugin.getProjectManager();
        IPasProject project = projManager.getProjectByName(projectName);

        if (project == null) {
            result.put("MethodResult", false);
            // String.valueOf turns a null ProjectName into the text "null", so the message reads
            // "null does not exist." instead of throwing.
            result.put("MethodMessage",
                new StringBuilder(String.valueOf(projectName)).append(" does not exist.").toString());
        } else {

            try {
                // Any RuntimeException thrown by open() is mapped to a fixed failure message, and
                // the exception's own detail is not passed back.
                project.open();

                result.put("MethodResult", true);
                result.put("MethodMessage", "");
            } catch (RuntimeException e) {
                // Error unlocking the project.
                result.put("MethodResult", false);
                result.put("MethodMessage",
                    "Unable to unlock the specified project.");
            }
        }

        Activator.getLogger().debug("PAS_openProject::startCommand() - Finish.");
        return result;
    }

}
