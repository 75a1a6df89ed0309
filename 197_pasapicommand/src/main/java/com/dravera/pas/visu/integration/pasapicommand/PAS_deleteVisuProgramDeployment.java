/*
 * Offline API command that removes the Visu program deployed for a named device in the active
 * project. execute reads the device name from the request parameters, and the private helper
 * resolves project, device and Visu resource in that order before asking VisuDeploymentUtils to
 * undeploy. execute then turns the returned DeployVisuProgramResult into a
 * MethodResult/MethodMessage map.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.visu.logic.DeployVisuProgramResult;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.util.HashMap;
import java.util.Map;

/**
 * PAS_deleteVisuProgramDeployment provides API to delete Visu program
 * deployment
 *
 */
public class PAS_deleteVisuProgramDeployment extends AbstractPasVisuCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deletevisuprogramdeployment";
	}

	@Override
	protected Map<String, Object> execute() {
		Map<String, Object> methodResult = new HashMap<>();
		// The key is case sensitive and the value is cast, so a non-String value under
		// "DeviceName" makes this throw ClassCastException.
		String deviceName = (String) getParamData().get("DeviceName");
		DeployVisuProgramResult result = deleteVisuProgramDeployment(deviceName);
		// Success carries an empty message; any other result passes its own message back to the
		// caller.
		if (result == DeployVisuProgramResult.SUCCESS) {
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");
		} else {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", result.getMessage());
		}
		return methodResult;
	}

	private DeployVisuProgramResult deleteVisuProgramDeployment(String deviceName) {
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IOPCDevice device = getDeviceFromProject(activeProject, deviceName);
		VisuResource vResource = VisuDeploymentUtils.getVisuResource(device);
		return VisuDeploymentUtils.undeploy(vResource);
	}
}
