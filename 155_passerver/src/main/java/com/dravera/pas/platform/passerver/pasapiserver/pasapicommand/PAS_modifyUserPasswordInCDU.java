/*
 * Changes a user's password in the active project in two gated steps. PasswordPolicyController
 * first checks newPassword for userName against the project's user-management database, and only
 * if that returns an empty message does UserController.setUserPassword store it. Both steps report
 * problems as non-empty strings, which become the MethodMessage of a failed result. The first
 * failure returns at once, so a policy rejection never reaches the controller. Success yields
 * MethodResult true with a fixed message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

public class PAS_modifyUserPasswordInCDU extends BasePASAPICommand {

    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("PAS_modifyUserPasswordInCDU - Start.");
        Map<String, Object> result = new HashMap<String, Object>();

        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if (project == null) {
            result.put("MethodResult", false);
            result.put("MethodMessage", "No active project found.");
            Activator.getLogger().error("PAS_modifyUserPasswordInCDU::startCommand() - No active project found.");
            Activator.getLogger().debug("PAS_modifyUserPasswordInCDU::startCommand() - Finish.");
            return result;
        }

        String userName = (String) getParamData().get("userName");
        String newPassword = (String) getParamData().get("newPassword");

        // The policy check needs the project's user-management database rather than the project
        // itself, so it is looked up here from the active project.
        ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);

		// Validation runs before the write so that a password breaking the policy is never stored;
		// an empty message means the password passed.
		String message = PasswordPolicyController.validatePassword(projectDatabase, newPassword, userName);

        if (!message.isEmpty()) {
            result.put("MethodResult", false);
            result.put("MethodMessage", message);
            Activator.getLogger().error("PAS_modifyUserPasswordInCDU::startCommand() - PAS property set incorrectly.");
            Activator.getLogger().debug("PAS_modifyUserPasswordInCDU::startCommand() - Finish.");
            return result;
        }
        
        UserController userController = new UserController();
        // The same message variable is reused, so from here on it holds the result of the write,
        // not of the validation.
        message = userController.setUserPassword(project, userName, newPassword);
        if (!message.isEmpty()) {
            result.put("MethodResult", false);
            result.put("MethodMessage", message);
            Activator.getLogger().error("PAS_modifyUserPasswordInCDU::startCommand() - PAS property set incorrectly.");
            Activator.getLogger().debug("PAS_modifyUserPasswordInCDU::startCommand() - Finish.");
            return result;
        }

        result.put("MethodResult", true);
        result.put("MethodMessage", "Successful update of users password");
        return result;
    }

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.modifyUserPasswordInCDU";
    }

}
