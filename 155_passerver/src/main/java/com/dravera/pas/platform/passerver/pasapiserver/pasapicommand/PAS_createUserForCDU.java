/*
 * Creates a user in the active project from the userName, password and userGroupName parameters.
 * The controller reports a failure as a non-empty message, which is returned with MethodResult
 * false; an empty message means success. Without an active project nothing is created. Only
 * startCommand and getCommandNamespace are defined here.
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
 * Command for user creation
 */
public class PAS_createUserForCDU extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_createUserForCDU::startCommand() - Start.");

		Map<String, Object> result = new HashMap<>();

		//Check if there is a project
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// This check runs before the parameters are read, so a call without an active project
		// fails whatever its parameters are.
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_createUserForCDU::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_createUserForCDU::startCommand() - Finish.");
			return result;
		}

		//Get parameters
		String userName = (String) getParamData().get("userName");
		String password = (String) getParamData().get("password");
		String userGroupName = (String) getParamData().get("userGroupName");

		//Create user

		UserController userController = new UserController();
		// Nothing is checked here beyond the String casts, so a null or invalid value goes
		// straight to createUser.
		String message = userController.createUser(project, userName, password, userGroupName);

		//Check for errors:
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().error("PAS_createUserForCDU::startCommand() - PAS property set incorrectly.");
			Activator.getLogger().debug("PAS_createUserForCDU::startCommand() - Finish.");
			return result;
		}

		// The success path returns without the Finish debug log that the failure paths write.
		result.put("MethodResult", true); //no errors
		result.put("MethodMessage", "Successful in creating a user");
		return result;

	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createUserForCDU";
	}
}
