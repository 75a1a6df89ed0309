/*
 * Renames a user in the active project through UserController and reports the outcome as a
 * MethodResult/MethodMessage map. With no active project it fails before reading any parameters.
 * Otherwise the oldUserName and newUserName parameters go to setUserName, and the text it returns
 * decides the result: an empty string means success, and any other text is passed back as the
 * failure message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

public class PAS_modifyUserNameInCDU extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_modifyUserNameInCDU - Start.");
		Map<String, Object> result = new HashMap<String, Object>();

		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_modifyUserNameInCDU::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_modifyUserNameInCDU::startCommand() - Finish.");
			return result;
		}

		String oldUserName = (String) getParamData().get("oldUserName");
		String newUserName = (String) getParamData().get("newUserName");

		UserController userController = new UserController();

		// The controller reports problems as returned text rather than by throwing, and only an
		// empty string is treated as success.
		String message = userController.setUserName(project, oldUserName, newUserName);

		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().error("PAS_modifyUserNameInCDU::startCommand() - PAS property set incorrectly.");
			Activator.getLogger().debug("PAS_modifyUserNameInCDU::startCommand() - Finish.");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful update of users name");
		return result;
	}

	@Override
	public String getCommandNamespace() {
		// The namespace is the key under which this command is looked up, just as
		// PAS_restoreBackup finds another command through findCommand by its namespace.
		return "pas.server.api.offline.modifyUserNameInCDU";
	}

}
