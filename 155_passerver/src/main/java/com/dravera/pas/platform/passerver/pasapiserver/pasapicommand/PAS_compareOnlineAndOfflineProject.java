/*
 * Reports, for the active project, whether each device's online copy matches the offline one, as a
 * flat result map. startCommand first turns the request down when no project is active or the
 * project still needs a build, answering MethodResult false with a message. Otherwise it reads the
 * device list from the online status singleton and adds one entry per device, keyed by the device
 * name. inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This method call compares the online and offline projects and reports for
 * each device whether it matches, differs or could not be contacted. If a
 * project build is required it returns MethodResult = false.
 */
public class PAS_compareOnlineAndOfflineProject extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        // Identifies this command; it follows the same dotted pas.server.api naming as the other
        // commands here.
        return "pas.server.api.project.compareOnlineAndOfflineProject";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("PAS_compareOnlineAndOfflineProject::startCommand() - Start.");

        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        Map<String, Object> result = new HashMap<>();
        // Both guard checks run before any online status is read, so a missing or unbuilt project
        // never reaches the device loop.
        if (activeProject == null) {
            result.put("MethodResult", false);
            result.put("MethodMessage", "No active project");
            return result;
        }
        if (activeProject.isBuildRequired()) {
            result.put("MethodResult", false);
            result.put("MethodMessage", "Build in required");
            return result;
        }
        
        // The status comes from a shared singleton, not from the project object above, so the
        // device list is whatever that singleton holds at call time.
        IOnlineProjectStatus onlineProjectStatus = IOnlineStatusManager.SingleTon.get().getOnlineProjectStatus();

        List<IDeviceStatus> deviceList = onlineProjectStatus.getDeviceStatusList();

        // Device names share this map with the MethodResult and MethodMessage keys, so a device
        // with either name would overwrite that entry. Duplicate device names keep only the last
        // status written. An empty device list yields just these two keys.
        result.put("MethodResult", true);
        result.put("MethodMessage", "");
        for (Iterator<IDeviceStatus> iterator = deviceList.iterator(); iterator.hasNext();) {
            IDeviceStatus deviceStatus = iterator.next();

            // The contact check comes first, so a device that cannot be reached reports
            // UNABLE_TO_CONNECT even if its sync flag is set. Only a reachable device can report
            // MATCHES or DIFFERENT.
            if (deviceStatus.isUnableToContactDevice()) {
                result.put(deviceStatus.getDeviceName(), "UNABLE_TO_CONNECT");
            } else if (deviceStatus.isDeviceInSync()) {
                result.put(deviceStatus.getDeviceName(), "MATCHES");
            } else {
                result.put(deviceStatus.getDeviceName(), "DIFFERENT");
            }

        }

        Activator.getLogger().debug("PAS_compareOnlineAndOfflineProject::startCommand() - Finish.");
        return result;
    }

}
