/*
 * Handles the offline setPasswordPolicy command, which validates three integer limits and stores
 * them as the active project's password policy. The checks run in a fixed order, and only the
 * first failure is reported. Each value must first lie in 0 to 127; then PasswordPolicyController
 * judges the length against the two counts, and the two counts together. Only when every check
 * passes is the policy written to the project's user-management database, with each value
 * converted to a string.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the sibling commands, this class does not override inspectCommand or stopCommand, so the
 * BasePASAPICommand versions apply.
 */
public class PAS_setPasswordPolicy extends BasePASAPICommand
{
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.setPasswordPolicy";
	}

	@Override
	public Map<String, Object> startCommand()
	{
        Activator.getLogger().debug("PAS_setPasswordPolicy::startCommand() - Start.");
        
		Map<String, Object> result = new HashMap<String, Object>();

        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // With no active project the parameters are not read and no policy is changed.
        if (project == null)
        {
            result.put("MethodResult", false);
            result.put("MethodMessage", "No active project found.");
            Activator.getLogger().error("PAS_setPasswordPolicy::startCommand() - No active project found.");
            Activator.getLogger().debug("PAS_setPasswordPolicy::startCommand() - Finish.");
        }
        else
        {
            
            // Each value is cast to Integer and unboxed, so the caller must send whole numbers,
            // not numeric strings.
            int minPasswordLength = (Integer) this.getParamData().get("minPasswordLength");
            int minNumberCount = (Integer) this.getParamData().get("minNumberCount");
            int minSpecialCharCount = (Integer) this.getParamData().get("minSpecialCharCount");
            
            //---------------------
            //Check if in range
            //---------------------
            if (minPasswordLength < 0 || minPasswordLength > 127)
            {
                result.put("MethodResult", false);
                result.put("MethodMessage", "Minimum password length must be a value between 0 and 127");
            }
            else if (minNumberCount < 0 || minNumberCount > 127)
            {
                result.put("MethodResult", false);
                result.put("MethodMessage", "Minimum number count must be a value between 0 and 127");
            }
            else if (minSpecialCharCount < 0 || minSpecialCharCount > 127)
            {
                result.put("MethodResult", false);
                result.put("MethodMessage", "Minimum special character count must be a value between 0 and 127");
            }
            //---------------------
            //Check sensible values
            //---------------------
            else if (PasswordPolicyController.minPasswordLengthTooSmall(
                    minPasswordLength, 
                    minNumberCount, 
                    minSpecialCharCount))
            {
                result.put("MethodResult", false);
                result.put("MethodMessage", "Minimum password length must be larger than the number count and special character count combined");
            }
            else if (PasswordPolicyController.policyContainsTooManyNumbersAndSpecialChars(
            		minNumberCount, 
            		minSpecialCharCount))
            {
                result.put("MethodResult", false);
                result.put("MethodMessage", "Minimum number count and minimum special character count added together must be a below 127");
            }
            //If everything ok - update policy
            else
            {
                // The database handle comes from ProjectUserManagementController for the same
                // project. The limits are passed as decimal strings, so 8 becomes "8".
                PasswordPolicyController.setPasswordPolicy(
                		project, 
                        ProjectUserManagementController.getProjectDatabase(project), 
                        String.valueOf(minPasswordLength), 
                        String.valueOf(minNumberCount), 
                        String.valueOf(minSpecialCharCount));
                // Nothing is read back, so success means only that setPasswordPolicy returned
                // without throwing.
                result.put("MethodResult", true);
                result.put("MethodMessage", "");
            }
        }
        return result;
	}
}
