package com.dravera.pas.iec1131.debug.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**<b>Title: Resource Messages</b>
 * <br> This class loads all the message strings from <code>messages.properties</code>
 * file to be used in error messages.
 */
public class ResourceMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved through this class's loader. Locale variants
	 * such as messages_de.properties are found from the same base name. It must change with the
	 * package if the files move. The NON-NLS marker keeps the externalization check from treating
	 * it as text to translate.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.debug.gui.internal.resources.messages"; //$NON-NLS-1$
	
	/**
	 * Every field below is filled once, by the static block at the end, when this class is first
	 * initialized. NLS matches each field name to a bundle key of exactly the same name, case
	 * included. Renaming a field therefore needs the same rename in every properties file. Only
	 * public static fields that are not final are filled, so making one final leaves it unset. A
	 * field whose key is missing gets a placeholder text naming the key rather than null, so a
	 * typo shows up as odd text and not as a crash.
	 */
	public static String MSG_CantSetInstancePathOfInvalidVar;
	public static String MSG_CantSetInstancePathOfGlobalVar;

	/**
	 * Edit Instance Path action label
	 */
	public static String EditIPath_LABEL;
	public static String EditIPath_TOOLTIP;

	/**
	 * "..." string used in showing a truncated string
	 */
	public static String DOTs_LABEL;

	public static String MSG_TextTree;

	/**
	 * Toggle displayers text
	 */
	public static String ExpandDisplayers_ToggleDisplayers;

	/**
	 * Text for removing "Add" or "Others" displayer
	 * [The action makes this displayer removed from the 
	 * power flow view]
	 */
	public static String RemoveDisplayerAction_Remove;
	
	/**
	 * Each format label is its own key. Adding a display format needs both a field here and a key
	 * in each bundle file.
	 */
	public static String BINFormat_LABEL;
	public static String DECFormat_LABEL;
	public static String HEXFormat_LABEL;
	public static String OCTFormat_LABEL;
	
	public static String BOOLFormat_LABEL;

	/**
	 * These names mix upper and lower case exactly as their keys do. Changing the case breaks the
	 * lookup.
	 */
	public static String TIMEFormat_LABEL;
	public static String TIMEOFDAYFormat_LABEL;
	public static String DATEFormat_LABEL;
	public static String DATEANDTIMEFormat_LABEL;
	
	/**
	 * Edit tooltip
	 */
	public static String Edit_LABEL;
	/**
	 * Tooltip of the "Change Format" button
	 */
	public static String ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP;
	/**
	 * "Open POU" button tooltip
	 */
	public static String OpenPOUButton_OpenPOU;

	/**
	 * Action to "Add the default displayers"
	 */
	public static String AddDefaultDisplayers_AddDefaultDisplayersTip;


	
	/**
	 * "Show Variable Part" action
	 */
	public static String ShowVariablePartButton_ShowVariablePart_TOOLTIP;

	/**
	 * Starts the "power flow" feature
	 */
	public static String StartPowerflow_StartPowerflow;
	/**
	 * Title of the dialog that will allow me to start power flow
	 */
	public static String StartPowerflow_TITLE;
	/**
	 * Console Message indicating that the power flow feature is stopped
	 */
	public static String PowerflowDialog_ClosePowerflow;
	public static String PowerflowDialog_ERROR;
	/**
	 * Console Message indicating that the power flow feature is stopped since 
	 * some error has occurred
	 */
	public static String PowerflowDialog_PowerflowError;
	/**
	 * Title of DPA power flow viewer.
	 */
	public static String PowerflowDlg_TITLE;
	/**
	 * Text in the Powerflow view group of displayers
	 */
	public static String PowerflowView_Displayers;
	/**
	 * Text for the clear all displayers actions
	 */
	public static String ClearDisplayers_ClearDisplayers;
	/**
	 *Text for the clear all displayers actions' tip
	 */
	public static String ClearDisplayers_ClearDisplayersTip;
	/**
	 *Text for the stop powerflow actions
	 */
	public static String StopPowerflow_StopPowerflow;
	/**
	 *Text for the stop powerflow tip actions
	 */
	public static String StopPowerflow_StopPowerflowTip;
	/**
	 *Text for the quick look action's label
	 */
	public static String QuickLookDisplayer_QuickLookTip;
	/**
	 *Text for the quick look action's label
	 */
	public static String QuickLookDisplayer_MultipleElement_LookTip;

	/**
	 * Message indicating that the POU requested in variable watch list can not be fetched might be because 
	 * it is not deployed to the controller.
	 */
	public static String MSG_PouNotDeployed;
	/**
	 * Nothing selected to power flow message, for example composite/function blocks can't be open for power flow.
	 */
	public static String MSG_NothingToPowerflow;

	/**
	 * Message indicating that we've exceeded the number of variables allowed 
	 * for the selected project's controller device while power flowing.
	 */
	public static String MSG_PowerflowTooManyVariables;
	/**
	 * Message indicating that the PU on the controller device that we're trying to power flow 
	 * is different than the editor that was opened for the same block on the GUI
	 */
	public static String MSG_PowerflowOutOfSync;
	/**
	 * Can not open PRG for power flow error
	 */
	public static String MSG_PowerflowNotBuilt;
	public static String Configure_Variable_List;
	public static String ErrorNoValues_TOOLTIP;
	
	/**
	 * Message indicating that we can't add a variable/node without a reference in the remote variables tree.
	 */
	public static String MSG_CantWatchNoReference;
	/**
	 * Message indicating that we can't force/format a variable reference that's not instantiated
	 * or is out of range.
	 */
	public static String MSG_VariableOutOFRange;
	/**
	 * Message indicating that we can't control or force a variable reference whose POU on the debug 
	 * controller is different from the POU open in the GUI which can lead to a corrupted ST machine.
	 */
	public static String MSG_VariableOutOfSync;

	/**
	 * Message indicating that we can't add a variable without a reference in the remote variables tree 
	 * with an error in the POU.
	 */
	public static String MSG_VariableContainsError;
	/**
	 * Message indicating that we can't add a variable without a reference in the remote variables tree.
	 */
	public static String MSG_NoVariablestoWatch;
	/**
	 * Message indicating that we've stopped watching a variable.
	 */
	public static String MSG_FeatureStopped;
	/**
	 * Message indicating that we can't force/control/watch VAR_IN_OUT variable
	 */
	public static String MSG_VarInOutCantBeAddedToList;
	/**
	 *The title of the error message box.
	 */
	public static String MSGBOX_TITLE_VWatchError;
	
	/**
	 * Declaration order means nothing to NLS, because fields are matched by name only. Groups can
	 * be moved freely.
	 */
	public static String RemoveWList_TOOLTIP;
	public static String RemoveVariables_LABEL;
	public static String RemoveVariables_TOOLTIP;

	public static String NewListOrImportRenameDialog_ListName; 
	public static String NewWList_LABEL;	
	public static String NewWList_TOOLTIP;	
	public static String ImportWList_LABEL;	
	public static String ImportWList_TOOLTIP;
	public static String ExportWList_LABEL;	
	public static String ExportWList_TOOLTIP;
	public static String RemoveWList_LABEL;	
	public static String CrossReference_LABEL;	
	public static String MSG_RemoveVariables;

	public static String RenameWList_LABEL;	
	public static String RenameWList_TOOLTIP;
	
	public static String HideForceControlColumn_LABEL;	
	public static String HideForceControlColumn_TOOLTIP;
	
	public static String MSG_RemoveWList;	
	
	/**
	 * The fields are public and not final. Assigning one at runtime changes the text for every
	 * user of this class.
	 */
	public static String AddVariable_LABEL;
	public static String ChooseList_LABEL;
	public static String Mappings_LABEL;
	public static String CValue_LABEL;
	public static String CVariable_LABEL;
	public static String CType_LABEL;
	public static String MFormat_LABEL;
	public static String Rename_LABEL;
	
	public static String ChooseInstancePath_LABEL;
	public static String SelectInstanceLeaf_LABEL;
	public static String SelectionTooLarge_LABEL;

	public static String SelectList_LABEL;
	public static String MSG_ListAlreadyExists;	
	public static String OldList_LABEL;
	public static String InvalidList_LABEL;
	public static String MSG_UnableToLoadAllVariables;
	public static String MSG_NotValidList;
	public static String MSG_RenameImportedList;	

	public static String ErrorExporting_TITLE;
	public static String MSG_ErrorExporting;

	public static String EditIPath_TITLE;
	
	public static String StartVariableWatch_LABEL;
	public static String StartVariableWatch_TOOLTIP;
	
	public static String StartWatchingList_LABEL;
	public static String StartWatchingList_TOOLTIP;
	public static String StopWatchingList_LABEL;
	public static String StopWatchingList_TOOLTIP;

	public static String StopVariableForce_LABEL;
	public static String StopVariableForce_TOOLTIP;
	public static String StopVariableForceList_LABEL;
	public static String StopVariableForceList_TOOLTIP;

	public static String Filters_LABEL;
	public static String Filters_TITLE;
	public static String MSG_Filters;	
	public static String Variables_LABEL;
	public static String All_LABEL;
	public static String PouInstances_LABEL;
	public static String SelectAll_LABEL;
	public static String StopVariableWatch_LABEL;
	public static String StopVariableWatch_TOOLTIP;

	public static String MSG_VariableNotInstantiated;
	public static String AddVariable_TOOLTIP;
	public static String DeselectAll_LABEL;	
	public static String MSG_NoVariablestoFilter;
	public static String MSG_NoVariablesToWatchInList;
	public static String MSG_ProjectInactive;

	public static String MSG_OpenInactiveProjectVarList;
	public static String MSG_CannotOpenInactiveProjectVarList;
	
	public static String Refresh_TOOLTIP;
	public static String VW_CleanUp_LABEL;
	public static String VW_CleanUp_TOOLTIP;

	public static String MSG_CantAddInvalidVariable;
	public static String MSGBOX_TITLE_Error;
	
	public static String Capture_LABEL;
	public static String Capture_TOOLTIP;
	
	public static String MSG_NothingBeingForced;
	
	public static String OpenVariableListLog_LABEL;
	public static String CloseVariableListLog_LABEL;	
	
	public static String MSG_CannotWatchArrayElement;

	public static String ChooseCallPath_LABEL;
	
	public static String VariablesInput_LABEL;
	public static String VariablesOutput_LABEL;
	public static String ControlForceValue_LABEL;
	public static String ControlForce_ErrorDialog_TITLE;
	public static String ControlVariable_LABEL;
	public static String ControlVariables_LABEL;
	public static String ControlVariable_TOOLTIP;
	public static String ControlVariables_TOOLTIP;
	
	public static String ForceVariables_LABEL;
	public static String ForceVariables_TOOLTIP;
	public static String ForceVariable_LABEL;
	public static String ForceVariable_TOOLTIP;
	
	public static String ForceList_TITLE;
	public static String ForceList_LABEL;
	public static String ForceList_TOOLTIP;
	
	public static String SelectForceItem_LABEL;
	
	public static String ForceListDialog_SelectAll;
	
	public static String RemoteVariablesForDevice;
	
	public static String DebugOnlineActivityValidator_Powerflow;
	public static String DebugOnlineActivityValidator_VarForce;
	public static String DebugOnlineActivityValidator_VarWatch;
	
	public static String VariableListMessageLog_TITLE;
	public static String VariableListMessageLogMessage_LABEL;
	
	public static String VariableListMessageDialogClearAll_LABEL;
	
	/**
	 * Values are plain strings. Any {0}-style placeholder in a value is filled only when the
	 * caller passes the value through NLS.bind.
	 */
	public static String MSG_VariableListMessageLogVariableForcedStarted;
	public static String MSG_VariableListMessageLogVariableForceStopped;
	public static String MSG_VariableListMessageLogVariableControlled;
	public static String MSG_FeatureStarted_ForListName;
	public static String MSG_FeatureStopped_ForListName;
	public static String MSG_FeatureDeletedStopped_ForList;
	public static String MSG_FeatureStarted_ForPOUName;
	public static String MSG_FeatureStopped_ForPOUName;
	public static String MSG_StopForceIndividualVariableElement;
	public static String MSG_ForceIndividualVariableElement;

	public static String PermissionsUtils_POU_Protection_Error;
	public static String DEBUG_PermissionsUtils_Cannot_Open;
	
	public static String PermissionsUtils_Cannot_Open_INACTIVE;

	public static String DateWidget_TITLE;
	public static String MSGBOX_TITLE_TimeOutOfRange;
	public static String MSG_DateOutOfRange;
	public static String MSGBOX_TITLE_DateTimeOutOfRange;
	public static String MSG_DateTimeOutOfRange;
	public static String TimeOfDayWidget_TITLE;
	public static String DateAndTimeWidget_TITLE;
	public static String MSGBOX_TITLE_InvalidTimeFormat;
	public static String MSG_InvalidTimeFormat;
	public static String MSGBOX_TITLE_TimeLimitExceeded;
	public static String MSG_TimeLimitExceeded;
	/**
	 * The lowercase "Label" suffix differs from the fields around it, but it must stay as it is
	 * because it is the key name.
	 */
	public static String Common_Time_Label;
	public static String Common_Day_LABEL;
	public static String Common_Hour_LABEL;
	public static String Common_Minute_LABEL;
	public static String Common_Second_LABEL;
	public static String Common_Millisecond_LABEL;
	public static String Negative_LABEL;

	public static String BooleanWidget_TITLE;
	public static String BooleanValueTrue_LABEL;
	public static String BooleanValueFalse_LABEL;
	
	public static String Automatic_Start_Label;
	public static String Default_powerflow_Values_Format;
	public static String Default_Variable_Format;

	public static String Save_All_Editors;

	public static String VW_CANNOT_WATCH_msg;
	public static String VW_CANNOT_FORCE_msg;
	public static String VW_CANNOT_CONTROL_msg;
	public static String POWERFLOW_CANNOT_msg;
	public static String VW_CANNOT_CREATE_LIST_msg;
	public static String VW_CANNOT_ADD_VARIABLE_msg;	
	
	public static String BUTTON_Perform_Logon;
	public static String BUTTON_Ignore_FS_Data;
	public static String BUTTON_Ignore_ST_Data;
	public static String BUTTON_Cancel;
	public static String MSG_FS_LOGON_REQUIRED_FOR_FORCE;
	public static String MSG_FS_LOGON_REQUIRED_FOR_STOP_FORCE;
	public static String MSG_FS_LOGON_REQUIRED_FOR_CONTROL;
	public static String MSG_ST_LOGON_REQUIRED_FOR_FORCE;
	public static String MSG_ST_LOGON_REQUIRED_FOR_STOP_FORCE;
	public static String MSG_ST_LOGON_REQUIRED_FOR_CONTROL;
	public static String MSG_LOGON_REQUIRED;
	public static String BUTTON_Clear;
	
	public static String Undeployed_Items_In_VariableWatch;
	public static String CROSS_REF_COLUMN_LIST_NAME;
	public static String CROSS_REF_COLUMN_CTRL_FORCE_VALUE;

	public static String BUTTON_ControlNow;
	public static String BUTTON_ForceNow;
	
	public static String DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1;
	public static String DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2;

	/**
	 * Values are read once, for the locale in effect when the class is initialized. A later change
	 * of locale does not reload them.
	 */
	public static String ONLINE_CHANGE;
	public static String ONLINE_CHANGE_RESULT;
	public static String ONLINE_CHANGE_SUCCESS;
	public static String ONLINE_CHANGE_BACKUP_FAILED;
	public static String ONLINE_BUILD_FAILED;
	public static String ONLINE_DOWNLOAD_FAILED;
	public static String SHOW_ACTIVE_ONLINE_CHANGES;
	public static String ACTIVE_ONLINE_CHANGES_DIALOG;
	public static String ONLINE_POU_NAME;
	public static String ONLINE_DEVICE_NAME;
	public static String ONLINE_RESOURCE_NAME;
	public static String OFFLINE_CHECKSUM;
	public static String ONLINE_CHECKSUM;
	public static String ONLINE_RESULT;
	public static String RESULT_ACTIVE_ONLINE_CHANGES_SUCCEEDED;
	public static String NO_ACTIVE_ONLINE_CHANGES;
	public static String RESULT_ACTIVE_ONLINE_CHANGES_FAILED;
	public static String ONLINE_SAVE_ALL_EDITORS;
	public static String ONLINE_ACTIVITY_CONCURRENT_MESSAGE;
	
	public static String ONLINE_WINDOWS_TITLE;
	public static String ONLINE_UNEXPECTED_ERROR;
	public static String MEMORY_ERROR;
	public static String ONLINE_CHANGE_ONLINE_ACTION_OPEN_MESSAGE;
	public static String ONLINE_BUILD_CANCELING_MESSAGE;

	public static String ONLINE_PROGRESS_BUILD_TASK_NAME;
	public static String ONLINE_PROGRESS_SEND_TASK_NAME;
	public static String ONLINE_PROGRESS_SHOW_ACTIVE_TASK_NAME;
	public static String ONLINE_PROGRESS_BACKUP_TASK_NAME;
	
	public static String ACTIVE_ONLINE_OPERATION_FAILED;
	
	public static String MSG_FORCE_SYNC_ERROR;
	public static String MSG_VW_SYNC_ERROR;
	public static String MSG_CONTROL_SYNC_ERROR;

	public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER1;
	public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2;
	public static String STATUS_DEVICE_PROJ_NOT_REACHABLE_MESSAGE;
	public static String PAS_NETWORK_DEV_PROJ_NOT_REACHABLE;
	
	public static String MSG_START_ONLINE_CHANGE;
	public static String MSG_DEVICES_AFFECTED;
	public static String MSG_ONLINE_CLICK_TO_START;
	
	public static String MSG_PROJECT_BACKUP_WILL_BE_PERFORMED;
	public static String MSG_POU_BACKUP_WILL_BE_PERFORMED;
	public static String MSG_PROJECT_BACKUP_SUCCESS;
	public static String MSG_POU_BACKUP_SUCCESS;

	public static String MSG_BNR_PROJECT_BACKUP_COMMENT_PREFIX;
	
	public static String MSG_NPOC_RESTORE_TITLE;
	public static String MSG_NPOC_RESTORE_MESSAGE;
	public static String MSG_NPOC_RESTORE_POU_OK;
	public static String MSG_NPOC_RESTORE_COLUMN_0_HEADER;
	public static String MSG_NPOC_RESTORE_COLUMN_1_HEADER;
	public static String MSG_NPOC_RESTORE_COLUMN_2_HEADER;
	
	public static String MSG_BNR_ONLINE_ACTIVITY_IN_PROGRESS;
	
	public static String MSG_POU_RESTORE_SUCCESS_TITLE;
	public static String MSG_POU_RESTORE_SUCCESS_INFO_MESSAGE;
	
	public static String OC_CONTINUE_WITHOUT_PROJECT_BACKUP;
	public static String OC_CONTINUE_WITHOUT_POU_BACKUP;

	public static String STATUS_VWATCH_SYNC_ERROR;
	public static String STATUS_VWATCH_DEVICE_PROJ_NOT_REACHABLE_ERROR;
	
	public static String PROGRAM;
	
	public static String PAS_MULTI_PROGRAM;

	/**
	 * These five names are keys separate from the *Format_LABEL fields above. The two sets are
	 * filled independently and may hold different text.
	 */
	public static String Default_VW_Values_Format;

	public static String Binary_Format;

	public static String Decimal_Format;
	
	public static String Hexa_Format;
	
	/**
	 * Deleting a field leaves its key unused in the properties files. NLS does not fail on extra
	 * keys.
	 */
	public static String Octal_Format;
	
	// Triggers, the fail-safe logon button and the undeployed variables dialog
	public static String BUTTON_Perform_FS_Logon;
	public static String CCallPath_LABEL;
	public static String CTriggerName_LABEL;
	public static String ChooseTriggerName_LABEL;
	public static String ChooseTrigger_LABEL;
	public static String ComboBOX_End_Cycle;
	public static String MSG_NewTrigger;
	public static String MSG_SelectTrigger;
	public static String MSG_TriggerAlreadyExists;
	public static String NewTrigger_LABEL;
	public static String NewTrigger_TITLE;
	public static String SetTrigger_TOOLTIP;
	public static String TriggerDlg_TITLE;
	public static String Trigger_LABEL;
	public static String VW_UNDEPLOYED_WATCH_VARIABLE_msg;

	// Initializing Message Strings from messages.properties file
	static {
		// initializing resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

}
