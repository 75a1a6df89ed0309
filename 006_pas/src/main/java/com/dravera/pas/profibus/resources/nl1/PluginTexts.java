/*
 * Exposes localised texts as public static String fields that Eclipse NLS fills from the "plugin"
 * message files, and looks up any other key in the same bundle through a ResourceBundle. The
 * static block fills the fields when the class loads, and the flag makes later initialize calls do
 * nothing.
 */
package com.dravera.pas.profibus.resources.nl1;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {

	/**
	 * Loaded during class initialisation, so a missing "plugin" bundle makes the whole class fail
	 * to load.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("plugin");
	
	private PluginTexts() {
	}

	public static String ProjectSizes_Profibus_NodeName;
	public static String ProjectSizes_TotalSlaveDevices;

	public static String Other_Button_DeviceError;
	public static String Other_Button_ModuleBusError;
	public static String Other_Button_FSSNError;
	public static String Other_Button_STSNError;
	public static String Other_Button_InvalidData;
	public static String Other_Button_DeviceWarning;
	public static String Other_Button_FSForce;
	public static String Other_Button_STForce;
	public static String Other_Button_BigEnd;

	private static boolean initialized = false;

	static {
		initialize();
	}

	public static void initialize() {
		if (!initialized) {
			initialized = true;
			NLS.initializeMessages("plugin", PluginTexts.class);
		}
	}
	
	/**
	 * A missing key is logged and then rethrown as an unchecked RuntimeException that keeps the
	 * original message and cause.
	 */
	public static String getLocalisedDescription(String key){
		try {
			return RESOURCE_BUNDLE.getString( key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
