/*
 * Sets the value of a deployment task through DeploymentController as an API command. Resource
 * chooses the safety type, ignoring case: "ST" maps to Safetytype.STANDARD and "FS" to
 * Safetytype.SAFE. Anything else returns a failure naming both codes, before the project is
 * touched. DeviceName, TaskName and TaskValue are then passed unchecked to the controller of the
 * active PAS project, and any exception there becomes MethodResult false with its message.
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
 * Sets the value for task used for deployment
 * 
 * @category PAS-C IEC 61131-3 INTEGRATION
 */
public class PAS_setTaskValue extends BasePASAPICommand{

	/**
	 * These codes are matched against Resource ignoring case, and they are repeated in the
	 * rejection message.
	 */
	private final String FS_RESOURCE = "FS";
	private final String ST_RESOURCE = "ST";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.setTaskValue";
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
		Activator.getLogger().debug("PAS_setTaskValue::startCommand() - Start.");
		
		// Resource must be non-null, because it is compared before the try block. A missing one
		// throws NullPointerException out of startCommand rather than returning a result map.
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
			
			Activator.getLogger().debug("PAS_setTaskValue::startCommand() - "+message);
			Activator.getLogger().debug("PAS_setTaskValue::startCommand() - Finish.");
			
			return result;
		}
		
		// None of these three is checked here, and TaskValue is handed to setTaskValue as text
		// with no conversion.
		String deviceName = (String) this.getParamData().get("DeviceName");
		String taskName = (String) this.getParamData().get("TaskName");
		String taskValue = (String) this.getParamData().get("TaskValue");
		
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// The controller is obtained inside the try block, so a failure to get it is reported
			// like any failure in setTaskValue.
			DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
			deploymentController.setTaskValue(deviceName, safetyType, taskName, taskValue);
			
			result.put ("MethodResult", true);
			result.put ("MethodMessage", "");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			
			e.printStackTrace();
			
			result.put ("MethodResult", false);
			result.put ("MethodMessage", e.getMessage());
		}
		Activator.getLogger().debug("PAS_setTaskValue::startCommand() - Finish.");
		return result;
	}


	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
