/*
 * Moves a user to another user group in the active project through
 * UserController.setUsersUserGroup and maps its string answer onto a MethodResult/MethodMessage
 * map. The flow matches the user-name command: with no active project it fails early, an empty
 * returned message means success, and any other text is returned as the failure message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

public class PAS_modifyUsersUserGroupInCDU extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_modifyUsersUserGroupInCDU - Start.");
		Map<String, Object> result = new HashMap<String, Object>();

		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_modifyUsersUserGroupInCDU::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_modifyUsersUserGroupInCDU::startCommand() - Finish.");
			return result;
		}

		String userName = (String) getParamData().get("userName");
		String newGroupName = (String) getParamData().get("newGroupName");

		UserController userController = new UserController();

		// Only an empty string counts as success; any other returned text reaches the caller
		// unchanged as MethodMessage.
		String message = userController.setUsersUserGroup(project, userName, newGroupName);

		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().error(
					"PAS_modifyUsersUserGroupInCDU::startCommand() - PAS property set incorrectly.");
			Activator.getLogger().debug(
					"PAS_modifyUsersUserGroupInCDU::startCommand() - Finish.");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful update of users usergroup");
		return result;
	}

	@Override
	public String getCommandNamespace() {
		// The namespace is the key under which the API manager finds this command.
		return "pas.server.api.offline.modifyUsersUserGroupInCDU";
	}

}
