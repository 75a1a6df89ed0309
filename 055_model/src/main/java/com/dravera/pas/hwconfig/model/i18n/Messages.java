/*
 * Loads the resource bundle named plugin once at class initialization and copies a fixed set of UI
 * message strings from it into public static fields that callers read directly. Each field is
 * filled through getString, so a key missing from the bundle leaves its field null after the
 * exception is logged.
 */
package com.dravera.pas.hwconfig.model.i18n;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

	/**
	 * Resolved during class initialization; if no bundle by this name is found, getBundle throws
	 * and the class fails to initialize.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String UI_Properties_MustNotBeGreaterThan;

	public static String UI_Properties_FieldTooLong;
	
	public static String UI_Property_Too_Many_FractionDigits;
	
	public static String UI_Properties_IPAddress_Invalid_Characters_Entered;
	
	public static String UI_Properties_KFFAU_Module_Default_Text_ETH1_LocationInfo;

	public static String UI_Properties_KFFAU_Module_Default_Text_ETH2_LocationInfo;
	
	public static String UI_Properties_KFFAU_Module_Default_Text_R_LocationInfo;
	
	public static String UI_Properties_KFFAU_Module_Default_Text_E_LocationInfo;

	static {
		// These assignments rely on bundle already being set, which holds because its initializer
		// comes before this block in the source.
		UI_Properties_MustNotBeGreaterThan = getString("UI_Properties_MustNotBeGreaterThan"); //$NON-NLS-1$
		UI_Properties_FieldTooLong = getString("UI_Properties_FieldTooLong"); //$NON-NLS-1$
		UI_Property_Too_Many_FractionDigits = getString("UI_Property_Too_Many_FractionDigits"); //$NON-NLS-1$
		UI_Properties_IPAddress_Invalid_Characters_Entered = getString("UI_Properties_IPAddress_Invalid_Characters_Entered"); //$NON-NLS-1$
		UI_Properties_KFFAU_Module_Default_Text_ETH1_LocationInfo = getString("UI_Properties_KFFAU_Module_Default_Text_ETH1_LocationInfo"); //$NON-NLS-1$
		UI_Properties_KFFAU_Module_Default_Text_ETH2_LocationInfo = getString("UI_Properties_KFFAU_Module_Default_Text_ETH2_LocationInfo"); //$NON-NLS-1$
		UI_Properties_KFFAU_Module_Default_Text_R_LocationInfo = getString("UI_Properties_KFFAU_Module_Default_Text_R_LocationInfo"); //$NON-NLS-1$
		UI_Properties_KFFAU_Module_Default_Text_E_LocationInfo = getString("UI_Properties_KFFAU_Module_Default_Text_E_LocationInfo"); //$NON-NLS-1$
	}

	/**
	 * Gets the string for the specified key, or null if the key is missing.
	 */
	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}
}
