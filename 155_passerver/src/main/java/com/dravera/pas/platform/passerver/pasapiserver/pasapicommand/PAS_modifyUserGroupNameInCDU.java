/*
 * Handles the offline API request that renames the user group "oldUserGroupName" in the active
 * project to "newUserGroupName". UserGroupController does the rename and returns an error text,
 * where an empty string means success. Any other text is returned as MethodMessage with
 * MethodResult FALSE.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.HashMap;
import java.util.Map;

public class PAS_modifyUserGroupNameInCDU extends BasePASAPICommand
{

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_modifyUserGroupNameInCDU - Start."); //$NON-NLS-1$
        Map<String, Object> result = new HashMap<>();
        
        // Works only on the active project; if there is none, the request fails before any
        // parameters are read.
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        if (project == null)
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "No active project found."); //$NON-NLS-1$ //$NON-NLS-2$
            Activator.getLogger().error("PAS_modifyUserGroupNameInCDU::startCommand() - No active project found."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_modifyUserGroupNameInCDU::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }
        
        // Both names come straight from the request; nothing here checks that they are present or
        // different.
        String oldUserGroupName = (String) getParamData().get("oldUserGroupName"); //$NON-NLS-1$
        String newUserGroupName = (String) getParamData().get("newUserGroupName"); //$NON-NLS-1$
        
        UserGroupController userController = new UserGroupController();
        // Failure comes back as a non-empty text rather than an exception, and that text goes to
        // the client unchanged.
        String message = userController.setUserGroupName(project, oldUserGroupName, newUserGroupName);
        
        if (!message.isEmpty())
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", message); //$NON-NLS-1$
            Activator.getLogger().error("PAS_modifyUserGroupNameInCDU::startCommand() - PAS property set incorrectly."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_modifyUserGroupNameInCDU::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }
        
        result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
        result.put("MethodMessage", "Successful update of users name"); //$NON-NLS-1$ //$NON-NLS-2$
        
        return result;
    }

    @Override
    public String getCommandNamespace()
    {
        // Requests are routed to this command by this exact string.
        return "pas.server.api.offline.modifyUserGroupNameInCDU"; //$NON-NLS-1$
    }

}
