/*
 * Sets up throwaway projects in a fixed folder under the system temp directory and changes project
 * state through the workspace editing domain. createProject first clears any same-named project,
 * from the project manager and from disk via deleteDir, then creates a fresh one and makes it
 * active. setProjectActive wraps the model change in an undoable operation so it runs in a
 * transaction.
 */
package com.dravera.platform.runtime.integration.utils;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.io.File;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PlatformIntegrationUtils {

	public static TransactionalEditingDomain getTransactionalEditingDomain() {
		return PlatformTransactionUtils.getWorkspaceEditingDomain();
	}

	public static IPasProject createProject() throws PASException {
		// The millisecond timestamp gives each call a distinct name unless two calls fall within
		// the same millisecond.
		return createProject("Project " + System.currentTimeMillis());
	}

	public static String getRootDirForProjects() {
		// createProject uses this folder both as the create location and as the place to wipe
		// stale project folders.
		return new File(System.getProperty("java.io.tmpdir"), "pasIntegrationTests").getPath();
	}

	public static IPasProject createProject(String _projectName) {
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = man.getProjectByName(_projectName);
		if (pasProject != null) {
			// The registered project is removed first, then its folder, so the create call below
			// starts from an empty location.
			man.deleteProject(pasProject, false);
			File projDir = new File(getRootDirForProjects(), _projectName);
			if (projDir.exists()) {
				deleteDir(projDir);
			}
		} else {
			// Even with no registered project, a leftover folder from an earlier run is wiped.
			File projDir = new File(getRootDirForProjects(), _projectName);
			if (projDir.exists()) {
				deleteDir(projDir);
			}
		}

		pasProject = man.createProject(getRootDirForProjects(), _projectName, true, "", "");
		man.setProjectActive(pasProject);

		System.out.println("DDT Project files will be created in:\n" + pasProject.getFolder("src").getLocation().toOSString());

		return pasProject;
	}

	/**
	 * Deletes children depth-first because File.delete fails on a non-empty directory; stops with
	 * false at the first failure, and returns true for a missing path.
	 */
	public static boolean deleteDir(File dir) {
		if (!dir.exists())
			return true;
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
	
	public static void setProjectActive(Project project, final boolean active) {
		try {
			IUndoableOperation operation = new PASAbstractEMFOperation(getTransactionalEditingDomain(), "Set Project as active") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					project.setActive(active);
					return Status.OK_STATUS;
				}
			};
			try {
				// Runs directly, with no progress monitor or adaptable and no operation history.
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		} catch (Exception e) {
			// Failures are only logged and printed, so callers cannot tell whether the flag
			// changed.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
}
