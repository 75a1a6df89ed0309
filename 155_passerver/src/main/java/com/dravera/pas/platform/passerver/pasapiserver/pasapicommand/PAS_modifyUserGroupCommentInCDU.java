/*
 * Handles the offline API request that sets the comment of the user group "groupName" in the
 * active project to "comment". UserGroupController makes the change and returns an error text,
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

public class PAS_modifyUserGroupCommentInCDU extends BasePASAPICommand
{

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_modifyUserGroupCommentInCDU - Start."); //$NON-NLS-1$
        Map<String, Object> result = new HashMap<>();
        
        // Works only on the active project; if there is none, the request fails before any
        // parameters are read.
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        if (project == null)
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "No active project found."); //$NON-NLS-1$ //$NON-NLS-2$
            Activator.getLogger().error("PAS_modifyUserGroupCommentInCDU::startCommand() - No active project found."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_modifyUserGroupCommentInCDU::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }
        
        String groupName = (String) getParamData().get("groupName"); //$NON-NLS-1$
        String comment = (String) getParamData().get("comment"); //$NON-NLS-1$
        
        UserGroupController userController = new UserGroupController();
        // The controller reports failure through its return value, not an exception, and the text
        // goes to the client unchanged.
        String message = userController.setUserGroupComment(project, groupName, comment);

        if (!message.isEmpty())
        {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", message); //$NON-NLS-1$
            Activator.getLogger().error("PAS_modifyUserGroupCommentInCDU::startCommand() - PAS property set incorrectly."); //$NON-NLS-1$
            Activator.getLogger().debug("PAS_modifyUserGroupCommentInCDU::startCommand() - Finish."); //$NON-NLS-1$
            return result;
        }
        
        result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
        result.put("MethodMessage", "Successful update of users name"); //$NON-NLS-1$ //$NON-NLS-2$
        
        return result;
    }

    @Override
    public String getCommandNamespace()
    {
        // Requests reach this command only under this exact namespace string, which clients must
        // send as written.
        return "pas.server.api.offline.modifyUserGroupeCommentInCDU"; //$NON-NLS-1$
    }

}
