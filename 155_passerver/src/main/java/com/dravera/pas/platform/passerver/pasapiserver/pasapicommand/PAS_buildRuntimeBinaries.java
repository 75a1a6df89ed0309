/*
 * Handles the API request that builds runtime binaries for the active project. startCommand sets
 * the BUILD_XML_ONLY system property to "false", clears the project's two last-build properties
 * and runs createRuntimeDocuments with the "RuntimeLocation" parameter. On success it stores fresh
 * timestamps and marks the command as executed. The reply map holds "MethodResult" and
 * "MethodMessage".
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public class PAS_buildRuntimeBinaries extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.buildRuntimeBinaries"; //$NON-NLS-1$
    }



    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        // nothing to do here
        return null;
    }



    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_buildRuntimeBinaries::startCommand() - Start."); //$NON-NLS-1$
        // A system property is shared by the whole JVM. Unlike the XML-only build, this command
        // leaves it set after returning.
        System.setProperty("BUILD_XML_ONLY", "false");

        Map<String, Object> result = new HashMap<String, Object>();
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // With no active project the command returns FALSE without building and without touching
        // project properties or test results.
        if (project == null) {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "No active project found.");
            Activator.getLogger().error("PAS_buildRuntimeBinaries::startCommand() - No active project found.");
            Activator.getLogger().debug("PAS_buildRuntimeBinaries::startCommand() - Finish.");
            return result;
        }
        // Cleared before the build, so a failed build leaves both properties null instead of
        // showing the previous build's values.
        project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, null);
        project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, null);
        String runtimeLocation = (String)getParamData().get("RuntimeLocation"); //$NON-NLS-1$
        // The last argument is true here; the changes-only command passes false and is otherwise
        // the same.
        IBuildSystemProvider buildManager = createRuntimeDocuments(project, runtimeLocation, true);
        if (buildManager.getBuildState() == IBuildSystemProvider.BuildState.Success) {
            // Both values are stored as strings of epoch milliseconds: the first is the current
            // time, the second is the time the build manager reports for the build.
            project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(Instant.now().toEpochMilli()));
            project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, Long.toString(buildManager.getBuildTime().getTime()));
            result.put("MethodResult", Boolean.TRUE);
            result.put("MethodMessage", "");
            // getProjectFsCheckSum asks whether a build has run
            setCommandExecuted(true);
        } else {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "The build failed.");
        }


        // Recorded whatever the build outcome, so the runtime location and the build manager can
        // be read afterwards.
        getTestResults().put("RuntimeLocation", runtimeLocation); //$NON-NLS-1$
        getTestResults().put("PASBuildManager", buildManager); //$NON-NLS-1$

        Activator.getLogger().debug("PAS_buildRuntimeBinaries::startCommand() - Finish."); //$NON-NLS-1$
        return result;
    }



    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        // nothing to do here
    	return null;
    }
}
