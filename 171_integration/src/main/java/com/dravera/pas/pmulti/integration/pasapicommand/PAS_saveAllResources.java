package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * API command that saves all resources of the active project, the multi program's pages and
 * containers with them. An IOException gives MethodResult false with its message.
 */
public class PAS_saveAllResources extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.saveAllResources";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		try {
			ProjectUtils.getActivePasProject().saveAllResources();
			methodResult.put("MethodResult", true);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
