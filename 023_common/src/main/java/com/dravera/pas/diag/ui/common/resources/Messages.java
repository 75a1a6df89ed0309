/*
 * Gives the UI its localized texts from one properties bundle in two ways: when the class loads,
 * NLS fills each public static String field from the key with the same name, and getString looks
 * up any key at run time through a ResourceBundle over the same bundle name.
 */
package com.dravera.pas.diag.ui.common.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * <strong>Message resource</strong><br>
 * The class responsible for where the text messages and labels can be
 * looked up from.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.common.resources.messages"; //$NON-NLS-1$

	public static String IOVariable_LABEL;
	public static String BrowseIOVariables_CAPTION;
	public static String SecondaryPIVariable_LABEL;
	public static String ClearPIVariable_CAPTION;
	public static String NoInstancesForDiagnosticFound_MESSAGE;
	public static String Common_Message_Button_OK;
	public static String VariableNotDeployed_MESSAGE;
	public static String SelectPIVariable_CAPTION;
	public static String SelectPIVariable_MESSAGE;
	public static String SelectPIVariable_NoVariablesFound_MESSAGE;
	public static String Diag_Import_Starting;
	public static String Diag_Import_updating_Diag_Text;
	public static String Diag_Import_diag_text_too_long;
	public static String Diag_Import_removing_Remedy_Text;
	public static String Diag_Import_updating_Remedy_Text;
	public static String Diag_Import_remedy_text_too_long;
	public static String Diag_Import_Complete;
	public static String Diag_Import_BDI_Not_Found;
	public static String Diag_Export_Name;
	public static String diagnosticIdentifier_COLUMN_TITLE;

	/**
	 * This runs during class initialization, before the static block below; if the bundle cannot
	 * be found, getBundle throws and the class fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return '!' + key + '!';
		}
	}
}
