package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The users of a project's user database. Each change answers an empty string when done, else why
 * it was refused.
 */
public class UserController {

	/**
	 * @return the user of that name in the project's user database, or null
	 */
	public static DefinedUser searchForUser(IPasProject project, String userName) {
		return searchForUser(ProjectUserManagementController.getProjectDatabase(project), userName);
	}

	/**
	 * @return the user of that name in the user database, or null
	 */
	public static DefinedUser searchForUser(ProjectUserManagement database, String userName) {
		if (database == null || database.getProjectInternalDatabase() == null || userName == null) {
			return null;
		}
		for (DefinedUser user : database.getProjectInternalDatabase().getUsers()) {
			if (userName.equals(user.getName())) {
				return user;
			}
		}
		return null;
	}

	/**
	 * Adds a user to an existing group, with its password salted and hashed.
	 */
	public String createUser(IPasProject project, final String userName, final String password, String userGroupName) {
		final ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		if (userName == null || userName.trim().isEmpty()) {
			return "The user name must not be empty."; //$NON-NLS-1$
		}
		if (searchForUser(database, userName) != null) {
			return "A user named " + userName + " already exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		final UserGroup group = UserGroupController.searchForUserGroup(database, userGroupName);
		if (group == null) {
			return "No user group named " + userGroupName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String message = PasswordPolicyController.validatePassword(database, password, userName);
		if (!message.isEmpty()) {
			return message;
		}
		final ProjectInternalUserDatabase users = database.getProjectInternalDatabase();
		ProjectUserManagementController.change(project, database, "Create user", () -> { //$NON-NLS-1$
			DefinedUser user = (DefinedUser) EcoreUtil.create(UserManagementPackage.DEFINED_USER);
			user.setName(userName);
			setPassword(user, password);
			user.setUserGroup(group);
			users.getUsers().add(user);
		});
		return ""; //$NON-NLS-1$
	}

	/**
	 * Removes a user; the FS user stays.
	 */
	public String deleteUser(IPasProject project, String userName) {
		final ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final DefinedUser user = searchForUser(database, userName);
		if (user == null) {
			return "No user named " + userName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (UserManagementLogicUtils.FS_USER.equals(userName)) {
			return "The FS user cannot be deleted."; //$NON-NLS-1$
		}
		ProjectUserManagementController.change(project, database, "Delete user", //$NON-NLS-1$
				() -> database.getProjectInternalDatabase().getUsers().remove(user));
		return ""; //$NON-NLS-1$
	}

	public String setUserName(IPasProject project, String oldUserName, final String newUserName) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final DefinedUser user = searchForUser(database, oldUserName);
		if (user == null) {
			return "No user named " + oldUserName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (UserManagementLogicUtils.FS_USER.equals(oldUserName)) {
			return "The FS user cannot be renamed."; //$NON-NLS-1$
		}
		if (newUserName == null || newUserName.trim().isEmpty()) {
			return "The user name must not be empty."; //$NON-NLS-1$
		}
		if (searchForUser(database, newUserName) != null) {
			return "A user named " + newUserName + " already exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		ProjectUserManagementController.change(project, database, "Rename user", () -> user.setName(newUserName)); //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	/**
	 * Sets a new password, salted and hashed (the caller has checked it against the policy).
	 */
	public String setUserPassword(IPasProject project, String userName, final String newPassword) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final DefinedUser user = searchForUser(database, userName);
		if (user == null) {
			return "No user named " + userName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		ProjectUserManagementController.change(project, database, "Set password", () -> setPassword(user, newPassword)); //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	public String setUsersUserGroup(IPasProject project, String userName, String newGroupName) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final DefinedUser user = searchForUser(database, userName);
		if (user == null) {
			return "No user named " + userName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		final UserGroup group = UserGroupController.searchForUserGroup(database, newGroupName);
		if (group == null) {
			return "No user group named " + newGroupName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		ProjectUserManagementController.change(project, database, "Set user group", () -> user.setUserGroup(group)); //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	private static void setPassword(DefinedUser user, String password) {
		String salt = EncryptionUtils.getSalt();
		user.setSalt(salt);
		user.setPassword(EncryptionUtils.encryptPassword(password, salt));
	}
}
