/*
 * Holds localized message strings for migrations; the static block has NLS fill each public static
 * String field from the bundle named by BUNDLE_NAME, matching bundle entries to fields by name.
 */
package com.dravera.pas.platform.migration.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.migration.internal.resources.messages";

	static {
		// initializing message resources
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	// Migrations
	public static String PASMigration_R13_PVM_NOT_ALLOWED;

	public static String PASMigration_R19_VCS;

	public static String PASMigration_R19_USER_MANAGEMENT_SAVE_PROBLEM;

	public static String PASMigration_R19_DIAGNOSTICS_SAVE_PROBLEM;

	private Messages() {
		// Do not instantiate
	}

}
