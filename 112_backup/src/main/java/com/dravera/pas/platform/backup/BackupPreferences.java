/*
 * Supplies a workbench preference page with one directory field for the backup path, plus static
 * helpers that read and seed the same preference store. init binds the page to the workbench store
 * and then calls initPreferences. initPreferences creates the project backup and license backup
 * folders when they are absent and registers both paths as store defaults. getDefaultBackupFolder
 * returns the last-used backup path, falling back to the configured one.
 */
package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.backup.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class BackupPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
  /**
   * No separator is added here, so the folder name is appended directly to whatever string the
   * data directory helper returns.
   */
  public static final String DEFAULT_PATH = FileDirectoryManager.getPilzDataDirectory() + "PAS4000ProjectBackup";
  public static final String LICENSED_PROJECT_ROOT_PATH = FileDirectoryManager.getPilzDataDirectory() + "LicenseBackups";
  public static final String LAST_BACKUP_PATH_PREF_NAME = "lastbackupPath";//$NON-NLS-1$
  public static final String DEFAULT_BACKUP_PATH_PREF_NAME = "backupPath";//$NON-NLS-1$
  public static final String LICENSE_PROJECT_BACKUP_PATH = "licenseProjectBackupPath";

  /** the directory field */ 
  private PASDirectoryFieldEditor _directoryField;
  
  public BackupPreferences()
  {
    super();
  }
  
  public BackupPreferences(int style)
  {
    super(style);
  }
  
  public BackupPreferences(String title, int style)
  {
    super(title, style);
  }

  public BackupPreferences(String title, ImageDescriptor image, int style)
  {
    super(title,image,style);
  }

  @Override
  protected void createFieldEditors()
  {
    // The field edits only the backupPath key; getDefaultBackupFolder still prefers lastbackupPath
    // whenever that key holds a non-empty value.
    _directoryField = new PASDirectoryFieldEditor(DEFAULT_BACKUP_PATH_PREF_NAME, Messages.Backup_Preferences_LABEL_Path, getFieldEditorParent());
    _directoryField.setTextLimit(255);
    // A blank field is reported as invalid instead of being stored.
    _directoryField.setEmptyStringAllowed(false);
    addField(_directoryField);
  }
  
  /** 
   * Initializes the page.  Uses the workbench preference store and initializes its default values.
   * 
   * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
   */
  @Override
  public void init(IWorkbench workbench)
  {
    // The store must be set first because initPreferences receives it through getPreferenceStore,
    // so the defaults land in the store the field reads.
    setPreferenceStore(PlatformUI.getPreferenceStore());
    initPreferences(getPreferenceStore());
  }
  
  public static String getDefaultBackupFolder() {
    
    String userSetFolder = PlatformUI.getPreferenceStore().getString(BackupPreferences.LAST_BACKUP_PATH_PREF_NAME);
    // An unset key yields an empty string, e.g. with no last path stored this returns backupPath,
    // which defaults to DEFAULT_PATH.
    if (userSetFolder == null || userSetFolder.isEmpty()) {
      return PlatformUI.getPreferenceStore().getString(BackupPreferences.DEFAULT_BACKUP_PATH_PREF_NAME);
    } else {
      return userSetFolder;
    }
  }
  
  /**
   * Initializes the backup preference values
   * 
   * @param store the preferencemStore
   */
  public static void initPreferences(IPreferenceStore store)
  {
    // Check if backup folder exists; If not, create it
    
    File backupFolder = new File(DEFAULT_PATH);
    if(!backupFolder.exists())
    {
       // mkdir creates only the final folder, so it also fails when the data directory itself is
       // missing.
       boolean done = backupFolder.mkdir();
       if(!done)
       {
         String message = Messages.Backup_Folder_Creation_Failed;
         Display disp = Display.getDefault();
         MessageDialog dlg = new MessageDialog(disp.getActiveShell(), Messages.Error_Dialog_TITLE, null, message, MessageDialog.ERROR, new String[] {IDialogConstants.OK_LABEL}, 0);
         dlg.open();
       }
    }
     
    store.setDefault(DEFAULT_BACKUP_PATH_PREF_NAME,DEFAULT_PATH);
    
    
    // ensure that license project backup base dir is available
    File licenseBackupFolder = new File(LICENSED_PROJECT_ROOT_PATH);
    if(!licenseBackupFolder.exists())
    {
      // A failed mkdir here shows no dialog, and the default below is registered either way.
      licenseBackupFolder.mkdir();
    }
    
    store.setDefault(LICENSE_PROJECT_BACKUP_PATH, LICENSED_PROJECT_ROOT_PATH);
  }
}
