/*
 * Reads platform-core boolean preferences from the Eclipse preferences service and logs each value
 * read at debug level, creating the logger on first use.
 */
package com.dravera.pas.platform.core;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Preferences applicable to the platform core level
 */
@SuppressWarnings({"squid:S1118", "squid:S1694", "squid:S1192"})
public class Preferences {

	public static boolean checkCRCs() {
		return getBoolPref("checkCRCs", true);
	}

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Preferences.class);
		}
		return logger;
	}

	private static boolean getBoolPref(String key, boolean defaultValue) {
		IPreferencesService service = Platform.getPreferencesService();
		// The package name is the qualifier, so keys live in this plug-in's node; defaultValue is
		// returned when unset.
		boolean val = service.getBoolean(Preferences.class.getPackage().getName(), key, defaultValue, null);
		getLogger().debug(Preferences.class.getName() + "/" + key + " = " + val);
		return val;
	}
}
