/*
 * Binds the public static String fields below to localized error texts through the Eclipse NLS
 * mechanism, loading them from the messages bundle in this package.
 */
package com.dravera.pas.ethip.model.useage.util.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS resolves the locale-specific messages files from
	 * this path, so it must match where they sit.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.ethip.model.useage.util.resources.messages"; //$NON-NLS-1$
	/**
	 * Each field name is the key looked up in the bundle, so renaming a field without renaming its
	 * key breaks that message.
	 */
	public static String EthipERROR_MAX_NUMBER_OF_SCANNER_OUTPUT_ASSEMBLIES;
	public static String EthipERROR_MAX_NUMBER_OF_SCANNER_INPUT_ASSEMBLIES;
	public static String EthipERROR_UNKNOWN_ASSEMBLY_TYPE;
	public static String ERROR_INCORRECT_PARAMS_FOR_SETTING_ENDIANESS;
	public static String EthipERROR_NOT_ENOUGH_SPACE_TO_ADD_MODULE_TO_ASSEMBLY;
	public static String EthipERROR_ADDITION_INCORRECT_DIRECTION;
	public static String ERROR_CANNOT_SET_RUN_IDLE_HEADER;
	public static String ERROR_NO_ROOM_FOR_USE_STATUS_WORD;
	public static String EthipERROR_DEVICE_NO_ETHIP_SUPPORT;
	public static String EthipERROR_DEVICE_NOT_FOUND;
	public static String EthipERROR_INVALID_ARG_ENDIANESS_TYPE_NAME;
	public static String EthipERROR_INSTANCE_NUMBER_INUSE;
	public static String EthipERROR_OUT_OF_RANGE_INSTANCE_NUMBER;
	public static String EthipERROR_OUT_OF_RANGE_CYCLETIME;
	public static String EthipERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
	public static String EthipERROR_INVALID_ARG_UNKNOWN_MODULE_TYPE;
	public static String EthipERROR_INVALID_ARG_INSTANCE_NUMBER;
	public static String EthipERROR_INVALID_ARG_NUMBER_OF_MODULES;

	/**
	 * Runs once when the class loads, filling every field before any caller can read one.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Blocks instances, since callers only read the static fields.
	 */
	private Messages()
	{
		
	}
}
