/*
 * Looks up texts by key in the "plugin" resource bundle, which is loaded once per class; both
 * lookups log a missing key and rethrow it wrapped in a RuntimeException.
 */
package com.dravera.pas.profibus.modules.model.provider.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PluginTexts {
	/**
	 * Uses the default locale; if the bundle is absent, class initialisation fails.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("plugin");

	private PluginTexts() {
	}

	public static String getLocalisedDescription(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException mre) {
			ExceptionLogger.logException(mre);
			throw new RuntimeException(mre.getMessage(), mre);
		}
	}

	/**
	 * Behaves exactly like getLocalisedDescription, so both return the same text for a key.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException mre) {
			ExceptionLogger.logException(mre);
			throw new RuntimeException(mre.getMessage(), mre);
		}
	}

}
