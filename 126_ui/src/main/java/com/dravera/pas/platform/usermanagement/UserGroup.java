package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * A group of users of a project's user database.
 */
public interface UserGroup extends PObject {

	String getDescription();

	void setDescription(String description);
}
