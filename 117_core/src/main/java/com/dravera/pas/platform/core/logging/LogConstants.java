package com.dravera.pas.platform.core.logging;

import org.eclipse.core.runtime.Platform;

/**
 * Constants used for logging
 *
 */
public class LogConstants {

  /**
   * The logging properties file
   */
  public static final String LOG_PROPERTIES_FILE = "PAS_LOGGING.properties";

  /**
   * The location of the log props file
   */
  public static final String LOGGING_PROPS_URL = Platform.getInstallLocation().getURL() + LOG_PROPERTIES_FILE;

}
