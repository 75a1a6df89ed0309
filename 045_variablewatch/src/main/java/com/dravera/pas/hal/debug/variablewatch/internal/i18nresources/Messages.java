/*
 * Returns the bundle's text for a key. A key the bundle lacks goes to ExceptionLogger and comes
 * back as !key!, so getString("title") gives "!title!" rather than throwing.
 */
package com.dravera.pas.hal.debug.variablewatch.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The variable watch texts shown to the user, read from messages.properties by key.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.hal.debug.variablewatch.internal.i18nresources.messages"; //$NON-NLS-1$

	/**
	 * Loaded at class initialization; if the bundle is missing, getBundle throws and the class
	 * fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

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
