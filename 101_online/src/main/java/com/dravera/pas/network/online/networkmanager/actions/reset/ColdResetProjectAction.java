/*
 * Cold-resets a project on its online devices by passing the project name and device list to
 * ProjectResetUtils.performReset with a false flag. The affected-device string is not passed on.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.GenericProjectResetClass;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Logger;

public class ColdResetProjectAction extends GenericProjectResetClass {
    private static Logger logger = null;

    /**
     * Creates the logger on the first call and reuses it afterwards.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ColdResetProjectAction.class);
        }
        return logger;
    }

    @Override
    public void actionToExecute(String listOfAffectedDevices, List<NetworkOnlineDeviceEntry> projectOnlineDevices,
            String projectOnDevice) {
        ProjectResetUtils.performReset(projectOnDevice, projectOnlineDevices, false);
    }

}
