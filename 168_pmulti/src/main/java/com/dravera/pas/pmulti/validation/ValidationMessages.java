/*
 * Loads localized validation texts from the messages bundle into the public static String fields.
 * Eclipse NLS binds each field to the bundle key with the same name when the class is initialized.
 */
package com.dravera.pas.pmulti.validation;

import org.eclipse.osgi.util.NLS;

public class ValidationMessages extends NLS {
	/**
	 * This base name is resolved on the classpath, so the properties file sits beside this
	 * package.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.validation.messages"; //$NON-NLS-1$

	//Error messages
	public static String PASMULTI_VALIDATION_ASPECT_BLOCK_MESSAGE;
	public static String PASMULTI_VALIDATION_EMPTY_ASPECT_BLOCK_MESSAGE;
	public static String PASMULTI_VALIDATION_EMPTY_COMPONENT_BLOCK_MESSAGE;
	public static String PASMULTI_VALIDATION_ST_TO_FS_VALIDATION_MESSAGE;
	public static String PASMULTI_VALIDATION_LOSSY_CONNECTION_VALIDATION_MESSAGE;
	public static String PASMULTI_VALIDATION_MISMATCHED_CONNECTION_VALIDATION_MESSAGE;
	public static String PASMULTI_VALIDATION_NO_VALUE_PARAMETER_POINT_MESSAGE;
	public static String PASMULTI_VALIDATION_VAR_IN_OUT_MESSAGE;
	public static String PASMULTI_VALIDATION_REAL_ON_FS;
	public static String PASMULTI_VALIDATION_REAL_ON_LOW_FIRMWARE;
	public static String PASMULTI_VALIDATION_VALUE_SYNTAX_ERROR;
	public static String PASMULTI_VALIDATION_VALUE_FOR_DELETED_INTERFACE;
	public static String PASMULTI_VALIDATION_NAME_CONFLICT_MESSAGE;
	public static String PASMULTI_VALIDATION_NAME_CONFLICT_BLOCK;
	public static String PASMULTI_VALIDATION_NAME_CONFLICT_INTERFACE;
	
	/**
	 * Like the fields above, this is filled once by the static initializer, and callers bind
	 * arguments into it with NLS.bind.
	 */
	public static String PASMULTI_VALIDATION_UnMappedIOs;
	public static String PASMULTI_VALIDATION_UnMappedIOs_Grouped;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ValidationMessages.class);
	}
}
