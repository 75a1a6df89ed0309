package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The user management of a project, a child of the project model: it holds the project's
 * internal user database, its password policy and the privileges its groups are given.
 */
public interface ProjectUserManagement extends PObject {

	ProjectInternalUserDatabase getProjectInternalDatabase();

	void setProjectInternalDatabase(ProjectInternalUserDatabase database);

	PasswordPolicy getPasswordPolicy();

	EList<Privilege> getPrivileges();
}
