/*
 * Holds localized strings: the static initializer has NLS fill each public static String field
 * from the bundle, matching property keys to field names, so reading any field first runs that
 * initializer.
 */
package com.dravera.pas.platform.core.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {
  /**
   * Base name of the properties bundle, resolved as messages files in this package.
   */
  private static final String BUNDLE_NAME = "com.dravera.pas.platform.core.internal.messages"; //$NON-NLS-1$

  public static String PAS_ERROR_TITLE_CRC;
  public static String PAS_ERROR_LOADING_CRC;
  public static String PAS_ERROR_SAVING_CRC;

  public static String AboutPASDialog_LABEL_UnknownBuild_version;

  public static String PAS_WARNING_INCOMPLETE_DELETE;
  public static String PAS_ERROR_CANNOT_WRITE_TO_DISK;

  public static String ProjectLibraryError_Title;
  public static String ProjectLibraryError_Message;

  public static String TableDialog_TitleAreaMessage;
  public static String DownloadBackup_DeviceDialog_TitleAreaAppendText;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
  }

}
