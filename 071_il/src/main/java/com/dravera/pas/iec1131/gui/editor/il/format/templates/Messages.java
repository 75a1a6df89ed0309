package com.dravera.pas.iec1131.gui.editor.il.format.templates;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access property file
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.il.format.templates.messages"; //$NON-NLS-1$

	/**
	 * Loaded during class initialization. A missing bundle makes the class fail to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * This class only has static members and is never instantiated.
	 */
	private Messages() {
	}

	/**
	 * Returns message for corresponding Key
	 * 
	 * @param key
	 *            an property key
	 * @return message of corresponding key
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.handledException(BUNDLE_NAME + ": Missing Resource : with Key " + key, e); //$NON-NLS-1$ 
			// A missing key is logged and returned in marks instead of thrown. For example, key
			// "foo" gives "!foo!".
			return '!' + key + '!';
		}
	}
}
