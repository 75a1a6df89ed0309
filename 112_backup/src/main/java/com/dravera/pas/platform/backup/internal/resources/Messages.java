package com.dravera.pas.platform.backup.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the backup plugin.
 */
public class Messages extends NLS
{
  /** The location of the resource bundle. */
  private static final String     BUNDLE_NAME = "com.dravera.pas.platform.backup.internal.resources.messages"; //$NON-NLS-1$
  
  /** The message for backup path. */
  public static String            Backup_Preferences_LABEL_Path;
  
  
  /** The task name of the backup Dialog */
  public static String            Backup_Dialog_Task_Name;
  /**
   * Each public static String field is filled by NLS from the key of the same name in the messages
   * bundle, so names must match the keys exactly.
   */
  public static String            Restore_Dialog_Task_Name;
  /** The operation name of the backup Dialog */
  public static String            Backup_Dialog_Operation_Name;
  public static String            Restore_Dialog_Operation_Name;
  
  /** The message for insufficient disk space at the beginning o backup */
  public static String            BACKUP_FAILED_INSUFFICIENT_DISK_SPACE_MESSAGE;
  
  /** The message for successful backup */
  public static String            BACKUP_SUCCESS;
  
  /** The title of the message */
  public static String            BACK_UP_FAILED_MESSAGE_TITLE;
  
  public static String            Error_Dialog_TITLE;
  public static String            Backup_Folder_Creation_Failed;
  
  /**
   * Runs once when the class is loaded, so every field is populated before first use.
   */
  static
  {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
  
  /** No public constructor. */
  private Messages() {}
}
