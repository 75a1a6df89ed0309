/*
 * Holds the plugin's localised texts as public static strings. When the class loads, the static
 * block calls NLS.initializeMessages, which fills each field from the bundle entry whose key
 * matches the field name.
 */
package com.dravera.pas.platform.license.report.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Messages source for the plugin.
 * <p>
 * Provides externalised text to allow internationalisation.
 */
public class Messages {

	/**
	 * Fully qualified base name of the properties bundle. Renaming its package or file without
	 * changing this leaves the fields without their texts.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.license.report.internal.resources.messages"; //$NON-NLS-1$

	public static String PAS_Licensing_Dialog_TITLE;

	public static String License_GenerationCompleteDialog_MESSAGE_Success;

	public static String License_GenerationFailedDialog_MESSAGE_EngineFailure;

	public static String License_MESSAGE_ProgressPrintActiveWindow;

	public static String Certificate_Already_Exists;

	public static String COMPANY_NAME;

	public static String COMPANY_ADDRESS1;

	public static String COMPANY_ADDRESS2;

	public static String COMPANY_ADDRESS3;

	public static String COMPANY_TELEPHONE;

	public static String COMPANY_FAX;

	public static String COMPANY_EMAIL;

	public static String COMPANY_WEB;

	public static String PDFWaterMark_UNLICENCED;

	/**
	 * Label for the catalogue category with value 0.
	 */
	public static String lbl_Blocks;

	public static String lbl_DeviceFunctions;

	public static String lbl_ToolsUsedCreateProject;

	// Constant for ST project data.
	public static String lbl_STproject;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
