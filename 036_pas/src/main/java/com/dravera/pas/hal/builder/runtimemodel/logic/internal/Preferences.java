package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

/** Access to plugin preferences */
public class Preferences {

	/** Preference for the GCC installation directory */
	public static String pilzGccDir() { return getPreference("pilzGccDir", null); }

	/** Preference for the Clang installation directory */
	public static String getPilzClangDir() { return  getPreference("pilzClangDir", null);  }

	/** Preference for the Ninja installation directory */
	public static String getPilzNinjaDir() { return getPreference("pilzNinjaDir", null);  }

	private static Logger logger = null;

	private static Logger getLogger()
	{
		// Created on first use.
		if( logger == null ){
			logger = PlatformCorePlugin.getLogger(Preferences.class);
		}
		return logger;
	}

	/**
	 * Reads from the preference node named after this package. A null context array lets the
	 * service use its default lookup order. DEFAULT comes back when the key is unset, which is
	 * null for every caller here. Each lookup is logged at debug level.
	 */
	private static String getPreference(final String key, final String DEFAULT)
	{
		final String value = Platform.getPreferencesService().getString(
				Preferences.class.getPackage().getName(), key, DEFAULT, null);
		getLogger().debug(key + " = " + value);
		return value;
	}
}
