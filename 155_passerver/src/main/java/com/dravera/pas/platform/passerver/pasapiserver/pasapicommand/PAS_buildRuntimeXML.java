/*
 * Handles the deprecated API request that builds only the runtime XML for the active project. It
 * sets the BUILD_XML_ONLY system property to "true" for the duration of createRuntimeDocuments and
 * clears it on the early return and in a finally block. On success it marks the command as
 * executed. Unlike the binary builds, it leaves the project's last-build properties untouched.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class PAS_buildRuntimeXML extends BasePASAPICommand
{
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.buildRuntimeXML"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        // nothing to do here
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_buildRuntimeXML::startCommand() - Start."); //$NON-NLS-1$
        System.setProperty("BUILD_XML_ONLY", "true");
        Map<String, Object> result = new HashMap<String, Object>();
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if (project == null) {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "No active project found.");
            // Cleared on this early return as well, so this path does not leave the property set.
            System.clearProperty("BUILD_XML_ONLY");
            Activator.getLogger().error("PAS_buildRuntimeXML::startCommand() - No active project found.");
            Activator.getLogger().debug("PAS_buildRuntimeXML::startCommand() - Finish.");
            return result;
        }
        String runtimeLocation = (String)getParamData().get("RuntimeLocation"); //$NON-NLS-1$
        IBuildSystemProvider buildManager;
        try {
            // The finally block clears the property even if the build throws. In that case the
            // exception propagates and no result map is returned.
            buildManager = createRuntimeDocuments( project, runtimeLocation, true );
        } finally {
            System.clearProperty("BUILD_XML_ONLY");
        }
        // The last argument to createRuntimeDocuments is true, as in the full binary build; what
        // differs from that build is the property value set above.
        if (buildManager.getBuildState() == IBuildSystemProvider.BuildState.Success) {
            result.put("MethodResult", Boolean.TRUE);
            result.put("MethodMessage", "");
            // getProjectFsCheckSum asks whether a build has run
            setCommandExecuted(true);
        } else {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "The build failed.");
        }
        // Recorded for both success and failure.
        getTestResults().put("RuntimeLocation", runtimeLocation); //$NON-NLS-1$
        getTestResults().put("PASBuildManager", buildManager); //$NON-NLS-1$

        Activator.getLogger().debug("PAS_buildRuntimeXML::startCommand() - Finish."); //$NON-NLS-1$
        return result;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        // nothing to do here
    	return null;
    }
}
