/*
 * Provides the localized strings for the UAI GUI through Eclipse NLS. When the class loads,
 * NLS.initializeMessages copies each value from the messages bundle into the public static field
 * whose name matches its key. The fields are therefore not final and are read directly wherever
 * they are used. The prefixes sort the strings by the screen that shows them.
 */
package com.dravera.pas.platform.uai.gui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle: the properties file named messages in this package, plus any locale
	 * variants that NLS picks by the current locale.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.uai.gui.messages"; //$NON-NLS-1$

	/**
	 * Strings for the multi-page editor: device info, context menu, table view, close and the
	 * diagnostics log page.
	 */
	public static String MultiPageEditor_DeviceInfo;
	public static String MultiPageEditor_Device_Info_Title;
	public static String MultiPageEditor_Device_Info_Unavailable;
	public static String MultiPageEditor_Device_ContextMenu_Custom_Commmand;
	public static String MultiPageEditor_Device_ContextMenu_Export_Commmand;
	public static String MultiPageEditor_View_As_Table;


	public static String MultiPageEditor_Close;

	public static String MultiPageEditor_Diag_Log;

	public static String MultiPageEditor_Log_Info_Unavailable;

	public static String MultiPageEditor_Diag_Log_Title;

	public static String MultiPageEditor_Diag_Log_Refresh_Button;

	/**
	 * Labels for the dialog that runs a command.
	 */
	public static String RunCommandDialog_Title;

	public static String RunCommandDialog_Run_Button;

	public static String RunCommandDialog_Cancel_Button;

	public static String RunCommandDialog_commandName_label;

	public static String RunCommandDialog_commandId_label;

	public static String RunCommandDialog_commandParams_label;

	public static String RunCommandDialog_commandDestination_label;

	public static String RunCommandDialog_active_label;

	/**
	 * Labels and validation messages for the dialog that adds or runs a custom command.
	 */
	public static String CustomCommandDialog_Title;
	
	public static String CustomCommandDialog_Add_Button;
	
	public static String CustomCommandDialog_Run_Button;

	public static String CustomCommandDialog_Cancel_Button;

	public static String CustomCommandDialog_commandName_label;

	public static String CustomCommandDialog_commandId_label;

	public static String CustomCommandDialog_commandParams_label;

	public static String CustomCommandDialog_commandDestination_label;

	public static String CustomCommandDialog_active_label;

	public static String CustomCommandDialog_CommandName_Missing;

	public static String CustomCommandDialog_CommandId_Missing;

	public static String CustomCommandDialog_CommandEntity_Missing;

	public static String CustomCommandDialog_Command_added;

	public static String CustomCommandDialog_CommandActive_Invalid;

	/**
	 * Strings for the device choice shown by ChooseDevicesDialog: the window title, the prompt and
	 * the buttons.
	 */
	public static String Duplicate_Device_Dialog_Title;

	/**
	 * Shown by ChooseDevicesDialog as the message in its title area.
	 */
	public static String Duplicate_Device_Dialog_Duplicates_Exist;

	public static String Duplicate_Device_Dialog_Ok_Button;

	public static String Duplicate_Device_Dialog_Cancel_Button;

	/**
	 * Headers for the four table columns, in this field order; the dialog lays them out as select,
	 * name, IP, serial number.
	 */
	public static String Duplicate_Device_Dialog_DeviceSelect_TableColumn;

	public static String Duplicate_Device_Dialog_DeviceIP_TableColumn;

	public static String Duplicate_Device_Dialog_DeviceName_TableColumn;

	public static String Duplicate_Device_Dialog_DeviceSerialNo_TableColumn;

	/**
	 * Placed in parentheses after the IP of the device whose address matches this PC.
	 */
	public static String Duplicate_Device_Dialog_Localhost;

	/**
	 * Strings for opening UAI data offline from a chosen directory.
	 */
	public static String UAIOfflineHandler_Directory_Choose;

	public static String UAIOfflineHandler_UAI_Offline_Title;

	public static String UAIOfflineHandler_UAI_Offline_Desc;

	public static String UAIOfflineHandler_Cannot_Parse_Files;

	/**
	 * Strings for the online mode: network and local scans, progress text, duplicates and saving.
	 */
	public static String UAIOnlineHandler_UAI_Online_Title;

	public static String UAIOnlineHandler_UAI_Online_Desc;

	public static String UAIOnlineHandler_UAI_Online_Problem_Initialising;

	public static String UAIOnlineHandler_Scanning_Network_Progress_Info;

	public static String UAIOnlineHandler_Scanning_MYPC_Progress_Info;

	public static String UAIOnlineHandler_Reconfigure_And_Download_Progress_Info;

	public static String UAIOnlineHandler_Duplicates_Network_Scan;

	public static String UAIOnlineHandler_UAI_NetworkScan_NoDevices;

	public static String UAIOnlineHandler_UAI_Online_Save_All;

	/**
	 * Status strings for exporting a group.
	 */
	public static String UAI_Export_Group;

	public static String UAI_Export_Group_Success;

	public static String UAI_Export_Group_Failed;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
