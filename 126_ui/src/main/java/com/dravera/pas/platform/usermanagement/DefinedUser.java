package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * A user of a project's user database: its name, its group, and the salt and hash of its password.
 */
public interface DefinedUser extends PObject {
	String getSalt();

	String getPassword();

	void setSalt(String salt);

	void setPassword(String password);

	UserGroup getUserGroup();

	void setUserGroup(UserGroup group);
}
