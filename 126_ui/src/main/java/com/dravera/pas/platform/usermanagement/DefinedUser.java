package com.dravera.pas.platform.usermanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * A user of a project's user database: its name, and the salt and hash of its password.
 */
public interface DefinedUser extends EObject {
	String getName();

	String getSalt();

	String getPassword();
}
