package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The users of a project and the user groups they belong to.
 */
public interface ProjectInternalUserDatabase extends PObject {

	EList<DefinedUser> getUsers();

	EList<UserGroup> getUserGroup();
}
