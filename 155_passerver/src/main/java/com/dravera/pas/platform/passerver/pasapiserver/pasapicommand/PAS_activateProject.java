/*
 * Handles the API request that makes a named project the active one. startCommand reads the
 * "ProjectName" parameter, looks the project up through the platform project manager and asks the
 * manager to activate it. The outcome is reported as a map with a Boolean "MethodResult" and a
 * String "MethodMessage". inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_activateProject extends BasePASAPICommand
{
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.project.activeProject"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        // nothing to do here
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        // nothing to do here
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_activateProject::startCommand() - Start."); //$NON-NLS-1$
        // get the project name to pass it to the command
        String projectName = (String)getParamData().get("ProjectName"); //$NON-NLS-1$
        Map<String, Object> result = new HashMap<String, Object>();
        IProjectManager projManager = PlatformLogicPlugin.getProjectManager();
        // An unknown name gives FALSE with the name followed by " does not exist.", for example
        // "Demo does not exist.", and activation is not attempted.
        IPasProject project = projManager.getProjectByName(projectName);
        if (project == null) {
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", projectName + " does not exist."); //$NON-NLS-1$
        } else {
            try {
                // Activation can fail in two ways. A RuntimeException is logged and reported as a
                // failure to lock the project. A PASException is reported as the project already
                // being locked, with the lock holder's name read from the concrete PasProject.
                projManager.activateProject(project);
                // Success replies with TRUE and an empty message.
                result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
                result.put("MethodMessage", ""); //$NON-NLS-1$
            }
            catch (RuntimeException re) {
                ExceptionLogger.logException(re);
                result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
                result.put("MethodMessage", "Unable to lock the specified project."); //$NON-NLS-1$
            } catch (PASException pe) {
                ExceptionLogger.logException(pe);
                result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
                result.put("MethodMessage", "The specified project is already lockded by " + ((PasProject)project).getLockedByUserName()); //$NON-NLS-1$
            }
        }
        Activator.getLogger().debug("PAS_activateProject::startCommand() - Finish."); //$NON-NLS-1$
        return result;
    }
}
