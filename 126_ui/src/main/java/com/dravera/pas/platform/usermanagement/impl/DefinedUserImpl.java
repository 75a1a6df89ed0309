/*
 * Implements a defined user on top of the user-management package's generic model. Each accessor
 * reads or writes one feature through the inherited get and set, keyed by a UserManagementPackage
 * constant, and casts the value on read.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.ecore.EClass;

public class DefinedUserImpl extends UserManagementObjectImpl implements DefinedUser {

	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass() {
		// This is the same EClass object the package factory compares against, so users that are
		// loaded are created as this class.
		return UserManagementPackage.DEFINED_USER;
	}

	@Override
	public String getSalt() {
		return (String) get(UserManagementPackage.SALT);
	}

	@Override
	public String getPassword() {
		return (String) get(UserManagementPackage.PASSWORD);
	}

	@Override
	public void setSalt(String salt) {
		set(UserManagementPackage.SALT, salt);
	}

	@Override
	public void setPassword(String password) {
		set(UserManagementPackage.PASSWORD, password);
	}

	@Override
	public UserGroup getUserGroup() {
		return (UserGroup) get(UserManagementPackage.DEFINED_USER_GROUP);
	}

	@Override
	public void setUserGroup(UserGroup group) {
		set(UserManagementPackage.DEFINED_USER_GROUP, group);
	}
}
