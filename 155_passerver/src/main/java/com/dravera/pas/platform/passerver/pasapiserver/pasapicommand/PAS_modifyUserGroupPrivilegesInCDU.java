/*
 * Handles the offline API request that sets the privileges of the user group "userGroupName" in
 * the active project to the IDs listed in "privilegeIds". UserGroupController applies them and
 * returns an error text, where an empty string means success. Any other text is returned as
 * MethodMessage with MethodResult FALSE.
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

public class PAS_modifyUserGroupPrivilegesInCDU extends BasePASAPICommand
{

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_modifyUserGroupPrivilegesInCDU - Start."); //$NON-NLS-1$
        Map<String, Object> result = new HashMap<>();
        
        // Works only on the active project; if there is none, the request fails before any
        // parameters are read.
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        if (project == null)
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "No active project found."); //$NON-NLS-1$ //$NON-NLS-2$
            Activator.getLogger().error("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - No active project found."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }
        
        String userGroupName = (String) getParamData().get("userGroupName"); //$NON-NLS-1$
        // The unchecked cast throws ClassCastException here only if the value is not an ArrayList.
        // Elements of another type are not caught until something reads them as Integer.
        @SuppressWarnings("unchecked")
        ArrayList<Integer> privilegeIds = (ArrayList<Integer>) getParamData().get("privilegeIds"); //$NON-NLS-1$
        
        UserGroupController userController = new UserGroupController();
        // Failure comes back as a non-empty text rather than an exception, and that text goes to
        // the client unchanged.
        String message = userController.setUserGroupPrivileges(project, userGroupName, privilegeIds);

        if (!message.isEmpty())
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", message); //$NON-NLS-1$
            Activator.getLogger().error("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - PAS property set incorrectly."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }
        
        result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
        result.put("MethodMessage", "Successful update of usergroups privileges"); //$NON-NLS-1$ //$NON-NLS-2$
        
        return result;
    }
    
    @Override
    public String getCommandNamespace()
    {
        // Requests are routed to this command by this exact string.
        return "pas.server.api.offline.modifyUserGroupPrivilegesInCDU"; //$NON-NLS-1$
    }

}
