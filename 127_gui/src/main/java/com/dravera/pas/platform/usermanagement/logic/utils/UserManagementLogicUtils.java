package com.dravera.pas.platform.usermanagement.logic.utils;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Sets up the user database of a new project: the FS user (full rights) always, the ST user
 * (standard rights) when chosen, each in its own group and with a salted password hash.
 */
public final class UserManagementLogicUtils {

	public static final String FS_USER = "FS_User"; //$NON-NLS-1$
	public static final String ST_USER = "ST_User"; //$NON-NLS-1$
	public static final String FS_USER_GROUP = "FS_UserGroup"; //$NON-NLS-1$
	public static final String ST_USER_GROUP = "ST_UserGroup"; //$NON-NLS-1$

	private UserManagementLogicUtils() {
	}

	/**
	 * Creates the project's user database with its FS user and, if configureSTUser, its ST user,
	 * saves it with the project model and logs the named user in.
	 * 
	 * @param project
	 *            the new project
	 * @param passwordFS
	 *            the FS user's password
	 * @param configureSTUser
	 *            whether an ST user is created
	 * @param passwordST
	 *            the ST user's password
	 * @param loggedInUser
	 *            the user that is logged in to the project afterwards
	 */
	public static void configureFS_STUsers(IPasProject project, String passwordFS, boolean configureSTUser,
			String passwordST, String loggedInUser) {
		ProjectUserManagement userManagement = createUserDatabase(passwordFS, configureSTUser, passwordST);
		project.addChildToModel(userManagement, true, true);
		DefinedUser user = searchForUser(userManagement, loggedInUser);
		if (user != null) {
			PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager().put(project, user);
		}
	}

	/**
	 * @return the user database holding the FS user and, if configureSTUser, the ST user
	 */
	private static ProjectUserManagement createUserDatabase(String passwordFS, boolean configureSTUser, String passwordST) {
		ProjectUserManagement userManagement = (ProjectUserManagement) EcoreUtil.create(UserManagementPackage.PROJECT_USER_MANAGEMENT);
		userManagement.setName("ProjectUserManagement"); //$NON-NLS-1$
		ProjectInternalUserDatabase database = (ProjectInternalUserDatabase) EcoreUtil.create(UserManagementPackage.PROJECT_INTERNAL_USER_DATABASE);
		database.setName("ProjectInternalUserDatabase"); //$NON-NLS-1$
		userManagement.setProjectInternalDatabase(database);
		addUser(database, FS_USER, FS_USER_GROUP, passwordFS);
		if (configureSTUser) {
			addUser(database, ST_USER, ST_USER_GROUP, passwordST);
		}
		return userManagement;
	}

	private static void addUser(ProjectInternalUserDatabase database, String userName, String groupName, String password) {
		UserGroup group = (UserGroup) EcoreUtil.create(UserManagementPackage.USER_GROUP);
		group.setName(groupName);
		database.getUserGroup().add(group);
		DefinedUser user = (DefinedUser) EcoreUtil.create(UserManagementPackage.DEFINED_USER);
		user.setName(userName);
		String salt = EncryptionUtils.getSalt();
		user.setSalt(salt);
		user.setPassword(EncryptionUtils.encryptPassword(password, salt));
		user.setUserGroup(group);
		database.getUsers().add(user);
	}

	/**
	 * @return the user of that name, or null
	 */
	private static DefinedUser searchForUser(ProjectUserManagement userManagement, String userName) {
		if (userManagement == null || userManagement.getProjectInternalDatabase() == null) {
			return null;
		}
		for (DefinedUser user : userManagement.getProjectInternalDatabase().getUsers()) {
			if (user.getName() != null && user.getName().equals(userName)) {
				return user;
			}
		}
		return null;
	}
}
