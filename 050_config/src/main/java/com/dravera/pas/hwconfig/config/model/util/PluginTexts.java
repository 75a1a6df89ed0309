package com.dravera.pas.hwconfig.config.model.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the static hardware configuration (the palette drawer names of its module products).
 */
public final class PluginTexts {

	private static final String BUNDLE_NAME = "com.dravera.pas.hwconfig.config.model.util.messages"; //$NON-NLS-1$

	private PluginTexts() {
	}

	/** @return the text of the key, or the key in exclamation marks when it has none */
	public static String getString(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
