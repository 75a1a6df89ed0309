package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * The password policy of a project's user database: the least length of a password and the least
 * count of digits and of special characters in it, each a decimal string.
 */
public interface PasswordPolicy extends PObject {

	String getMinLength();

	void setMinLength(String minLength);

	String getMinNumberCount();

	void setMinNumberCount(String minNumberCount);

	String getMinSpecialCharCount();

	void setMinSpecialCharCount(String minSpecialCharCount);
}
