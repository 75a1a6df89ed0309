package com.dravera.pas.diag.ui.creatediagnostic.wizard.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The localized strings of the create diagnostic wizards: looked up by key, or NLS fields.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String SelectAllDiagnostics;

	private Messages() {
	}

	/**
	 * A missing key is logged and returned as "!key!".
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return '!' + key + '!';
		}
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
