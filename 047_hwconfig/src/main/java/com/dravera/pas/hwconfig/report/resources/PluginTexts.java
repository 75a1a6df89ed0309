/*
 * Fills the public static String fields below with localized report labels through Eclipse NLS,
 * once, when the class is first loaded; code then reads the fields directly, as ReportProvider
 * does for its provider name.
 */
package com.dravera.pas.hwconfig.report.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The Class PluginTexts is responsible for loading the NLS strings.
 * 
 * 
 */
public final class PluginTexts extends NLS {
	/**
	 * The Constant BUNDLE_NAME.
	 */
	static {
		// NLS matches each public static String field by name to a key in the "plugin" message
		// bundle, so renaming a field needs the same key rename.
		final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	public static String PASReport_Device;

	public static String PASReport_IpAddress;
	public static String PASReport_FirmwareVersion;

	public static String PASReport_SerialNumber;
	public static String PASReport_NotApplicable;

	public static String PASReport_DeviceChecksum;
	public static String PASReport_DeviceChecksum_Parameters_Only;
	public static String PASReport_DeviceChecksum_Excluding_Parameter_Values;

	public static String PASReport_I;
	public static String PASReport_O;

	public static String PASReport_HeadModule;
	public static String PASReport_InputClamp;
	public static String PASReport_OutputClamp;
	/**
	 * Returned by ReportProvider.getProviderName as the name of the hardware configuration report.
	 */
	public static String Hwconfig_Report_Provider_Name;

	public static String PASReport_BindToSD;
	public static String PASReport_BindToSD_Yes;
	public static String PASReport_BindToSD_No;

	public static String PASReport_OPC_ArrayAccessType_IndexBased;
	public static String PASReport_OPC_ArrayAccessType_DataTypeBased;

	/**
	 * The Constructor.
	 */
	private PluginTexts() {
		// Do nothing
	}
}
