/*
 * Looks up localized report strings by key in a resource bundle that is loaded once, when the
 * class is initialized.
 */
package com.dravera.pas.diag.report.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ReportMessages {
	
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.report.resources.messages";  //$NON-NLS-1$
	
	private static final ResourceBundle RESOURCE_BUNDLE =
			ResourceBundle.getBundle(BUNDLE_NAME);
	
	private ReportMessages() {
	}
	
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			// A missing key is logged and returned wrapped in exclamation marks, so the gap shows
			// in the report text instead of raising an error.
			return "!" + key + "!";//$NON-NLS-2$ //$NON-NLS-1$
		}
	}
}
