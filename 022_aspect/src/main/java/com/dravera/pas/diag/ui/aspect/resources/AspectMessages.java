/*
 * Holds the localized texts of the diagnostic aspect UI as public static String fields. The
 * Eclipse NLS call in the static initializer fills them at class load from the properties bundle
 * named by BUNDLE_NAME, matching each field to the key with the same name. Field initializers run
 * first in textual order, so RESOURCE_BUNDLE is loaded and the one preset field is assigned before
 * NLS runs. Callers either read a field directly or look up a key at run time through getString,
 * which uses the plain java.util ResourceBundle rather than the fields. No instance is ever
 * created.
 */
package com.dravera.pas.diag.ui.aspect.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class AspectMessages {
	/**
	 * Base name in dotted form, without locale suffix or .properties extension. Both
	 * ResourceBundle.getBundle and NLS.initializeMessages resolve the per-locale files from it, so
	 * the fields and getString read the same texts. Moving or renaming the properties files
	 * requires changing this string.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.aspect.resources.messages"; //$NON-NLS-1$

	/**
	 * Loaded once during class initialization for the default locale. If no bundle with this base
	 * name can be found, getBundle throws MissingResourceException, which fails the class
	 * initialization, so no field or method of the class becomes usable.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);
	
    /**
     * The only field with a preset value, which is its own key name. Its initializer runs before
     * the static block, so a value that NLS finds for this key replaces it.
     */
    public static String DiagnosticInError_DIALOG_MESSAGE = "DiagnosticInError_DIALOG_MESSAGE";
	/**
	 * Like every field in the class, this one is filled by NLS from the key whose name equals the
	 * field name exactly, including case and any unusual spelling. Renaming a field without
	 * renaming its key, or the reverse, breaks the link. The fields are neither final nor private,
	 * so any code can overwrite a text for the whole application.
	 */
	public static String Diagnostic_SERVER_USED;
	public static String DiagnosticInError_EXPORT_MESSAGE;
	public static String DiagnosticInError_COMPILE;
	public static String DiagnosticInError_NO_VARIABLE;
	public static String DiagnosticInError_VARIABLE_NOT_EXIST;
	public static String DiagnosticInError_GENERAL_PROBLEM ;
	public static String DiagnosticInError_RANGE;
	public static String DiagnosticInError_TITLE;
	public static String Diagnostic_Compile_Error ;
	public static String Dialog_Title ;
	public static String Copy_Resp_Message ;
	public static String Copy_Priority_Message ;
	public static String Copy_Scope_Message ;
	public static String No_Available_Responsibility ;
	public static String NO_Available_Scope ;
	public static String Scope_Dialog_Text ;
	public static String Responsibility_Dialog_Text ;
	public static String Priority_Dialog_Text ;
	public static String Diagnostic_Editor_Text_Closed_Project ;
	public static String PAS_CONSTANT_Application_for_Diag ;
	public static String PAS_CONSTANT_IEC61131_for_Diag;
	public static String PAS_CONSTANT_PASMULTI_for_Diag ;
	public static String GLOBAL_VARIABLES_for_Diag ;
	public static String Remedy_Title;
	public static String DelayTime_Tooltip_Hours ;
	public static String DelayTime_Tooltip_Minutes;
	public static String DelayTime_Tooltip_Seconds;
	public static String Move_Remedy_Up;
	public static String Move_Remedy_Down;
	public static String BuildFailureMessageForParameterPlacement;
	public static String ProjectSizes_DiagnosticsNodeName ;
	public static String ProjectSizes_NumberOfDiagnostics ;
	public static String ProjectSizes_NumberOfDiagnosticInstancesInProject;
	public static String Severity_Label ;
	public static String Priority_Renamed_Due_Name_Clash ;
	public static String DiagnosticScopeCannotDelete_ERROR_MESSAGE;
	public static String DiagnosticResponsibilityCannotDelete_ERROR_MESSAGE;
	public static String DiagnosticPriorityCannotDelete_ERROR_MESSAGE;
	public static String DiagnosticScopeDelete_MESSAGE;
	public static String DiagnosticResponsibilityDelete_MESSAGE;
	public static String DiagnosticPriorityDelete_MESSAGE ;
	
	public static String DiagnosticInError_DEPLOYED_DIAG_CLASH ;
	public static String DiagnosticInError_LIBRARY_DIAG_CLASH ;
	public static String DiagnosticInError_LOCAL_DIAG_CLASH ;
	
	
	/**
	 * Filled from the key spelled exactly as this field name, so the properties entry must use the
	 * same spelling.
	 */
	public static String DiagnsoticAspect;
	public static String DiagnosticItemDetailsPage_responsibility_COMBO_BOX_LABEL;
	public static String DiagnosticItemDetailsPage_scope_COMBO_BOX_LABEL;
	public static String DiagnosticItemDetailsPage_condition_SECTION_TITLE;
	public static String DiagnosticItemDetailsPage_delayTime_LABEL;
	public static String DiagnosticItemDetailsPage_priority_COMBO_BOX_LABEL;
	public static String enabled;
	public static String DiagnosticItemDetailsPage_conditionSection_DESCRIPTION;
	public static String DiagnosticItemDetailsPage_invalidRange_ERROR_MESSAGE;
	public static String DiagnosticItemDetailsPage_Variable_LABEL;
	public static String DiagnosticItemDetailsPage_ConditionType_LABEL;
	public static String DiagnosticName;
	public static String PriorityEditorPage_priorityEditor_SECTION_TITLE;
	public static String PriorityEditorPage_priorityEditor_SECTION_DESCRIPTION;
	public static String Priority_Error;
	public static String Priority_Warning;
	public static String Priority_Status;

	public static String ScopeEditorPage_SECTION_TITLE;
	public static String ResponsibilityEditorPage_SECTION_TITLE;
	/**
	 * Field names are only keys. Nothing in the class ties a field to a particular widget, so
	 * which screen shows a text is decided by the code that reads it.
	 */
	public static String Diagnostics;
	public static String DiagnosticDelete_DIALOG_TITLE;
	public static String DiagnosticDeleteMultiple_DIALOG_TITLE;
	public static String DiagnosticDeleteMultiple_CONFIRMATION_MESSAGE;
	public static String DiagnosticDeleteSingleDelete_CONFIRMATION_MESSAGE;
	public static String DiagnosticDelete_PROTECTED_MESSAGE;
	public static String DiagnosticRenameAlphaNumeric_ERROR_MESSAGE;
	public static String DiagnosticRenameBlank_ERROR_MESSAGE;
	public static String DiagnosticRenameUnderscores_ERROR_MESSAGE;
	public static String DiagnosticRenameExistingName_ERROR_MESSAGE;
	public static String Value_Condition_COMBO_OPTION;
	public static String Range_Condition_COMBO_OPTION;
	public static String Hysteresis_Condition_COMBO_OPTION; 
	public static String Code_Condition_COMBO_OPTION;
	public static String Set_Value_LABEL;
	public static String Low_LABEL;
	public static String High_LABEL;
	public static String Set_LABEL;
	public static String InvalidCondition_ERROR_MESSAGE;
	public static String ExpressionInstruction_LABEL;
	public static String RangeOutOfRange_ERROR_MESSAGE;
	public static String RangeLowIsBlank_ERROR_MESSAGE;
	public static String RangeHighIsBlank_ERROR_MESSAGE;
	public static String RangeLowInError_ERROR_MESSAGE;
	public static String RangeHighInError_ERROR_MESSAGE;
	public static String HysteresisOutOfRange_ERROR_MESSAGE;
	public static String HysteresisLowIsBlank_ERROR_MESSAGE;
	public static String HysteresisHighIsBlank_ERROR_MESSAGE;
	public static String HysteresisLowInError_ERROR_MESSAGE;
	public static String HysteresisHighInError_ERROR_MESSAGE;
	public static String Activate_when_high_COMBO_OPTION;
	public static String Activate_when_low_COMBO_OPTION ;
	public static String Delete_Diagnostic_MENU_OPTION;
	public static String Diagnostic_Column_TITLE;
	public static String DiagnosticID_Column_TITLE;
	public static String Priority_Number_COLUMN_TITLE;
	public static String Priority_Name_COLUMN_TITLE;
	public static String Responsibility_Number_Table_COLUMN_TITLE;
	public static String Responsibility_COLUMN_TITLE;
	public static String Scope_Number_Table_COLUMN_TITLE;
	public static String Scope_COLUMN_TITLE;
	public static String Priority_COLUMN_TITLE;
	public static String Severity_COLUMN_TITLE;
	public static String Confirm_Delete_Diagnostic_Config_DIALOG_TITLE;
	public static String Confirm_Delete_Diagnostic_Config_ERROR_MESSAGE;
	public static String diagnosticText_LABEL;
	public static String comment_LABEL;
	public static String Priority_DIALOG_TITLE;
	public static String Priority_DIALOG_MESSAGE;
	public static String DiagnosticPriortyIsUniqueNotUnique_DIALOG_TITLE;
	public static String DiagnosticPriortyIsUniqueNotUnique_ERROR_MESSAGE;
	public static String DiagnosticPriorityMustNotBeBlank_ERROR_MESSAGE;
	public static String Scope_DIALOG_TITLE;
	public static String Scope_DIALOG_MESSAGE;
	public static String Scope_Name_Table_COLUMN_TITLE;
	/**
	 * A key that is present in the properties file but has no matching field here cannot be
	 * reached through a field; it can only be read through getString.
	 */
	public static String Scope_SECTION_PILZ;
	public static String Scope_SECTION_USER;
	public static String DiagnosticScopeNotUnique_DIALOG_TITLE;
	public static String DiagnosticScopeNotUnique_ERROR_MESSAGE;
	public static String DiagnosticScopeMustNotBeBlank_ERROR_MESSAGE;
	public static String Responsibility_DIALOG_TITLE;
	public static String Responsibility_DIALOG_MESSAGE;
	public static String Responsibility_Name_Table_COLUMN_TITLE;
	public static String Responsibility_SECTION_PILZ;
	public static String Responsibility_SECTION_USER;
	public static String DiagnosticResponsibilityNotUnique_DIALOG_TITLE;
	public static String DiagnosticResponsibilityNotUnique_ERROR_MESSAGE;
	public static String DiagnosticResponsibilityMustNotBeBlank_ERROR_MESSAGE;
	public static String Diag_Info_SECTION_TITLE;
	public static String	Creation_Information_SECTION_TITLE;
	public static String	Creation_Date_LABEL;
	public static String	Last_Modified_Date_LABEL;
	public static String Author_LABEL;
	public static String Type_Filter_Text_Here_LABEL;
	public static String Diagnostic_Rename_Length_Exceeded_ERROR_MESSAGE;
	public static String ClickToEdit_LABEL;
	public static String Blank_LABEL;
	public static String Add_Remedy_Button_LABEL;
	public static String RemedyText_LABEL;
	public static String BlankRemedy_LABEL;
	public static String CopyDiagnostics_DIALOG_TITLE;
	public static String CopyDiagnostics_MESSAGE;
	public static String CopyDiagnostics_MESSAGE_MANY;
	public static String CopyDiagnosticsDDTError_MESSAGE;
	public static String DID_Label;
	public static String KindC_LABEL;
	public static String KindP_LABEL;
	public static String ClassBlank_ERROR_MESSAGE ;
	public static String NumberBlank_ERROR_MESSAGE ;
	public static String DIDNotUnique_ERROR_MESSAGE ;
	public static String DIDRange_ERROR_MESSAGE ;
	public static String DIDDownloaded_WARNING;
	public static String DIDDownloadedReassignment_WARNING;
	public static String Paste_DIALOG_TITLE;
	public static String InvalidPaste_ERROR_MESSAGE;
	public static String RangeVariableValue;
	public static String OrLabel;
	public static String DiagnosticDeleteProtectedDiagnostic_DIALOG_TITLE;
	public static String DiagnosticDeleteProtectedDiagnostic_DIALOG_MESSAGE;
	public static String DiagnosticConditionTypeMismatch_PROBLEM_WINDOW_MESSAGE;
	public static String turnOnFilterFromTreeSelectionDiagnostics;
	public static String ScopeNameChangeWarning_MESSAGE_TEXT;
	public static String RespNameChangeWarning_MESSAGE_TEXT;
	public static String PrioNameChangeWarning_MESSAGE_TEXT;
	public static String Remedy_PROPERTY_SHEET_TITLE;
	public static String Diagnostic_LABEL;
	public static String Diagnostic_Instance_LABEL;
	public static String DiagnosticVariableNotExist_ERROR;
	public static String RemedyProperties_DeleteButton;
	public static String RemedyLocn_Title;
	public static String Cross_Reference_Column_Block;
	public static String Cross_Reference_Column_Variable;
	public static String Cross_Reference_Column_Name;
	public static String Cross_Reference_Secondary_Var;
	public static String Diagnostic_Language;
	public static String DuplicateDiagConditionId_Title;
	public static String DuplicateDiagConditionId_Message;
	public static String Diagnostic_Instance_FBParent;
	public static String Export_Progress_Message;
	public static String Export_Cant_Create;
	public static String Import_Cant_Write_DIR;
	public static String Export_Cant_Write;
	public static String Export_Cant_Write_DIR;
	public static String Import_Diagnostic;
	public static String Import_Diagnostic_Warning;
	/**
	 * Adding a text means adding both a public static String field here and a key of the same name
	 * to the properties files. The bundle does not fill the field until both exist.
	 */
	public static String Import_Diagnostic_ERROR;
	
	/**
	 * Private constructor: the class only carries static texts and a lookup method, so it is never
	 * instantiated.
	 */
	private AspectMessages() {
	}

	/**
	 * Looks up a key directly in RESOURCE_BUNDLE at call time, for keys chosen at run time rather
	 * than through a field. A null key is not caught here: ResourceBundle.getString throws
	 * NullPointerException for it, and that exception reaches the caller.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is logged here and is not passed on to the caller.
			ExceptionLogger.logException(e);
			// Wraps the key in exclamation marks so the gap is visible in the UI; for example, key
			// Foo_LABEL with no entry yields !Foo_LABEL!. The char plus String expression is
			// string concatenation because the right operand is a String.
			return '!' + key + '!';
		}
	}
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, AspectMessages.class);
	}
}
