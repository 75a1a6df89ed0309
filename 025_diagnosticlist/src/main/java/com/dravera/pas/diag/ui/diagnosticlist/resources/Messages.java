package com.dravera.pas.diag.ui.diagnosticlist.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A static class to provide strings and similar resources associated with the Diagnostic View
 * plug-in.
 */
public class Messages {

	private Messages() {}

	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.diagnosticlist.resources.messages"; //$NON-NLS-1$

	/**
	 * The bundle is loaded when the class is initialised, so a missing bundle makes every use of
	 * this class fail, not just single lookups.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE =
			ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Get a string resource.
	 * 
	 * @param key,
	 *            the key to the resource.
	 * @return the String value of the resource.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			// A missing key is logged and shown in the UI as the key in exclamation marks, e.g.
			// "title" becomes "!title!".
			return '!' + key + '!';
		}
	}
}
