/*
 * Reads boolean and string settings from the Eclipse preferences service, using this class's
 * package name as the qualifier for every key. Each public accessor names one key with a fixed
 * default and delegates to getBoolPref or getStringPref. Those helpers log the resolved value at
 * debug level. Values are looked up on every call and are not cached.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.log.LogMan;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class Preferences {
	
    public static boolean executeTAInSeparateProcess()
    {
        return getBoolPref("executeTAInSeparateProcess", true);
    }

    public static boolean initOnPasStart()
    {
        return getBoolPref("initOnPasStart", true);
    }

    public static boolean uninitOnPasExit()
    {
        return getBoolPref("uninitOnPasExit", false);
    }

    public static boolean killOnPasExit()
    {
        return getBoolPref("killOnPasExit", true);
    }

    public static String pilzRtDir()
    {
        // Defaults to null when the key is unset, so callers must handle a missing directory.
        return getStringPref("pilzRtDir", null);
    }

	public static boolean useEnvForlocalDeviceName() {
		return getBoolPref("useEnvForlocalDeviceName", false);
	}
	
	private static Logger logger = null;
	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = LogMan.getLogger(Preferences.class);
		}
		return logger;
	}
	
    private static boolean getBoolPref(final String key, final boolean defaultValue)
    {
        final IPreferencesService service = Platform.getPreferencesService();
        // Passing null contexts lets the preferences service search its default scope order. The
        // default value applies only when no scope holds the key.
        final boolean val = service.getBoolean(Preferences.class.getPackage().getName(), key, defaultValue, null);
        getLogger().debug(key + " = " + val);
        return val;
    }
    
    private static String getStringPref(final String key, final String defaultValue)
    {
        final IPreferencesService service = Platform.getPreferencesService();
        final String val = service.getString(Preferences.class.getPackage().getName(), key, defaultValue, null);
        getLogger().debug(key + " = " + val);
        return val;
    }
}
