/*
 * Holds the plugin's localized UI strings for the SNTP and OPC configuration dialogs, loaded from
 * a properties bundle by Eclipse NLS when the class is first initialized.
 */
package com.dravera.pas.network.servers.ui.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {
	/**
	 * Base name of the bundle; NLS fills each public static String field from the key with the
	 * same name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.servers.ui.resources.messages"; //$NON-NLS-1$
	public static String SNTP_Configuration_Dialog_TITLE;
	public static String OPC_Configuration_Dialog_TITLE;

	public static String SNTP_Configuration_User_Message;
	public static String OPC_Configuration_User_Message;

	public static String SNTP_Configuration_EnableLabel;
	public static String SNTP_Configuration_DeviceComboLabel;
	public static String SNTP_Configuration_ExternalDeviceComboLabel;

	public static String OPC_Configuration_DeviceComboLabel;
	public static String OPC_Configuration_DeviceComboDeselectDeviceOption;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	/**
	 * Private constructor blocks instantiation; only the static fields are meant to be used.
	 */
	private PluginTexts() {
	}
}
