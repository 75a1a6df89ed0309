/*
 * Deletes the user group named by userGroupName from the active project. The UserGroupController's
 * returned string decides the outcome: empty means success, and anything else is returned with
 * MethodResult false. Without an active project nothing is deleted.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.HashMap;
import java.util.Map;

/**
 * Delete user group command
 */
public class PAS_deleteUserGroupFromCDU extends BasePASAPICommand {
	
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_deleteUserGroupFromCDU - Start.");

		Map<String, Object> result = new HashMap<>();

		//Check if there is a project
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();		
		// This check runs before the parameter is read, so a call with no active project fails
		// whatever name it carries.
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_deleteUserGroupFromCDU::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_deleteUserGroupFromCDU::startCommand() - Finish.");
			return result;
		} 

		//Get user group's name
		String userGroupName = (String) getParamData().get("userGroupName");
		
				
		UserGroupController userController = new UserGroupController();
		// userGroupName is passed on unchecked, so a missing parameter reaches deleteUserGroup as
		// null.
		String message = userController.deleteUserGroup(project, userGroupName);

		//Check for errors:
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().error("PAS_deleteUserGroupFromCDU::startCommand() - PAS property set incorrectly.");
			Activator.getLogger().debug("PAS_deleteUserGroupFromCDU::startCommand() - Finish.");
			return result;
		}

		// The success path returns without the Finish debug log written on the failure paths.
		result.put("MethodResult", true); //no errors
		result.put("MethodMessage", "Successful in deleting a user group");
		return result;

	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteUserGroupFromCDU";
	}

}
