/*
 * Holds the user-facing texts for the firmware update dialogs, messages, progress and menus, which
 * Eclipse NLS fills in from the "plugin" message bundle when the class is first loaded.
 */
package com.dravera.pas.network.firmware.internal.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {
	
	/**
	 * Each field name must match a key in the bundle exactly, since NLS binds by name; renaming a
	 * field without its key leaves it holding the NLS missing-message text.
	 */
	public static String FirmwareUpdateManager_Error_Dialog_TITLE;
	public static String FirmwareUpdateManager_Warning_Dialog_TITLE;
	public static String FirmwareUpdateManager_Info_Dialog_TITLE;
	
	public static String FirmwareUpdateManager_Load_Dialog_TITLE;

	public static String FirmwareUpdateManager_View_Dialog_TITLE;
	
	public static String FirmwareUpdateManager_INFO_FilesExtracted;
	public static String FirmwareUpdateManager_INFO_Success;
	public static String FirmwareUpdateManager_INFO_FirmwareUptoDate;
	public static String FirmwareUpdateManager_INFO_FirmwareLoadContinue;
	public static String FirmwareUpdateManager_INFO_Downloading;
	
	public static String FirmwareUpdateManager_INFO_Header;
	public static String FirmwareUpdateManager_INFO_DocA;
	public static String FirmwareUpdateManager_INFO_DocB;
	public static String FirmwareUpdateManager_INFO_VersionCall;
	public static String FirmwareUpdateManager_INFO_DoNotUnplug;
	public static String FirmwareUpdateManager_INFO_Reboot;
	public static String FirmwareUpdateManager_INFO_ViewChangeLogQuestion;
	
	public static String FirmwareUpdateManager_WARNING_FirmwareIsNewer;	
	public static String FirmwareUpdateManager_WARNING_DestroyDevice;
	public static String FirmwareUpdateManager_WARNING_CommunicationTimeout;
	
	public static String FirmwareUpdateManager_ERROR_NoFileFound;
	public static String FirmwareUpdateManager_ERROR_ZIPExtractionError;
	public static String FirmwareUpdateManager_ERROR_HardwareVersionMatch;
	public static String FirmwareUpdateManager_ERROR_FirmwareVersionMatch;
	public static String FirmwareUpdateManager_ERROR_LoadFirmwareFirst;
	public static String FirmwareUpdateManager_ERROR_DownloadFailed;
	public static String FirmwareUpdateManager_ERROR_UnexpectedResult;
	public static String FirmwareUpdateManager_ERROR_IncorrectOrderNumbers;
	public static String FirmwareUpdateManager_ERROR_Failure;
    
	public static String FirmwareViewChangeLogAction_ERROR_NoChangeLogPresent;
    
	public static String LoadingFirmwareProgress_Message;
	
	public static String ViewFirmware_MENU;
	public static String LoadFirmware_MENU;
	public static String UpdateFirmware_MENU;
	
	
	static {
		// Fills every public static String field from plugin.properties, or a locale variant such
		// as plugin_de.properties, found on the class loader; this runs once, before any field is
		// first read.
		NLS.initializeMessages("plugin", PluginTexts.class); //$NON-NLS-1$
	}
	
	/**
	 * Private so the class is never instantiated; callers read the static fields directly.
	 */
	private PluginTexts() {
	}
}
