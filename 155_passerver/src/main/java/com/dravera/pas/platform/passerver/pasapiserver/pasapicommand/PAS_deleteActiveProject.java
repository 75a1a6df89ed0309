/*
 * Deletes the active project, and its files on disk too when the DeleteFromDisk parameter asks for
 * it. startCommand unlocks the project first when it is active and stops with MethodResult false
 * if unlocking throws. It then asks the project manager to delete it. Any other exception in the
 * try block becomes a generic failure message. inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/**
 * This method call deletes the active project in the workspace.
 */
public class PAS_deleteActiveProject extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.deleteActiveProject";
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

        Activator.getLogger().debug("PAS_deleteActiveProject::startCommand() - Start.");
        IPasProject project = null;
        Map<String, Object> result = new HashMap<>();

        try {

            project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

            // Having no active project is reported as a failure rather than treated as nothing to
            // delete.
            if (project == null) {
                result.put("MethodResult", false);
                result.put("MethodMessage", "There is no active project in the workspace.");
            } else {

                // Cast to Boolean, so an absent parameter gives null. A value of another type
                // throws ClassCastException, which the outer catch turns into the generic error.
                Boolean deleteFromDisk = (Boolean) getParamData().get("DeleteFromDisk");
               
                //Release the lock first before deletion 
                if(project.isActive()){
                	// Unlocking must come before deletion. If it throws, the method returns at
                	// once: the project is left in place, and both the outer catch and the Finish
                	// log are skipped.
                	try {
	      				project.unLock();
	      			} catch (Exception e) {
	      				ExceptionLogger.logException(e);
	      				result.put("MethodResult", false);
	       				result.put("MethodMessage", "Unable to release the lock.");
	       				return result;
	      			}
               }
              
                // Reached only after a successful unlock or when the project was not active.
                PlatformLogicPlugin.getProjectManager().deleteProject(project, deleteFromDisk);

                result.put("MethodResult", true);
                result.put("MethodMessage", "");
            }

        } catch (Exception e) {
            // The caller sees only a fixed message; the exception text goes to the debug log.
            ExceptionLogger.logException(e);
            result.put("MethodResult", false);
            result.put("MethodMessage", "Error occurred while deleting the specified project.");
            Activator.getLogger().debug("PAS_deleteActiveProject::startCommand() - " + e.getMessage());
        }

        Activator.getLogger().debug("PAS_deleteActiveProject::startCommand() - Finish.");
        return result;
    }

}
