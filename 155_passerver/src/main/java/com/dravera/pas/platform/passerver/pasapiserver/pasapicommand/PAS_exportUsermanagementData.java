/*
 * Writes the active project's user-management database to a file whose folder and name come from
 * the command parameters. startCommand reads filePath and fileName from the parameter map given at
 * initialisation. It fills in a default file name from the project when none is given, joins
 * folder and name, and passes the project database and that path to the export controller. A
 * missing project is reported in the result map, but export failures are logged and rethrown.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.ExportImportUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAS_exportUsermanagementData extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.exportUsermanagementData";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_exportUsermanagementData::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>(); //$NON-NLS-1$
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", "No active project found."); //$NON-NLS-1$
			Activator.getLogger().error("PAS_exportUsermanagementData::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_exportUsermanagementData::startCommand() - Finish.");
			return result;
		}
		// filePath is not checked; with java.io.File a null parent makes the path just the file
		// name, e.g. null and "users.xml" give "users.xml".
		String filePath = (String) getParamData().get("filePath"); //$NON-NLS-1$
		String fileName = (String) getParamData().get("fileName");//$NON-NLS-1$
		// An empty name is treated the same as a missing one.
		if(fileName == null || fileName.isEmpty()) {
			fileName = ExportImportUserManagementController.setDefaultFileName(project);
		}

		String fullPath = new File(filePath, fileName).getPath();
		try {
			ExportImportUserManagementController.exportData(ProjectUserManagementController.getProjectDatabase(project),fullPath);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		result.put("MethodResult", true); //$NON-NLS-1$
		
		result.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}
}
