package com.dravera.pas.sspbuildsystem.logic.util;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Read access to the build system's preferences, looked up with the package name as qualifier.
 */
public class Preferences {

	/**
	 * The number of head modules (devices other than PMI and PC devices) a project may hold; no
	 * limit unless the preference sets one.
	 */
	public static int maximumNumberOfHeadModules() {
		IPreferencesService service = Platform.getPreferencesService();
		return service.getInt(Preferences.class.getPackage().getName(), "maximumNumberOfHeadModules", //$NON-NLS-1$
				Integer.MAX_VALUE, null);
	}
}
