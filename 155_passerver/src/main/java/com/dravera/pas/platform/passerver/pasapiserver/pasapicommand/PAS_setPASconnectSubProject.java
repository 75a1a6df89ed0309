/*
 * Handles the offline setPASconnectSubProject command, which marks the active PAS project as part
 * of a PASconnect project or returns it to standalone. All project properties are read and written
 * through PASconnectUtils. When joining, the version is checked and stored, the sub-project flag
 * is set, and an exchange folder is stored and then read back to confirm it. When leaving, the
 * version is cleared, the flag is reset, and the flag is read back. The outcome is returned in
 * MethodResult and MethodMessage; inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sets or removes the PAS project property to indicate that the PAS project is a 
 * sub-project of a PASConnect project.
 * 
 */
public class PAS_setPASconnectSubProject extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
    	return "pas.server.api.offline.setPASconnectSubProject";
    }

    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data)
    {
    	return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
    	Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Start.");
        Map<String, Object> result = new HashMap<String, Object>();
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // Without an active project nothing is changed and the parameters are not read.
        if (project == null)
        {
            result.put("MethodResult", false);
            result.put("MethodMessage", "No active project found.");
            Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - No active project found.");
            Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
        }
        else
        {
        	// Inputs
        	boolean partOfPASconnect = (Boolean)this.getParamData().get("partOfPASconnect");
        	String sharedDirLocation = (String)this.getParamData().get("sharedDirLocation");
        	String version = (String)this.getParamData().get("versionNumber");
        	
        	// Every path inside this joining branch returns, so the read-back check after the
        	// if/else only runs when leaving PASconnect.
        	if (partOfPASconnect) 
        	{
        		// only want versions 1.2.1 or 1.3.0
        		if (!(version.equalsIgnoreCase("1.2.1") || version.equalsIgnoreCase("1.3.0"))) {
                   result.put("MethodResult", false);
                   result.put("MethodMessage", "Failed to set version as incorrect.  Version should be either 1.2.1" +
                   		"or 1.3.0");
                   Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - PASconnect " +
                   "property set incorrectly.");
                   Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
                   return result;
        		}
        		else {
	                // The version is compared without regard to case, and the caller's string is
	                // stored exactly as given.
	                PASconnectUtils.setPASconnectVersion(project, version);
	        	}
        		
            	// partOfPASconnect is true on this path, so this call always sets the sub-project
            	// flag.
            	PASconnectUtils.setPASconnectSubProject(project, partOfPASconnect);
            	
            	// This if has no braces, and the whole if/else below is its body, so a folder
            	// supplied by the caller skips the default. For example, version 1.3.0 with an
            	// empty folder gives the project directory, then the separator, then
            	// PASconnectExchange.
            	if (sharedDirLocation == null || sharedDirLocation.equalsIgnoreCase("")) 
            		// fall back to a default folder:
            		// the shared default for version 1.2.1, otherwise one inside the project
            		if (version.equalsIgnoreCase("1.2.1"))
            		{
            			sharedDirLocation = PASconnectUtils.DEFAULT_PASCONNECT_EXCHANGE_FOLDER;
            		}
            		else
            		{
            			sharedDirLocation = project.getProjectDirectory() + 
                    	File.separator +
                    	"PASconnectExchange";
            		}
                	
            	
            	// The stored folder is read back and compared ignoring case. If it differs,
            	// failure is reported even though the version and flag were already written.
            	PASconnectUtils.setPASconnectExchangeFolder(project, sharedDirLocation);
            	if (PASconnectUtils.getPASconnectExchangeFolder(project).equalsIgnoreCase(sharedDirLocation))
            	{
            		// success!
            		result.put("MethodResult", true);
                    result.put("MethodMessage", "Successful in setting PAS as part of PASconnect Sub Project");
                    
                    return result;
            	}
            	else
            	{
                    result.put("MethodResult", false);
                    result.put("MethodMessage", "Failed to set PASconnect shared Directory Location");
                    Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - PASconnect " +
                    		"property set incorrectly.");
                    Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
                    return result;
            	}
        	} 
        	else 
        	{
            	// Passing null clears the stored version before the flag is reset.
            	PASconnectUtils.setPASconnectVersion(project, null);
            	PASconnectUtils.setPASconnectSubProject(project, partOfPASconnect);
        	}
            // The flag is read back to confirm the store took effect, and the failure message
            // depends on which state was requested.
            if (PASconnectUtils.isPASconnectSubProject(project) != partOfPASconnect)
            {
                result.put("MethodResult", false);
            	if (partOfPASconnect)
            	{
            		result.put("MethodMessage", "Command failed to set PAS (property) as part of a PASConnect " +
            				"Sub Project ");
            	}
            	else
            	{
            		result.put("MethodMessage", "Command failed to set PAS (property) back to standalone");
            	}
            	Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - PAS property set incorrectly.");
    	        Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
            }
            else
            {
                result.put("MethodResult", true);
            	result.put("MethodMessage", "Successful in setting PAS Project property");
            }
        }
        return result;
    }

    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data)
    {
        return null;
    }


}
