/*
 * User database of a project. Its users and its user groups are two many-valued dynamic features,
 * each returned as the list EMF holds for the feature, so callers add entries to the returned list
 * rather than through setters.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class ProjectInternalUserDatabaseImpl extends UserManagementObjectImpl implements ProjectInternalUserDatabase {

	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass() {
		return UserManagementPackage.PROJECT_INTERNAL_USER_DATABASE;
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<DefinedUser> getUsers() {
		return (EList<DefinedUser>) get(UserManagementPackage.USERS);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<UserGroup> getUserGroup() {
		// Users refer to entries of this list as their group, and the test expects that reference
		// to load as the same object.
		return (EList<UserGroup>) get(UserManagementPackage.USER_GROUPS);
	}
}
