/*
 * Deletes the project manager's active project together with its files on disk and reports the
 * outcome. Any exception thrown during the delete becomes MethodResult false carrying the
 * exception message. inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_deleteProjectDynamic extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deleteproject";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_Dynamic_createProjectDynamic :: startCommand () method.");

		// Get method parameters
		String path = (String) getParamData().get("Path");

		Map<String, Object> methodResult = new HashMap<>();		

		// Delete the active project
		try {
			System.err.println("Stating delete project command");
			// No null check is made on the active project, so what happens when none is active is
			// decided by deleteProject. Any exception it throws is caught below.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// The second argument is fixed at true, unlike the active-project delete command,
			// which takes it from a parameter.
			PlatformLogicPlugin.getProjectManager().deleteProject(pasProject,true);
			
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getLogger().debug("PAS_Dynamic_deleteProjectDynamic :: Delete Project Failed");
			methodResult.put("MethodResult", false);
			// The raw exception message is returned to the caller, and it is null for exceptions
			// created without one.
			methodResult.put("MethodMessage", e.getMessage());
		}

		System.err.println("ALL OK");
		Activator.getLogger().debug("End PAS_Dynamic_deleteProjectDynamic :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
