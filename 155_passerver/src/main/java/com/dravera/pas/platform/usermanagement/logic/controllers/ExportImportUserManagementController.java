package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Writes the users and user groups of a project's user database to a file (XMI, passwords as
 * their salted hashes) and reads such a file into a user database: a user or group of a name the
 * database holds is updated, the others are added.
 */
public final class ExportImportUserManagementController {

	private ExportImportUserManagementController() {
	}

	/**
	 * @return the file name an export gets when none is given: the project's name with
	 *         "_UserManagement.xmi"
	 */
	public static String setDefaultFileName(IPasProject project) {
		return project.getName() + "_UserManagement.xmi"; //$NON-NLS-1$
	}

	public static void exportData(ProjectUserManagement database, String fullPath) throws IOException {
		Resource resource = new XMIResourceImpl(URI.createFileURI(fullPath));
		resource.getContents().add(EcoreUtil.copy(database.getProjectInternalDatabase()));
		resource.save(null);
	}

	/**
	 * @return an empty string when the file was read into the database, else why not
	 */
	public static String importData(String filePath, IPasProject project, final ProjectUserManagement database)
			throws IOException {
		UserManagementPackage.eINSTANCE.getName();
		Resource resource = new XMIResourceImpl(URI.createFileURI(filePath));
		try {
			resource.load(null);
		} catch (IOException e) {
			return "The file " + filePath + " cannot be read: " + e.getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof ProjectInternalUserDatabase)) {
			return "The file " + filePath + " holds no user management data."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		final ProjectInternalUserDatabase imported = (ProjectInternalUserDatabase) resource.getContents().get(0);
		ProjectUserManagementController.change(project, database, "Import user management data", () -> { //$NON-NLS-1$
			ProjectInternalUserDatabase target = database.getProjectInternalDatabase();
			for (UserGroup group : new ArrayList<>(imported.getUserGroup())) {
				UserGroup existing = UserGroupController.searchForUserGroup(database, group.getName());
				if (existing == null) {
					target.getUserGroup().add(group);
				} else {
					existing.setDescription(group.getDescription());
				}
			}
			List<DefinedUser> users = new ArrayList<>(imported.getUsers());
			for (DefinedUser user : users) {
				UserGroup group = user.getUserGroup() == null ? null
						: UserGroupController.searchForUserGroup(database, user.getUserGroup().getName());
				DefinedUser existing = UserController.searchForUser(database, user.getName());
				if (existing == null) {
					existing = user;
					target.getUsers().add(user);
				} else {
					existing.setSalt(user.getSalt());
					existing.setPassword(user.getPassword());
				}
				existing.setUserGroup(group);
			}
		});
		return ""; //$NON-NLS-1$
	}
}
