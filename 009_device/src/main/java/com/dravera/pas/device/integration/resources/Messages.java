/*
 * Holds localized text for device API errors and results. The static initializer calls NLS, which
 * fills each public static String field from the entry with the same key in the bundle named by
 * BUNDLE_NAME.
 */
package com.dravera.pas.device.integration.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {

	/**
	 * The base name of the properties bundle that NLS loads, without a locale suffix or file
	 * extension.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.device.integration.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle exactly, and the field must stay public,
	 * static and non-final, so that NLS can assign it when the class loads.
	 */
	public static String PASAPI_CreateDevice_InvaliddeviceName;
	public static String PASAPI_CreateDevice_Invalidip;
	public static String PASAPI_CreateDevice_InvalidserialNumber;
	public static String PASAPI_AddDevice_NoActiveProject;
	public static String PASAPI_AddDevice_DeviceAlreadyExists;
	public static String PASAPI_AddDevice_OrderNumberDoesNotExist;
	public static String PASAPI_AddDevice_IncompatibleDevice;
	public static String PASAPI_AddDevice_Over128HeadModules;
	public static String PASAPI_AddDevice_Sucess_CreatedAndSNTPConfigured;
	public static String PASAPI_DeploymentFailure;
	public static String PASAPI_NoDeviceFound;
	public static String PASAPI_NoProgramFound;

	public static String PASAPI_Global_Variable_Rule_Broken;

	public static String PASAPI_Duplicate_Interval_Own_Task;

	public static String PASAPI_Gateway_Invalid;

	public static String PASAPI_Bind2Sd_Failed_Command;

	public static String PASAPI_Bind2Sd_NoDeviceFound;
	
	public static String PASAPI_SubnetMask_Invalid;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
