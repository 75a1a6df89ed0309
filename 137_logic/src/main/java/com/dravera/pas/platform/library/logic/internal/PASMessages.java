package com.dravera.pas.platform.library.logic.internal;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * PASMessages contains the externalized resources related to the plugin.
 * 
 * 
 */
public class PASMessages extends NLS {
	/**
	 * Base name of the properties bundle. When the class loads, NLS fills each public static
	 * String field below from the key with the same name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.library.logic.internal.messages"; //$NON-NLS-1$
	// The resource for the top node of the library
	public static String Library_TopNode;
	/**
	 * The resource for the name property.
	 */
	public static String Library_Name_Property;
	/**
	 * The resource for the version property.
	 */
	public static String Library_Version_Property;
	/**
	 * The resource for the creation date property.
	 */
	public static String Library_Creation_Date_Property;
	/**
	 * The resource for the Job name of adding elements to library.
	 */
	public static String Adding_To_Library_Job;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}
}
