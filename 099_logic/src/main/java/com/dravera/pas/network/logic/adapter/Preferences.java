/*
 * Reads a boolean preference from the platform preference service, qualified by this package's
 * name. It defaults to false when unset, and the null lookup order lets the service search its
 * default scopes.
 */
package com.dravera.pas.network.logic.adapter;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class Preferences
{
	private static final String FILTER_NETWORK_ADAPTERS = "turnOfffilteringOfUnavailableEthernetAdapters";

	public static boolean turnOfffilteringOfUnavailableEthernetAdapters()
	{
		return getBoolPref(FILTER_NETWORK_ADAPTERS, false);
	}

	private static boolean getBoolPref(String key, boolean defaultValue)
	{
		IPreferencesService service = Platform.getPreferencesService();
		boolean val = service.getBoolean(Preferences.class.getPackage().getName(), key,
		                                 defaultValue, null);
		return val;
	}
}
