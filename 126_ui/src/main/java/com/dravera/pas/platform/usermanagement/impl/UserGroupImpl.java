/*
 * User group of the user database: a description kept as a String dynamic setting, and the group's
 * privilege list. The test also adds this list's entries to the project's privilege list and
 * expects both lists to load as the same objects.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class UserGroupImpl extends UserManagementObjectImpl implements UserGroup {

	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass() {
		return UserManagementPackage.USER_GROUP;
	}

	@Override
	public String getDescription() {
		return (String) get(UserManagementPackage.DESCRIPTION);
	}

	@Override
	public void setDescription(String description) {
		set(UserManagementPackage.DESCRIPTION, description);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Privilege> getPrivileges() {
		return (EList<Privilege>) get(UserManagementPackage.USER_GROUP_PRIVILEGES);
	}
}
