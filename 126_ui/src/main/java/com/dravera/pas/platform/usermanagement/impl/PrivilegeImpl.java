/*
 * Privilege object of the user database. With no setter here, its id is written through eSet on
 * PRIVILEGE_ID and read back unboxed to int, so it must be set before it is read.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.ecore.EClass;

public class PrivilegeImpl extends UserManagementObjectImpl implements Privilege {

	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass() {
		return UserManagementPackage.PRIVILEGE;
	}

	@Override
	public int getPrivilegeId() {
		return (Integer) get(UserManagementPackage.PRIVILEGE_ID);
	}
}
