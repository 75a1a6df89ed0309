/*
 * Offline API command that deploys a Visu program from a configuration file onto a named device of
 * the active project. execute reads the file path and device name from the request parameters, and
 * deployVisuProgram resolves the device's Visu resource and hands it with the file to
 * VisuDeploymentUtils. The returned DeployVisuProgramResult becomes a MethodResult/MethodMessage
 * map in the same way as in the delete command.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.visu.logic.DeployVisuProgramResult;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * PAS_deployVisuProgram provides API to deploy Visu program
 *
 */
public class PAS_deployVisuProgram extends AbstractPasVisuCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deployvisuprogram";
	}

	@Override
	protected Map<String, Object> execute() {
		Map<String, Object> methodResult = new HashMap<>();
		// Both keys are case sensitive and differ in style, "configFilePath" against "DeviceName",
		// so callers must send them exactly as written here.
		String configFilePath = (String) getParamData().get("configFilePath");
		String deviceName = (String) getParamData().get("DeviceName");
		DeployVisuProgramResult result = deployVisuProgram(deviceName, configFilePath);
		if (result == DeployVisuProgramResult.SUCCESS) {
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");
		} else {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", result.getMessage());
		}
		return methodResult;
	}

	private DeployVisuProgramResult deployVisuProgram(String deviceName, String configFilePath) {
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IOPCDevice device = getDeviceFromProject(activeProject, deviceName);
		VisuResource vResource = VisuDeploymentUtils.getVisuResource(device);
		// A null configFilePath makes the File constructor throw NullPointerException before any
		// deployment is attempted.
		File configFile = new File(configFilePath);
		// an already deployed program gets replaced; a device without a Visu resource is refused by the deployment
		boolean replaceDeployment = vResource != null && vResource.getVisuProgram() != null;
		// The name is fixed, so every deployment through this command uses Visu_Program_1 whatever
		// the config file holds.
		String programName = "Visu_Program_1";
		return VisuDeploymentUtils.deployVisuProgram(vResource, configFile, replaceDeployment, programName);
	}
}
