/*
 * Creates a user group in the active project from userGroupName, a list of privilege ids and a
 * comment. The controller's returned string decides the result: empty means success, and anything
 * else is passed back with MethodResult false. Without an active project nothing is created.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Create user group command
 */
public class PAS_createUserGroupForCDU extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_createUserGroupForCDU - Start.");

		Map<String, Object> result = new HashMap<>();

		//Check if there is a project
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();		
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_createUserGroupForCDU::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_createUserGroupForCDU::startCommand() - Finish.");
			return result;
		} 

		//Get parameters
		String userGroupName = (String) getParamData().get("userGroupName");
		// The cast is unchecked. Only the ArrayList type is verified here, so non-Integer elements
		// pass and fail only where they are read as Integer. A list of another class throws
		// ClassCastException.
		@SuppressWarnings("unchecked")
		ArrayList<Integer> privilegeIds = (ArrayList<Integer>) getParamData().get("privilegeIds");
		String comment = (String) getParamData().get("comment");

		//Create user group

		UserGroupController userController = new UserGroupController();
		// When the privilegeIds parameter is absent, null is passed on unchanged, as is any
		// missing name or comment.
		String message = userController.createUserGroup(project, userGroupName, privilegeIds, comment);

		//Check for errors:
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().error("PAS_createUserGroupForCDU::startCommand() - PAS property set incorrectly.");
			Activator.getLogger().debug("PAS_createUserGroupForCDU::startCommand() - Finish.");
			return result;
		}

		// Unlike the failure paths, success returns without the Finish debug log.
		result.put("MethodResult", true); //no errors
		result.put("MethodMessage", "Successful in creating a user group");
		return result;

	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createUserGroupForCDU";
	}

}
