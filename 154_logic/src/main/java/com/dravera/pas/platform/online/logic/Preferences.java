/*
 * Reads download-related settings from the Eclipse preferences service. Each public accessor
 * passes its key and a default to one of two private helpers. The helpers look the key up under
 * this class's package name, log the resolved value at debug level, and return it. The logger is
 * fetched on first use.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class Preferences {

  public static boolean downloadLocalConfigFirst() {
    return getBoolPref("downloadLocalConfigFirst", false);
  }

  public static boolean clearPsDirBeforeDownload() {
    return getBoolPref("clearPsDirBeforeDownload", true);
  }
  
  public static boolean uninitBeforeLocalDownload() {
    return getBoolPref("uninitBeforeLocalDownload", false);
  }

  public static boolean killBeforeLocalDownload() {
    return getBoolPref("killBeforeLocalDownload", true);
  }

  public static boolean uninitBeforeMainDownload() {
    return getBoolPref("uninitBeforeMainDownload", false);
  }

  public static boolean killBeforeMainDownload() {
    return getBoolPref("killBeforeMainDownload", true);
  }

  /**
   * The value is in milliseconds, so the default of 5000 means a five-second wait.
   */
  public static int waitTimeMilliSecsBeforeMainDownload() {
    return getIntPref("waitTimeMilliSecsBeforeMainDownload", 5000);
  }
  
  public static int waitTimeMilliSecsBeforeLocalDownload() {
    return getIntPref("waitTimeMilliSecsBeforeLocalDownload", 5000);
  }

  public static boolean reInitIfDownloadFailed() {
    return getBoolPref("reInitIfDownloadFailed", false);
  }

  private static Logger logger = null;

  private static Logger getLogger() {
    // Created on the first call and reused by every later lookup.
    if (logger == null)
      logger = PlatformCorePlugin.getLogger(Preferences.class);
    return logger;
  }

  private static boolean getBoolPref(String key, boolean defaultValue) {
    final IPreferencesService service = Platform.getPreferencesService();
    // A null contexts argument makes the service search its default scope order. The given default
    // is returned when no scope holds the key.
    boolean val = service.getBoolean(Preferences.class.getPackage().getName(), key, defaultValue, null);
    getLogger().debug(Preferences.class.getName() + "/" + key + " = " + val);
    return val;
  }

  private static int getIntPref(String key, int defaultValue) {
    final IPreferencesService service = Platform.getPreferencesService();
    // Same lookup as getBoolPref, read as an int.
    int val = service.getInt(Preferences.class.getPackage().getName(), key, defaultValue, null);
    getLogger().debug(Preferences.class.getName() + "/" + key + " = " + val);
    return val;
  }

}
