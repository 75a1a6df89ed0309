package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * A group of users of a project's user database and the privileges its users hold.
 */
public interface UserGroup extends PObject {

	String getDescription();

	void setDescription(String description);

	EList<Privilege> getPrivileges();
}
