package com.dravera.pas.platform.usermanagement.logic.utils;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

/**
 * The authentication service (IAuthenticationService) over the project user database that
 * UserManagementLogicUtils sets up: the user logged in to a project has the privileges of its
 * group. The FS user group holds every privilege; the ST user group every privilege but the
 * safety-related (FS) ones. A project without a user database, or with nobody logged in, gets the
 * caller's default.
 */
public class ProjectAuthenticationService implements IAuthenticationService {

	@Override
	public boolean evaluateFeatureExpression(IPasProject project, String featureExpression, boolean activation) {
		if (project == null) {
			return activation;
		}
		DefinedUser user = getLoggedInUser(project);
		if (user == null || user.getUserGroup() == null) {
			return activation;
		}
		return isGranted(user.getUserGroup().getName(), featureExpression);
	}

	@Override
	public boolean evaluateFeatureExpression(PBaseObject element, String featureExpression, boolean defaultValue) {
		return evaluateFeatureExpression(PlatformLogicPlugin.getProjectManager().getPasProject(element), featureExpression,
				defaultValue);
	}

	@Override
	public boolean evaluateToolPrivilege(IPasProject project, int privilege, boolean defaultValue) {
		DefinedUser user = project == null ? null : getLoggedInUser(project);
		if (user == null || user.getUserGroup() == null) {
			return defaultValue;
		}
		return UserManagementLogicUtils.FS_USER_GROUP.equals(user.getUserGroup().getName()) || defaultValue;
	}

	/**
	 * @return whether a user of that group has the privilege
	 */
	static boolean isGranted(String groupName, String privilege) {
		if (UserManagementLogicUtils.FS_USER_GROUP.equals(groupName)) {
			return true;
		}
		if (UserManagementLogicUtils.ST_USER_GROUP.equals(groupName)) {
			return !privilege.contains("FS"); //$NON-NLS-1$
		}
		return false;
	}

	private static DefinedUser getLoggedInUser(IPasProject project) {
		String userName = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager().get(project);
		if (userName == null || !project.isEclipseProjectOpen()) {
			return null;
		}
		return UserManagementLogicUtils.searchForUser(UserManagementLogicUtils.findUserDatabase(project.getModel()), userName);
	}
}
