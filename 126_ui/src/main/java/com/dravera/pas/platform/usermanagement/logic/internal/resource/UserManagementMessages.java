package com.dravera.pas.platform.usermanagement.logic.internal.resource;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the user management. NLS fills each public static String field from the messages
 * bundle entry whose key equals the field name.
 */
public class UserManagementMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.usermanagement.logic.internal.resource.messages"; //$NON-NLS-1$

	static {
		// initializing message resources
		NLS.initializeMessages(BUNDLE_NAME, UserManagementMessages.class);
	}

	// Descriptions of the default user groups
	public static String ST_USERGROUP_DESCRIPTION;

	public static String FS_USERGROUP_DESCRIPTION;

	public static String READONLY_USERGROUP_DESCRIPTION;

	public static String APPPARAMS_USERGROUP_DESCRIPTION;

	private UserManagementMessages() {
		// Do not instantiate
	}
}
