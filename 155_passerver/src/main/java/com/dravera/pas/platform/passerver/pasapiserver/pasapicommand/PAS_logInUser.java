/*
 * Handles the offline API login request. It finds the project named by "projName" and checks
 * "password" against the stored encrypted password of user "loginUserName" in that project's user
 * database. On success it records the user as logged in for that project and shows them in the
 * status bar. Every failed password check returns the same "Login Failed" text.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

public class PAS_logInUser extends BasePASAPICommand
{

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_logInUser::startCommand() - Start."); //$NON-NLS-1$
        Map<String, Object> result = new HashMap<>();

        String pasProjectName = (String) getParamData().get("projName"); // $NON-NLS-1$

        // Looks the project up by name rather than taking the active project.
        IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);

        if (project == null)
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "No project found."); //$NON-NLS-1$ //$NON-NLS-2$
            Activator.getLogger().error("PAS_logInUser::startCommand() - No active project found."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_logInUser::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }

        String loginUserName = (String) getParamData().get("loginUserName"); //$NON-NLS-1$
        String password = (String) getParamData().get("password"); //$NON-NLS-1$

        // A missing password fails at once, before any user lookup, and unlike a missing project
        // it is not logged.
        if (password == null)
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Login Failed"); //$NON-NLS-1$ //$NON-NLS-2$
            return result;
        }

        ProjectUserManagement pm = ProjectUserManagementController.getProjectDatabase(project);

        DefinedUser userDefined = UserController.searchForUser(pm, loginUserName);

        String userPassword = userDefined.getPassword();

        // The given password is encrypted with this user's own salt and then compared with the
        // stored value.
        String encryptedPassword = EncryptionUtils.encryptPassword(password,
                                                                   userDefined.getSalt());
        // When the user has no stored password, the comparison is skipped and the login goes ahead
        // whatever password was given.
        boolean initialLogin = userPassword == null;
        if (!encryptedPassword.equals(userPassword) && !initialLogin)
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Login Failed"); //$NON-NLS-1$ //$NON-NLS-2$
            return result;
        }

        ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
        // Records the user as logged in for this project in the project manager's shared login
        // registry.
        projectUserLoggedInManager.put(project, userDefined);

        IStatusBarUpdater statusBarupdater = PlatformLogicPlugin.getProjectManager().getStatusBarUpdater();

        if (statusBarupdater != null) 
        {
            // The status bar is SWT UI, so the update is queued on the display thread and may run
            // after this reply is returned. For example, user "op1" on "LineA" shows "op1 :
            // LineA".
            Display.getDefault().asyncExec(() -> statusBarupdater.updateStatusBarToShowUser(loginUserName, loginUserName + " : " + pasProjectName));
        }

        result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
        result.put("MethodMessage", "Successful in loggin"); //$NON-NLS-1$ //$NON-NLS-2$

        return result;
    }

    @Override
    public String getCommandNamespace()
    {
        // Requests are routed to this command by this exact string.
        return "pas.server.api.offline.logInUser"; //$NON-NLS-1$
    }

}
