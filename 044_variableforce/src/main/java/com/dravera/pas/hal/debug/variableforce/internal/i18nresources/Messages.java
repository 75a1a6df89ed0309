/*
 * Resolves localized message texts by key from a resource bundle loaded once at class
 * initialization; callers pass one of the public key constants to getString.
 */
package com.dravera.pas.hal.debug.variableforce.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final String BUNDLE_NAME = "com.dravera.pas.hal.debug.variableforce.internal.i18nresources.messages"; //$NON-NLS-1$

	/**
	 * If the bundle cannot be found, getBundle throws and the class fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static final String MSG_RTS_DEV_PROJ_NOT_REACHABLE = "MSG_RTS_DEV_PROJ_NOT_REACHABLE"; //$NON-NLS-1$;

	public static final String MSG_RTS_INVALID_DATA = "MSG_RTS_INVALID_DATA";

	public static final String MSG_NO_FS_LEGITIMATION_VFORCE = "MSG_NO_FS_LEGITIMATION_VFORCE";

	public static final String MSG_CANNOT_REGISTER_VFORCE = "MSG_CANNOT_REGISTER_VFORCE";		
	


	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			// A missing key such as FOO is logged and yields "!FOO!" instead of an exception.
			return '!' + key + '!';
		}
	}
}
