package com.dravera.pas.platform.gui.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {
  private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.internal.messages"; //$NON-NLS-1$

  public static String IDEApplication_workspaceCannotLockTitle;
  public static String IDEApplication_workspaceCannotLockMessage;
  public static String IDEApplication_workspaceCannotBeSetTitle;
  public static String IDEApplication_workspaceCannotBeSetMessage;
  public static String IDEApplication_versionTitle;
  public static String IDEApplication_versionMessage;

  public static String PASAPI_TOOLTIP_Title;
  public static String PASAPI_TOOLTIP_Listening;
  public static String PASAPI_MENU_ShutDown;

  public static String SaveValidation_TITLE;
  public static String SaveValidation_MESSAGE_EditorsWithErrors;
  public static String SaveValidation_MESSAGE_EditorsWithVetoErrors;
  public static String SaveValidation_MESSAGE_Save;
  public static String SaveValidation_MESSAGE_SaveAll;
  public static String SaveValidation_MESSAGE_DependentEditors;
  public static String SaveValidation_MESSAGE_ConnectionsRemoved;
  public static String Delete_MENU;
  public static String PAS_Open_Type_dialog_label;
  public static String AboutPASDialog_TITLE;
  public static String AboutPASDialog_LABEL_Version;
  public static String AboutPASDialog_BUTTON_OK;
  public static String LanguageSwitch_TITLE;
  public static String LanguageSwitch_MESSAGE_Restart;
  public static String NewProjectDialog_TITLE;
  public static String NewProjectDialog_DefaultSubDir;
  public static String NewDialog_MENUITEM_No;
  public static String NewDialog_MENUITEM_Yes;
  public static String NewDialog_LABEL_DisableOnlineChange;
  public static String NewDialog_LABEL_Author;
  public static String NewDialog_LABEL_Version;
  public static String NewDialog_LABEL_Name;
  public static String NewDialog_LABEL_DefaultProjectName;
  public static String NewDialog_LABEL_ProjectDirectory;
  public static String NewDialog_LABEL_Directory;
  public static String NewDialog_LABEL_BrowseForFolder;
  public static String NewDialog_LABEL_Browse;
  public static String NewDialog_LABEL_Comment;
  public static String NewDialog_MESSAGE_SelectProjectDirectory;
  public static String NewDialog_MESSAGE_TargetDirectory;
  public static String NewDialog_MESSAGE_Comment;
  public static String NewDialog_MESSAGE_MustBeValidDirName;
  public static String NewDialog_MESSAGE_MustBeWritableDir;
  public static String BackupManagerDialog_Button_DefaultSetting;
  public static String Generic_MESSAGE_MustBeFilled;
  public static String Generic_MESSAGE_AlreadyExist;
  public static String NewProjectCreateFailedDialog_MESSAGE_DirNotAccessible;
  public static String NewProjectCreateFailedDialog_MESSAGE_PathContainsProject;
  public static String NewProject_ClickNext;
  public static String PilzTitleAreaDialog_MSG_Name;
  public static String PilzTitleAreaDialog_MSG_Directory;
  public static String RestoreDetailsDialog_TITLE;
  public static String RestoreDetailsDialog_LABEL_BackupFileName;
  public static String RestoreDetailsDialog_LABEL_RestoredProjectName;
  public static String RestoreDetailsDialog_MESSAGE_InvalidBackupFileName;
  public static String RestoreDetailsDialog_MESSAGE_WriteProtectedDir;
  public static String BackupDetails_LABEL_RestorePath;
  public static String BackupDetails_MESSAGE_DirectoryDoesNotExist;
  public static String Generic_MESSAGE_AlreadyExistInDir;
  public static String Generic_MESSAGE_ClickOkToFinish;
  public static String BuildResultsView_MESSAGE_FSCRCChanged;
  public static String BuildResultsView_MESSAGE_Project_ReLicenced;
  public static String BuildResultsView_MESSAGE_Project_UnLicenced;
  public static String BuildResultsView_MESSAGE_BuildFailed;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
  }

}
