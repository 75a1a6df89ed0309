/*
 * Returns the CRCs of one program in a named project. The project is found by a case-insensitive
 * name match over all loaded projects, and the program is then looked up in it by name. CRCUtils
 * supplies both the code CRC and the hierarchy CRC. Each missing input ends the call early with
 * MethodResult false and a message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_calculateCRC extends PAS_POUProtection{

	// Exception messages
	private static String PROJECT_DOES_NOT_EXIST = "The project does not exist";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.calculateCRC";
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_calculateCRC :: startCommand () method.");
		
		Map<String, Object> methodResult =  new HashMap<String, Object>();
											
		// Initialise parameters
		_errorMsg = "";
		
		try {
			// Both ProjectName and PouName must be present; an empty string still passes this
			// check.
			if(getParamData().get("ProjectName") == null || getParamData().get("PouName") == null) {				
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);						
				return methodResult;
			}			
			
			// check if the project exists
			Project project = this.getProject();			
			if(project == null) {								
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PROJECT_DOES_NOT_EXIST);
				return methodResult;
			}
						
			// Get the POU from the project
			String pouName = (String)getParamData().get("PouName");
			Program pou = ProjectNavigation.getPOU(project, pouName);						
			if(pou == null) {							
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);
				return methodResult;
			}	
			
			// Calculate the POU crc
			methodResult.put("MethodResult", true);
			IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(pou);
			methodResult.put("CRC", crc.getCodeCrc());
			methodResult.put("HIERCRC", crc.getHierCrc());
			methodResult.put("MethodMessage", _errorMsg);					
			
			Activator.getLogger().debug("End PAS_calculateCRC :: startCommand () method.");

		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);			
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}
	
	private Project getProject() {
		
		// Returns the model of the first project whose name matches ProjectName ignoring case, so
		// "demo" matches "Demo". Returns null when no project matches.
		String projectName = (String)getParamData().get("ProjectName");
									
		Project project = null;
		List<IPasProject> pasProjects = PlatformLogicPlugin.getProjectManager().getProjects();
		// Check if the project exists in the system
		for(IPasProject pasProject : pasProjects) {
			if(pasProject.getName().equalsIgnoreCase(projectName)) {
				project = pasProject.getModel();
				break;
			}
		}
		return project;
	}
	
	
}
