/*
 * Holds localized message strings for the device model. When the class loads, its static block
 * hands it to Eclipse NLS, which fills each public static String field from the properties bundle
 * named by BUNDLE_NAME, matching keys to field names.
 */
package com.dravera.pas.device.model.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {
	/**
	 * Base name of the properties bundle; NLS also looks up locale-specific variants of it.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.device.model.internal.resources.messages"; //$NON-NLS-1$

	public static String CANNOT_DEPLOY_SAFE_UNIT_TO_STANDARD_DEVICE;
	public static String RUNTIME_PROGRAM_ALREADY_DEPLOYED_TO_DEVICE;
	public static String CANNOT_DEPLOY_SAFE_UNIT_TO_STANDARD_RESOURCE;
	public static String RUNTIME_PROGRAM_ALREADY_DEPLOYED_TO_RESOURCE;
	public static String MAX_HIGH_PRIORITY_TASKS_EXCEEDED_MSG;
	public static String MAX_MEDIUM_PRIORITY_TASKS_EXCEEDED_MSG;
	public static String MAX_LOW_PRIORITY_TASKS_EXCEEDED_MSG;

	public static String GLOBAL_VARIABLES;
	

	/**
	 * DeviceModelUtils.getLocalizedResourceName chooses between this label and
	 * fsResourceDisplayName based on a resource's safety type.
	 */
	public static String stResourceDisplayName;
	public static String fsResourceDisplayName;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
