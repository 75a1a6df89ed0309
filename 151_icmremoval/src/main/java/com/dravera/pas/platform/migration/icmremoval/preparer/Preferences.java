/*
 * Reads string values from the Eclipse preferences service under this package's name as the
 * qualifier, returning the given default when no value is set.
 */
package com.dravera.pas.platform.migration.icmremoval.preparer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public final class Preferences {

  private static String getStringPref(String key, String defaultValue) {
    IPreferencesService service = Platform.getPreferencesService();
    String val = service.getString(Preferences.class.getPackage().getName(), key, defaultValue, null);
    return val;
  }
}
