/*
 * Static helpers that run a stop or a warm restart on the Visu service of a device and reduce the
 * outcome to a boolean. Each method takes the active project's name, builds a new VisuService for
 * that project and the given device, and invokes one operation. It returns true only when the
 * returned state is SUCCEEDED, and writes trace entries at the start, on failure and at the end.
 */
package com.dravera.pas.visu.integration.pasapicommand.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.platform.online.logic.VisuService;
import com.dravera.pas.platform.passerver.Activator;

/**
 * Contains useful methods to perform actions on Visu
 *
 */
public class VisuContainerAPIUtilities {

    /**
     * Stops the Visu Service
     *
     * @param name
     *        - Device Name
     * @return true if the Visu was stopped
     */
    public static boolean stopVisu(String name) {
        boolean retval;
        Activator.getLogger().trace("Start NetworkAPIUtilities :: stopVisu() method. Device name = [" + name + "]");
        // Uses getActiveProject().getName(), so the service is tied to whichever project is active
        // at the moment of the call.
        String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
        // A fresh service object is created on each call; nothing is cached between calls.
        VisuService service = new VisuService(projectName, name);
        // The result is compared with PlcService.State.SUCCEEDED; every other state, whatever its
        // cause, counts as failure.
        if (service.stop() == PlcService.State.SUCCEEDED) {
            retval = true;
        } else {
            Activator.getLogger().trace("NetworkAPIUtilities :: stopVisu() method failed to stop visu.");
            retval = false;
        }
        Activator.getLogger().trace("End NetworkAPIUtilities :: stopVisu() method. Device name = [" + name + "]");
        return retval;
    }

    /**
     * Warm restart the Visu Service
     *
     * @param name
     *        - Device Name
     * @return true if the Visu was warm restarted
     */
    public static boolean warmRestartVisu(String name) {
       boolean retval;
        Activator.getLogger().trace("Start NetworkAPIUtilities :: warmRestartVisu() method. Device name = [" + name + "]");
        String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
        VisuService service = new VisuService(projectName, name);
        // Same rule as stopVisu: only SUCCEEDED yields true.
        if (service.warmRestart() == PlcService.State.SUCCEEDED) {
            retval = true;
        } else {
            Activator.getLogger().trace("NetworkAPIUtilities :: warmRestartVisu() method failed to warm restart visu.");
            retval = false;
        }
        Activator.getLogger().trace("End NetworkAPIUtilities :: warmRestartVisu() method. Device name = [" + name + "]");
        return retval;
    }
}
