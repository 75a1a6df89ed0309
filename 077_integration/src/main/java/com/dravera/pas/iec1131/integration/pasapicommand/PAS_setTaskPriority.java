/*
 * Sets the priority of a deployment task through DeploymentController as an API command. Input is
 * checked in two steps before the project is touched. First, Resource "ST" or "FS" selects
 * Safetytype.STANDARD or SAFE. Then TaskPriority LOW, MEDIUM or HIGH is turned into a number.
 * Either mismatch returns a failure naming the accepted words, and both steps ignore case. Only
 * then are DeviceName and TaskName passed, with that number, to the controller of the active PAS
 * project.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the priority for task used for deployment
 * 
 * @category PAS-C IEC 61131-3 INTEGRATION
 */
public class PAS_setTaskPriority extends BasePASAPICommand{

	private final String FS_RESOURCE = "FS";
	private final String ST_RESOURCE = "ST";
	
	/**
	 * These are public, so callers can refer to the accepted priority words; the rejection message
	 * quotes them as well.
	 */
	public static final String LOW_PRIORITY = "LOW";
	public static final String MEDIUM_PRIORITY = "MEDIUM";
	public static final String HIGH_PRIORITY = "HIGH";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.setTaskPriority";
	}
	
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr){
		return super.initialise(paramData, mgr);
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_setTaskPriority::startCommand() - Start.");
		
		// Resource must be present, because it is compared with equalsIgnoreCase before any try
		// block. A null here leaves startCommand as NullPointerException instead of a result map.
		String resource = (String) this.getParamData().get("Resource");
		Safetytype safetyType = null;
		if (resource.equalsIgnoreCase(ST_RESOURCE)){
			safetyType = Safetytype.STANDARD;
		}
		else if (resource.equalsIgnoreCase(FS_RESOURCE)){
			safetyType = Safetytype.SAFE;
		}
		else{
			Map<String, Object> result = new HashMap<String, Object>();
			
			String message = resource+" is an invalid resource type. "+
					 "It can either be "+FS_RESOURCE+" or "+ST_RESOURCE+".";
			
			result.put ("MethodResult", false);
			result.put ("MethodMessage", message);
			
			Activator.getLogger().debug("PAS_setTaskPriority::startCommand() - "+message);
			Activator.getLogger().debug("PAS_setTaskPriority::startCommand() - Finish.");
			
			return result;
		}
		
		// TaskPriority must also be non-null, since it too is compared before any try block.
		String taskPriority = (String) this.getParamData().get("TaskPriority");
		// -1 is only a starting value: every path that reaches the controller replaces it with 7,
		// 4 or 1.
		int priority = -1;
		
		// Higher priority words map to smaller numbers. For example, "high" matches HIGH and
		// yields 1, "Low" yields 7, and "urgent" falls through to the rejection below.
		if (taskPriority.equalsIgnoreCase(LOW_PRIORITY)){
			priority = 7;
		}
		else if (taskPriority.equalsIgnoreCase(MEDIUM_PRIORITY)){
			priority = 4;
		}
		else if (taskPriority.equalsIgnoreCase(HIGH_PRIORITY)){
			priority = 1;
		}
		else{
			Map<String, Object> result = new HashMap<String, Object>();
			
			// For example, "urgent" gives "urgent is an invalid task priority. It can be either
			// LOW, MEDIUM or HIGH."
			String message = taskPriority+" is an invalid task priority. "+
					 "It can be either "+LOW_PRIORITY+", "+MEDIUM_PRIORITY+" or "+HIGH_PRIORITY+".";
			
			result.put ("MethodResult", false);
			result.put ("MethodMessage", message);
			
			Activator.getLogger().debug("PAS_setTaskPriority::startCommand() - "+message);
			Activator.getLogger().debug("PAS_setTaskPriority::startCommand() - Finish.");
			
			return result;
		}
		
		String deviceName = (String) this.getParamData().get("DeviceName");
		String taskName = (String) this.getParamData().get("TaskName");
		
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
			// An exception from obtaining the controller or from setting the priority becomes
			// MethodResult false with the exception's message.
			deploymentController.setTaskPriority(deviceName, safetyType, taskName, priority);
			
			result.put ("MethodResult", true);
			result.put ("MethodMessage", "");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			
			e.printStackTrace();
			
			result.put ("MethodResult", false);
			result.put ("MethodMessage", e.getMessage());
		}
		Activator.getLogger().debug("PAS_setTaskPriority::startCommand() - Finish.");
		return result;
	}


	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
