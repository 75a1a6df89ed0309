/*
 * Holds the library-management plug-in's localized UI strings as public static fields, which
 * Eclipse's NLS fills from the properties bundle named by BUNDLE_NAME. The static block at the end
 * runs once, when the class is first initialized, and gives each field the value whose key equals
 * the field's name. Other classes read the fields directly. For example, the import status and
 * impact enums copy their texts when their own constants are built, and that reading initializes
 * this class first.
 */
package com.dravera.pas.librarymanagement.ui.internal.resources;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS{
	/**
	 * This is a base name, not a file path: it resolves to messages.properties in this package,
	 * plus locale variants, through the class loader. ResourceBundle.getBundle throws
	 * MissingResourceException when nothing is found, and that aborts initialization of this
	 * class.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.librarymanagement.ui.internal.resources.messages";//$NON-NLS-1$

    /** Resource Bundle */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle ( BUNDLE_NAME );

	/**
	 * Private, so the class only holds static fields, and NLS assigns them without an instance.
	 */
	private PluginTexts() {}

	/**
	 * Each field name is a bundle key. If a field is renamed without renaming its key, the field
	 * holds NLS's placeholder text for a missing message instead of the real string. Fields must
	 * stay public, static and non-final, because NLS only fills fields with those modifiers.
	 */
	public static String ImportElement_FILEPICKER_TITLE;

	public static String ImportElement_TITLE;

	public static String ImportElement_MESSAGE;

	public static String ImportElement_COLUMN_Name;

	public static String ImportElement_COLUMN_Impact;

	public static String ImportElement_COLUMN_Status;

	public static String ImportElement_COLUMN_Warnings;

	public static String ImportElement_LABEL_BackupWarning;

	public static String ImportElement_BUTTON_AddFile;

	public static String ImportElement_BUTTON_Remove;

	public static String ImportElement_BUTTON_Close;

	public static String ImportElement_BUTTON_Import;

	/**
	 * Read once by the ImportElementImpact constants as they are constructed, so those constants
	 * keep the text as it was at that moment.
	 */
	public static String ImportElement_IMPACT_NewVersion;

	public static String ImportElement_IMPACT_UpdateVersion;

	/**
	 * Read by ImportStatus for its COMPLETE and FAILED constants. Its PENDING text comes from no
	 * key of this class.
	 */
	public static String ImportElement_STATUS_Failed;

	public static String ImportElement_STATUS_Complete;

	public static String ImportElement_WARNING_MissingDependencies;

	public static String ImportElement_WARNING_InvalidCategory;

	public static String ImportElement_WARNING_CRCDependenciesMismatch;

	public static String ImportElement_WARNING_UsedByActiveProject;

	public static String ImportElement_WARNING_NamingConflictsWithLibrary;

	public static String ImportElement_WARNING_PASVersionTooLow;

	public static String ImportElement_WARNING_SEPARATOR;

	public static String ImportElement_CONFIRMATION_TITLE;

	public static String ImportElement_CONFIRMATION_Warning;

	public static String UpdateElementDependencies_TITLE;

	public static String UpdateElementDependencies_MESSAGE;

	public static String UpdateElementDependencies_COL_Element;

	public static String UpdateElementDependencies_COL_Action;

	public static String UpdateElementDependencies_Action_Add;

	public static String UpdateElementDependencies_Action_Update;

	public static String UpdateElementDependencies_Action_UpdateInterfaceChanged;

	public static String UpdateElementDependencies_LABEL_Confirmation;

	public static String UpdateIsMissingDependencies_TITLE;

	public static String UpdateIsMissingDependencies_MESSAGE;

	public static String DependencyIssues_TITLE;

	public static String DependencyIssues_MESSAGE;

	public static String DependencyIssues_BUTTON_Continue;

	public static String DependencyIssues_COL_Issue;

	public static String DependencyIssues_COL_Element;

	public static String DependencyIssues_COL_Dependency;

	public static String DependencyIssues_COL_ExpectedChecksum;

	public static String DependencyIssues_COL_FoundChecksum;

	public static String DependencyIssues_ISSUE_Checksum;

	public static String DependencyIssues_ISSUE_Missing;

	public static String DependencyIssues_ISSUE_Signature;

	public static String DependencyIssues_ISSUE_Conflict;

	public static String ImportElement_ERROR_TITLE_ImportFailure;

	public static String ImportElement_ERROR_MSG_AllImportsFailed;

	public static String ImportElement_ERROR_MSG_SomeImportsFailed;

	public static String ImportElement_ERROR_MSG_SomeFilesCannotBeLoaded;

	public static String ImportElement_ERROR_MSG_SaveEditors;

	public static String ImportFile_TITLE;


	public static String LibraryEditor_COLUMN_Library;

	public static String LibraryEditor_COLUMN_ElementLocation;

	public static String LibraryEditor_COLUMN_LibraryElement;

	public static String LibraryEditor_MENU_DeleteElement;

	public static String LibraryEditor_TITLE_DeleteElementConfirm;

	public static String LibraryEditor_MSG_DeleteElementConfirm;

	public static String LibraryEditor_ERROR_SaveEditors;

	public static String LibraryEditor_ERROR_ElementIsRequiredByOtherElements;

	public static String LibraryEditor_Elements_All;

	public static String ProjectLibrarySection_DifferentElementVersions;
	public static String ProjectLibrarySection_ElementName;
	public static String ProjectLibrarySection_ElementProjectLibraryVersion;
	public static String ProjectLibrarySection_ElementReferencedLibraryVersion;
	public static String ProjectLibrarySection_ElementChecksum;
	public static String ProjectLibrarySection_ElementSafetyType;
	public static String ProjectLibrarySection_ElementLastModified;
	public static String ProjectLibrarySection_LibraryBeingUsed;
	public static String ProjectLibrarySection_R1LibraryName;
	public static String ProjectLibrarySection_UpgradeToR2Button;
	public static String ProjectLibrarySection_UpgradeToR2DialogInfo;
	public static String ProjectLibrarySection_UpgradeToR2LibraryDialogNoUpgrade;
	public static String ProjectLibrarySection_UpgradeToR2LibraryDialogTitle;
	public static String ProjectLibrarySection_UpgradeToR2LibraryDialogYesUpgrade;
	public static String ProjectLibrarySection_UpgradeToR2LibraryUnableToUpgadeBecauseOfPOUErrors;
	public static String ProjectLibrarySection_FixPOUErrorsAndTryAgain;
	public static String ProjectLibrarySection_DirtyEditorSectionTitle;
	public static String ProjectLibrarySection_InactiveProjectSectionTitle;
	public static String BlacklistCheck_BLACKLISTED_UPGRADE;
	public static String BlacklistCheck_BLACKLISTED_CALL_PILZ;
	public static String BlacklistCheck_BLACKLIST_LOAD_FAILED;
	public static String LibraryCRCCheck_FAILED;
	public static String LibraryDuplicatePOUs_FAILED;
	/**
	 * Keys are matched to field names exactly, including case, so this lowercase-initial name must
	 * be spelled the same way in the bundle.
	 */
	public static String projectLibraryConflict_FAILED;
	public static String DependencyCheck_CHECK_FAILED;
	public static String ProjectLibrarySection_ReplaceLibraryElementDialogInfo;
	public static String ProjectLibrarySection_ReplaceLibraryElementNo;
	public static String ProjectLibrarySection_ReplaceLibraryElementTitle;
	public static String ProjectLibrarySection_ReplaceLibraryElementYes;
	public static String ProjectLibrarySection_ReplaceLibraryElementButton;
	public static String ProjectLibrarySection_NeedReplaceLabel;
	public static String ProjectLibrarySection_CannotReplaceLibraryMessage;
	public static String DefaultSystemLibrary_NAME;
	public static String CompareProjectLibraryNode_Label;
	public static String CollidingElements_TITLE;
	public static String CollidingElements_Message;
	public static String CollidingElements_ElementNameColumn;
	public static String CollidingElements_VersionColumn;
	public static String CollidingElements_ChecksumColumn;
	public static String CollidingElements_SafetyStateColumn;
	public static String CollidingElements_LastModifiedColumn;
	/**
	 * Placed after every field declaration. Java runs static initializers in textual order, so
	 * BUNDLE above is already loaded when this block runs.
	 */
	static
	{
		// Sets the fields by reflection, matching each key to a field of the same name. After this
		// call, every field that has a key holds its localized value.
		NLS.initializeMessages ( BUNDLE_NAME, PluginTexts.class );
	}



}
