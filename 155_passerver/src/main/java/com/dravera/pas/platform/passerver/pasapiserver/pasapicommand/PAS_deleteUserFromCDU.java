/*
 * Deletes the user named by the userName parameter from the active project. The controller's
 * returned string is the result: empty means success, and anything else is returned with
 * MethodResult false. Without an active project nothing is deleted.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

/**
 * Delete user command
 */
public class PAS_deleteUserFromCDU extends BasePASAPICommand {
	
	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("PAS_deleteUserForCDU::startCommand() - Start.");
		
		Map<String, Object> result = new HashMap<>();
		
		//Check if there is a project
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// This check runs before the parameter is read, so a call with no active project always
		// fails with the same message.
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_deleteUserForCDU::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_deleteUserForCDU::startCommand() - Finish.");
			return result;
		}
		
		//Get user's name
		String userName = (String) getParamData().get("userName");
		
		//Delete user
		
		UserController userController = new UserController();
		// userName is passed on unchecked; a missing parameter reaches deleteUser as null.
		String message = userController.deleteUser(project, userName);
		
		//Check for errors:
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().error("PAS_deleteUserForCDU::startCommand() - PAS property set incorrectly.");
			Activator.getLogger().debug("PAS_deleteUserForCDU::startCommand() - Finish.");
			return result;
		}
		
		// The success path returns without the Finish debug log.
		result.put("MethodResult", true); //no errors
		result.put("MethodMessage", "Successful in deleting a user");
		return result;
		
	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteUserFromCDU";
	}
}
