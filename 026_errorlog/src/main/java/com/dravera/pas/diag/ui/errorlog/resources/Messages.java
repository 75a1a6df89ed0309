/*
 * Returns localized strings from a resource bundle loaded once when the class initializes; a
 * missing key is logged and comes back wrapped in exclamation marks.
 */
package com.dravera.pas.diag.ui.errorlog.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.errorlog.resources.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			// A missing key "title" returns "!title!", so callers get a visible marker instead of
			// an exception.
			return '!' + key + '!';
		}
	}
}
