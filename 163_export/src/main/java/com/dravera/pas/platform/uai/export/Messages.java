/*
 * Localized UI strings for the export command and its duplicate-device dialog. When the class
 * loads, its static block has Eclipse NLS read the properties bundle named by BUNDLE_NAME. NLS
 * then assigns each public static String field the value whose key matches the field name.
 */
package com.dravera.pas.platform.uai.export;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
/**
 * Base name of the bundle, resolved against messages.properties in this package plus any
 * locale-specific variants.
 */
private static final String BUNDLE_NAME = "com.dravera.pas.platform.uai.export.messages"; //$NON-NLS-1$
/**
 * Each field name must equal its bundle key exactly, so renaming a field means renaming the key
 * too.
 */
public static String UAIExportHandler_UAI_Export_Title;
public static String UAIExportHandler_UAI_Export_Desc;
public static String UAIExportHandler_Directory_Choose;
public static String UAIExportHandler_Scanning_Network_Progress_Info;
public static String UAIExportHandler_Scanning_MYPC_Progress_Info;
public static String UAIExportHandler_Reconfigure_And_Download_Progress_Info;
public static String UAIExportHandler_Building_Data_Progress_Info;
public static String UAIExportHandler_Exporting_Files_Progress_Info;

public static String UAIExportHandler_UAI_Blocked_Online_Open;
public static String UAIExportHandler_UAI_Export_Problem_Initialising;
public static String UAIExportHandler_Files_Exported_Successfully;
/**
 * Kept as spelled so it still matches its key in the properties file.
 */
public static String UAIExportHandler_UAI_NetworkScan_Failled;
public static String UAIExportHandler_UAI_NetworkScan_NoDevices;
public static String UAIExportHandler_UAI_Export_Save_All;
/**
 * Strings from here down label the dialog that lists devices sharing a name.
 */
public static String Duplicate_Device_Dialog_Title;
public static String Duplicate_Device_Dialog_Duplicates_Exist_EXPORT;
public static String Duplicate_Device_Dialog_Ok_Button;
public static String Duplicate_Device_Dialog_Cancel_Button;
public static String Duplicate_Device_Dialog_DeviceSelect_TableColumn;
public static String Duplicate_Device_Dialog_DeviceIP_TableColumn;
public static String Duplicate_Device_Dialog_DeviceName_TableColumn;
public static String Duplicate_Device_Dialog_DeviceSerialNo_TableColumn;
public static String Duplicate_Device_Dialog_Localhost;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
