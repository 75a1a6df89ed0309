package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * A privilege the user database defines: its id (1001 read project ... 1007 user management) and
 * its type, one of the package's privilege type enumerations.
 */
public interface Privilege extends PObject {

	int getPrivilegeId();
}
