/*
 * Downloads the built output of the active project to its device and reports the outcome together
 * with each network device's download status. startCommand refuses to run while the project still
 * needs a build. Otherwise it passes four values to DownloadService.download: the server id
 * derived from the build device name, the OS path of the project's bin folder, and the two
 * distribution-list properties. Only a successful download sets the executed flag, which other
 * commands such as PAS_getTaskInfo check before they run. The device status list is read
 * afterwards whether or not the download succeeded.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.download.DownloadService;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.network.online.download.DownloadStatusUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/*
* This APICommand interacts with the current PAS project to retrieve the properties required for download and downloads the distribution lists.
* Finally it reads the download status of each network device from the DownloadStatusUtils.
*
* Return values: (Devices (list) , MethodResult (boolean) , MethodMessage (string)) */
public class PAS_downloadProject extends BasePASAPICommand implements IPASAPICommand
{

    public PAS_downloadProject()
    {
        super();
    }

    @Override
    public String getCommandNamespace()
    {
        String temp = "pas.server.api.offline.downloadProject";
        return temp;
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> startCommand()
    {

        Activator.getLogger().debug("PAS_downloadProject::startCommand() - Start.");
        Map<String, Object> auiMethodResult = new HashMap<String, Object>();

        final IPasProject activePASProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        // The cast requires the active project to be a PasProject. On this early return the result
        // has no "Devices" entry and the executed flag is left unchanged.
        if(((PasProject) activePASProject).isBuildRequired(true))
        {
            auiMethodResult.put("MethodResult", false);
            auiMethodResult.put("MethodMessage", "The build command has not been executed.");
            return auiMethodResult;
        }

        // required properties during build
        boolean bRetCreateDLS = DownloadService.download(SSPIDutil.getProjectServerId(activePASProject
                .getProperty(IPasProject.Prop.BUILD_DEVICE_NAME)), activePASProject.getFolder("bin").getLocation().toOSString(),
                activePASProject.getProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST), activePASProject.getProperty(IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST),
                false, new DownloadBackupUtils.BackupDeleteStatus());
        // A failed download does not clear the executed flag, so a true value from an earlier
        // successful run stays set.
        if(bRetCreateDLS)
        {
            auiMethodResult.put("MethodResult", true);
            auiMethodResult.put("MethodMessage", "");

            setCommandExecuted(true);
        }
        else
        {
            auiMethodResult.put("MethodResult", false);
            auiMethodResult.put("MethodMessage", "Download failed.");
        }

        // This runs on both the success and the failure path. If reading the status throws, an
        // empty list is stored instead, so every result past the build check carries a "Devices"
        // entry.
        try
        {
            List<Map<String, Object>> devicesList = DownloadStatusUtils.getInstance().getDevicesDownloadStatus();
            auiMethodResult.put("Devices", devicesList);
        }
        catch(Exception e)
        {
            getLogger().debug("PAS_downloadProject::startCommand() - An exception occured retrieving the download status");
            List<Map<String, Object>> devicesList = new ArrayList<Map<String, Object>>();
            auiMethodResult.put("Devices", devicesList);
        }

        Activator.getLogger().debug("PAS_downloadProject::startCommand() - Finish.");
        return auiMethodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        return null;
    }

    /**
     * Provides a logger keyed to this class; the catch block above uses it rather than the
     * Activator logger.
     */
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(PAS_downloadProject.class);
    }
}
