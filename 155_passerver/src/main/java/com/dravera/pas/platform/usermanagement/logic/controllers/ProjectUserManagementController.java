package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The user database of a project (its ProjectUserManagement child) and the changes made to it:
 * each change runs as a command of the project's editing domain and the database is saved after.
 */
public final class ProjectUserManagementController {

	private ProjectUserManagementController() {
	}

	/**
	 * @return the project's user database; a project that has none gets the predefined one, the
	 *         FS and ST users in their groups, without a password yet (the first login sets it)
	 */
	public static ProjectUserManagement getProjectDatabase(IPasProject project) {
		Project model = project.getModel();
		ProjectUserManagement database = UserManagementLogicUtils.findUserDatabase(model);
		if (database == null && model != null) {
			UserManagementLogicUtils.configureFS_STUsers(project, "", true, "", null); //$NON-NLS-1$ //$NON-NLS-2$
			database = UserManagementLogicUtils.findUserDatabase(model);
		}
		return database;
	}

	/**
	 * Runs the change on the project's user database in a command of its editing domain and
	 * saves the database.
	 */
	static void change(IPasProject project, ProjectUserManagement database, String label, final Runnable change) {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		domain.getCommandStack().execute(new RecordingCommand(domain, label) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
		PlatformLogicPlugin.getProjectManager().saveResourceOf(database);
	}
}
