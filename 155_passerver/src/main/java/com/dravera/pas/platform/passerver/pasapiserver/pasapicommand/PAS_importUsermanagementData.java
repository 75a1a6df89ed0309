/*
 * Loads user-management data from a file into the active project's database and saves it.
 * startCommand checks for an active project, then for a filePath parameter naming an existing
 * file. With both present, the import controller reads the file into the project database, and the
 * project manager saves that database. The text the controller returns decides the outcome: empty
 * means success, anything else is sent back as the failure message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.ExportImportUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAS_importUsermanagementData extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.importUsermanagementData";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_importUsermanagementData::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>(); //$NON-NLS-1$
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", "No active project found."); //$NON-NLS-1$
			Activator.getLogger().error("PAS_importUsermanagementData::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_importUsermanagementData::startCommand() - Finish.");
			return result;
		}
		String filePath = (String) getParamData().get("filePath"); //$NON-NLS-1$
		String importResult = ""; //$NON-NLS-1$
		try {
			// A missing parameter, a directory, or a path that does not exist all give the same
			// "Invalid file path" message, and the database is not touched.
			if(filePath == null || !new File(filePath).isFile()) {
				importResult = "Invalid file path"; //$NON-NLS-1$
			}else {
				ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);
				importResult = ExportImportUserManagementController.importData(filePath, project, projectDatabase);
				// Saving follows every import call, whatever text importData returned.
				PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		// importData's return is read as an error message, so it must not be null, since isEmpty
		// is called on it.
		if(!importResult.isEmpty()) {
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", importResult); //$NON-NLS-1$
		} else {
			result.put("MethodResult", true); //$NON-NLS-1$
			result.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

}
