/*
 * Returns the properties of one task on a device's safe or standard resource through the PAS API.
 * startCommand first maps the Resource parameter to a safety type and rejects anything other than
 * FS or ST. It then asks the active project's deployment controller for the task's properties and
 * adds MethodResult and MethodMessage to the returned map. A PASException is logged and reported
 * as MethodResult false with its message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.exception.PASException;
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
 * This class implements the PAS API command to get task properties for a Task on
 * a device in a task deployment model.
 */
public class PAS_getTaskProperties extends BasePASAPICommand {

	/**
	 * Resource codes accepted from the Resource parameter, compared without regard to case.
	 */
	private final String FS_RESOURCE = "FS";
	private final String ST_RESOURCE = "ST";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.getTaskProperties"; //$NON-NLS-1$
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager manager) {
		return super.initialise(paramData, manager);
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> readParamsData) {

		return null;
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_getTaskProperties::startCommand() - Start.");

		String resource = (String) getParamData().get("Resource"); // $NON-NLS-1$

		Safetytype safetyType = null;
		// Calling equalsIgnoreCase on the constant means a missing Resource just fails the match.
		// For example, "fs" selects SAFE, while null falls to the error branch and is reported as
		// "null is an invalid resource type".
		if (ST_RESOURCE.equalsIgnoreCase(resource)) {
			safetyType = Safetytype.STANDARD;
		} else if (FS_RESOURCE.equalsIgnoreCase(resource)) {
			safetyType = Safetytype.SAFE;
		} else {
			Map<String, Object> result = new HashMap<>();
			String message = resource + " is an invalid resource type. It can either be FS or ST.";
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_getTaskProperties::startCommand() - " + message);
			Activator.getLogger().debug("PAS_getTaskProperties::startCommand() - Finish.");
			return result;
		}

		String deviceName = (String) getParamData().get("DeviceName"); // $NON-NLS-1$
		String taskName = (String) getParamData().get("TaskName"); // $NON-NLS-1$

		// Starts as an empty map, so the catch block has a map to write into if an exception is
		// thrown before the controller returns.
		Map<String, Object> result = new HashMap<>();
		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
			// The controller's map replaces the empty one, and the status keys are then added into
			// it.
			result = deploymentController.getTaskProperties(deviceName, safetyType, taskName);
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", "");
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", e.getMessage());
		}

		Activator.getLogger().debug("PAS_getTaskProperties::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> overrides) {
		return null;
	}

}
