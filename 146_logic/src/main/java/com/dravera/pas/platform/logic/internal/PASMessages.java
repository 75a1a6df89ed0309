/*
 * Holds the localized text strings of this component as public static fields that the Eclipse NLS
 * mechanism fills from a properties bundle. When the class is first loaded, the static block
 * passes the bundle name and this class to NLS. NLS matches each bundle key to the field of the
 * same name and assigns its translated value. Callers then read the fields directly, so loading
 * the class is the only step needed before use.
 */
package com.dravera.pas.platform.logic.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Contains all resource bundle strings used by the PAS platform logic component.
 */
public class PASMessages extends NLS {
	
	static{
		// Referring to BUNDLE_NAME before its declaration works because it is a compile-time
		// constant that the compiler inlines, so this block never sees an unset value.
		NLS.initializeMessages(PASMessages.BUNDLE_NAME, PASMessages.class);
	}
	
	/**
	 * Base name of the properties file, looked up on the class path together with any
	 * locale-suffixed variants of it; changing it without moving the file leaves every field below
	 * without its text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.logic.internal.messages";
	
	/**
	 * Each field name must equal a bundle key exactly, case included. A field whose key is missing
	 * gets an NLS placeholder text instead of staying null, which shows up in the user interface
	 * rather than as an exception.
	 */
	public static String PAS_Application_TITLE;
	public static String PRE_RELEASE;
	public static String PAS_Application_FSMode_TITLE;
	public static String PAS_Application_STMode_TITLE;
	public static String FinaliseProject_MESSAGE;
	public static String SplashScreen_Copyright_Text;

    /**
     * These fields must stay public, static and non-final, because NLS assigns them by reflection;
     * making one final would stop it from being filled.
     */
    public static String BuildRequired;
    public static String Project_Build_And_Download_Required;
    public static String SynchCheckTimeout_TITLE;
    public static String DeviceIsNotInSync_TITLE;
    public static String DeviceIsNotInSync_MESSAGE;
    public static String DeviceProjNotReachable_TITLE;
    public static String DeviceProjNotReachable_MESSAGE;
    public static String ProjectMustContainDevice_MESSAGE;
    public static String MustLogInToFSMode_MESSAGE;
    public static String GeneralCannotContactDevice_MESSAGE;
    public static String PasDevProjNotReachable;
    
	/**
	 * Grouping by name prefix is only for readability; the order of declarations has no effect on
	 * which value each field receives.
	 */
	public static String MigrateFailed;
	public static String MigrateFailedPathAlreadyExists;
	public static String MigrateFailedPathContainsProject;
	public static String MigrateFailedCannotMigrateFromHighToLow;
	public static String MigrateFailedToCopyProject;
		
	//The progress messages for various jobs that take a long enough time to warrant a progress monitor. 
	public static String ProjectMigrate_MigratingProject;
	public static String ProjectMigrate_CopyingFiles;
	public static String ProjectMigrate_ComparingProject;
	public static String ProjectMigrate_PersistingProject;
	public static String ProjectMigrate_ReverseMigratingProgress;
	public static String ProjectMigrate_MigratingProgress;
	public static String ProjectMigrate_LoadingProject;
	public static String ProjectMigrate_ResolvingReferences;
	public static String ProjectMigrate_BackingUpOriginalProject;
	public static String ProjectMigrate_BackingUpMigratedProject;
	
	public static String OpenProjectDialog_TITLE;
	public static String OpenProjectDialog_MESSAGE_AlreadyLocked;
	
	public static String ProjectSizesView_buildRequired;
	public static String Generic_Logic_MESSAGE_MustNotBeGreaterThan;
	
	public static String NewDialog_Logic_MESSAGE_Comment;
	public static String NewDialog_MESSAGE_Author;
	public static String NewDialog_MESSAGE_Approved_By;
	public static String NewDialog_MESSAGE_Version;
	
	public static String PASAPI_ProjectAlreadyExist_Message;
	public static String PASAPI_ProjectAlreadyInWorkspace_MESSAGE;
	
	public static String BuildResultsView_MESSAGE_UnExpectedBuildError;
	
	public static String LanguageSwitchRestartDialog_TITLE;
	public static String LanguageSwitchRestartDialog_MESSAGE_RestartNow;
	
	public static String LanguageSwitchFailureDialog_TITLE;
	
	public static String LanguageSwitchRestartDialog_BUTTON_Restart;
    public static String LanguageSwitchRestartDialog_BUTTON_Cancel;
	
	public static String Generic_MESSAGE__PASiniFileMissing;
	
    /**
     * When a locale variant of the bundle lacks one of these keys, NLS falls back to the base
     * bundle's value, so a new field only strictly needs a key in the base file.
     */
    public static String Diag_Lang_English;
    public static String Diag_Lang_German;
    public static String Diag_Lang_Spanish;
    public static String Diag_Lang_French;
    public static String Diag_Lang_Italian;
    public static String Diag_Lang_Japanese;
    public static String Diag_Lang_Portugese;
    public static String Diag_Lang_Chinese;
	
	public static String Disable_Online_Change_Yes;
    public static String Disable_Online_Change_No;
    
    public static String ProjectProtection_Level1;
    public static String ProjectProtection_Level2;
    public static String ProjectProtection_Level3;
    
    public static String Build_Report_Required_ST;
    public static String Build_Report_Build_Failed;
    public static String Build_Report_Success_ST;
    public static String Build_Report_Cancelled;

    public static String PASconnect_Subproject_Yes;

    public static String PASconnect_Subproject_No;
    
    public static String PASConnect_CannotParsePASConnectFile;

    public static String PASconnect_ExchangeFolder_Missing_NoAccess;
    
    public static String ApplyDownloadSource_Yes;
    public static String ApplyDownloadSource_No;
    
    public static String NAMING_VALIDATE_SYNTAX;
    public static String NAMING_VALIDATE_MULTI_UNDERLINE;
    public static String NAMING_VALIDATE_IDENTIFIER_DIGIT;
    public static String NAMING_VALIDATE_IDENTIFIER_CHAR;
    public static String NAMING_VALIDATE_CANNOT_BE_BLANK;
    public static String NAMING_VALIDATE_END_UNDERLINE;
    public static String NAMING_VALIDATE_FOLLOW_WITH;
    public static String NAMING_VALIDATE_SYSTEM_PATH_LENGTH;
    
    public static String BuildResultsView_MESSAGE_BuildFailed_logic;
    public static String BuildResultsView_MESSAGE_BuildSuccess_logic;
    public static String BuildResultsView_MESSAGE_PASconnect_outputCRC;
    public static String BuildResultsView_MESSAGE_BuildCancel_logic;
    public static String Generic_MESSAGE_MustNotBeGreaterThan;
    
    public static String CRuleFactory_HeaderCommentDefaultAttributeValue;
    
    public static String DownloadPutDocument_MESSAGE;
    public static String UserStatusBarTooltip;
    
    public static String EncryptedBackupPassword_MustNotBeSmallerGreaterThan;
    public static String EncryptedBackupPassword_InvalidCharacters;
    
	/**
	 * A key present in the bundle but without a matching field here does not stop loading, so
	 * removing a field is harmless to the other messages.
	 */
	public static String UnApplied_WhiteListFileLocation;
}
