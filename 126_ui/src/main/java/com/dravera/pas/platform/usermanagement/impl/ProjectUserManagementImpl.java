/*
 * Root object of a project's user management, saved as the first content of its resource. It holds
 * the internal user database, the password policy and a privilege list, all in dynamic feature
 * settings that are read and written through the inherited get and set.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class ProjectUserManagementImpl extends UserManagementObjectImpl implements ProjectUserManagement {

	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass() {
		return UserManagementPackage.PROJECT_USER_MANAGEMENT;
	}

	@Override
	public ProjectInternalUserDatabase getProjectInternalDatabase() {
		return (ProjectInternalUserDatabase) get(UserManagementPackage.PROJECT_INTERNAL_DATABASE);
	}

	@Override
	public void setProjectInternalDatabase(ProjectInternalUserDatabase database) {
		set(UserManagementPackage.PROJECT_INTERNAL_DATABASE, database);
	}

	/**
	 * There is no setter for the policy, so the test stores it with eSet on
	 * PROJECT_PASSWORD_POLICY before calling setMinLength on what this returns.
	 */
	@Override
	public PasswordPolicy getPasswordPolicy() {
		return (PasswordPolicy) get(UserManagementPackage.PROJECT_PASSWORD_POLICY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Privilege> getPrivileges() {
		return (EList<Privilege>) get(UserManagementPackage.PROJECT_PRIVILEGES);
	}
}
