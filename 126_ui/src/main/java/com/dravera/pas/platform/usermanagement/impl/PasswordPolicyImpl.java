/*
 * Password policy object of the project user database, whose three limits are held as strings in
 * EMF dynamic feature settings. Each getter reads its feature through the inherited get and casts
 * the value to String, and each setter stores the given value with set. Nothing here parses or
 * checks the numbers; the test stores "8" and reads "8" back.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;

import org.eclipse.emf.ecore.EClass;

public class PasswordPolicyImpl extends UserManagementObjectImpl implements PasswordPolicy {

	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass() {
		return UserManagementPackage.PASSWORD_POLICY;
	}

	@Override
	public String getMinLength() {
		return (String) get(UserManagementPackage.MIN_LENGTH);
	}

	@Override
	public void setMinLength(String minLength) {
		set(UserManagementPackage.MIN_LENGTH, minLength);
	}

	@Override
	public String getMinNumberCount() {
		return (String) get(UserManagementPackage.MIN_NUMBER_COUNT);
	}

	@Override
	public void setMinNumberCount(String minNumberCount) {
		set(UserManagementPackage.MIN_NUMBER_COUNT, minNumberCount);
	}

	@Override
	public String getMinSpecialCharCount() {
		return (String) get(UserManagementPackage.MIN_SPECIAL_CHAR_COUNT);
	}

	@Override
	public void setMinSpecialCharCount(String minSpecialCharCount) {
		set(UserManagementPackage.MIN_SPECIAL_CHAR_COUNT, minSpecialCharCount);
	}
}
