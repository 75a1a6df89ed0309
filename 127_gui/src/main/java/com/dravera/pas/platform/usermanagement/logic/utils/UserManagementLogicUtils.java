package com.dravera.pas.platform.usermanagement.logic.utils;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.Privilege;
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
		userManagement.eSet(UserManagementPackage.PROJECT_PASSWORD_POLICY, EcoreUtil.create(UserManagementPackage.PASSWORD_POLICY));
		// the privileges 1001 to 1007, one per privilege type, as the user management migration makes them
		for (int i = 0; i < UserManagementPackage.PRIVILEGE_TYPES.length; i++) {
			Privilege privilege = (Privilege) EcoreUtil.create(UserManagementPackage.PRIVILEGE);
			privilege.eSet(UserManagementPackage.PRIVILEGE_ID, 1001 + i);
			privilege.eSet(UserManagementPackage.PRIVILEGE_TYPE,
					UserManagementPackage.eINSTANCE.getEClassifier(UserManagementPackage.PRIVILEGE_TYPES[i]));
			userManagement.getPrivileges().add(privilege);
		}
		addUser(userManagement, FS_USER, FS_USER_GROUP, passwordFS, FS_PRIVILEGES);
		if (configureSTUser) {
			addUser(userManagement, ST_USER, ST_USER_GROUP, passwordST, ST_PRIVILEGES);
		}
		return userManagement;
	}

	/** the privileges the migration gives the FS and the ST group (download, 1006, goes to neither) */
	private static final int[] FS_PRIVILEGES = { 1001, 1002, 1003, 1004, 1005, 1007 };
	private static final int[] ST_PRIVILEGES = { 1001, 1002, 1005, 1007 };

	private static void addUser(ProjectUserManagement userManagement, String userName, String groupName, String password,
			int[] privilegeIds) {
		ProjectInternalUserDatabase database = userManagement.getProjectInternalDatabase();
		UserGroup group = (UserGroup) EcoreUtil.create(UserManagementPackage.USER_GROUP);
		group.setName(groupName);
		for (Privilege privilege : userManagement.getPrivileges()) {
			for (int id : privilegeIds) {
				if (privilege.getPrivilegeId() == id) {
					group.getPrivileges().add(privilege);
				}
			}
		}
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
	 * @return the project's user database, one of the model's children (not its EMF contents), or
	 *         null
	 */
	public static ProjectUserManagement findUserDatabase(Project model) {
		if (model != null) {
			for (PBaseObject child : model.getChildren()) {
				if (child instanceof ProjectUserManagement) {
					return (ProjectUserManagement) child;
				}
			}
		}
		return null;
	}

	/**
	 * @return the user of that name, or null
	 */
	static DefinedUser searchForUser(ProjectUserManagement userManagement, String userName) {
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
