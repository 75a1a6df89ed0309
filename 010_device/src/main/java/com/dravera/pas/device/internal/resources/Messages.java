/*
 * Holds the device plug-in's user-visible texts as public static String fields that Eclipse NLS
 * fills from a properties bundle when the class is first loaded. The static initializer passes the
 * bundle name and this class to NLS.initializeMessages, which uses reflection to give each field
 * the value whose key equals the field name. Callers read the fields directly, so the lookup
 * happens once at class load rather than on every use.
 */
package com.dravera.pas.device.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the bundle, resolved through the class loader to messages.properties in this
     * package; NLS also looks for locale-suffixed variants such as messages_de.properties and
     * prefers the one that matches the current locale.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.device.internal.resources.messages"; //$NON-NLS-1$

    /**
     * Private so the class is never instantiated; only its static fields are used, and the static
     * block that follows fills them once, the first time any field is read.
     */
    private Messages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Field names are keys: each must match a key in the bundle exactly, including case and
     * underscores. Fields must stay public, static and non-final because NLS writes them
     * reflectively. A field with no matching key is reported by NLS and gets a placeholder text
     * instead of being left null.
     */
    public static String DevicePropertyLabel;
    public static String DeviceContainerPropertyLabel;
    public static String Create_Device_TITLE;
    public static String Create_Device_DESCRIPTION;
    public static String Create_Device_DeviceType_DESCRIPTION;
    public static String Create_Device_SNTP_Server_INFO;

    /**
     * Renaming a field here without renaming its key in every properties file breaks the binding
     * for that text, and the compiler cannot catch it because it checks only Java references, not
     * bundle keys.
     */
    public static String Create_Device_DeviceType_LABEL;
    public static String Device_Name_LABEL;
    public static String Device_IP_Address_LABEL;
    public static String Device_Serial_Number_LABEL;
    public static String Device_Subnet_Mask_LABEL;
    public static String Device_Gateway_IP_Address_LABEL;
    public static String Device_Product_Family_LABEL;
    public static String Device_Product_Subfamily_LABEL;
    public static String Device_Version_LABEL;
    public static String Device_Order_No_LABEL;
    public static String Set_SNTP_Server;
    public static String Default_Device_Name;
    public static String MSG_Device_Name_Already_Exists;
    public static String MSG_Device_Name_Invalid_Character_Entered;
    public static String MSG_Device_Name_First_Char_Numeral;
    public static String MSG_Device_Name_First_Last_Char_Underscore;
    public static String MSG_Device_Name_No_Name_Entered;
    public static String MSG_Device_Name_Max_Length_Exceeded;
    public static String MSG_Device_Name_Cannot_Be_1131_keyword;
    public static String MSG_Device_IPAddress_Invalid_Address_Entered;
    public static String MSG_Device_Subnet_Mask_Invalid_Address_Entered;
    public static String MSG_Device_Gateway_Invalid_Address_Entered;
    public static String Rename_Dialog_TITLE;
    public static String Rename_Dialog_DESCRIPTION;
    public static String Rename_Dialog_LABEL_Device;
    public static String RenameDeviceDialog_LABEL_UnableToRename;
    public static String RenameErrorDialog_TITLE;
    public static String UpdateDeviceResourceNamesCommand_1;
    public static String AssignIPAddress_TITLE;
    public static String AssignIPAddress_LABEL_CurrentAddress;
    public static String AssignIPAddress_LABEL_NewAddress;
    public static String AssignSubnetMaskAddress_LABEL_CurrentAddress;
    public static String AssignSubnetMaskAddress_LABEL_NewAddress;
    public static String AssignGatewayAddress_LABEL_CurrentAddress;
    public static String AssignGatewayAddress_LABEL_NewAddress;
    public static String AssignIPAddressDialog_Invalid_IPAddress_Entered;
    public static String AssignIPAddressDialog_Invalid_GatewayAddress_Entered;
    public static String AssignIPAddressDialog_Invalid_SubnetMask_Entered;
    public static String General_Subnet_Mask_Invalid_Address_Entered;

    /**
     * Any text in this block that contains placeholders such as {0} comes back unformatted;
     * callers fill it with NLS.bind or MessageFormat.
     */
    public static String PLC_Start_Failed;
    public static String PLC_Start_Succeeded;
    public static String PLC_Service_Dialog_TITLE;
    public static String PLC_Service_Dialog_DESCRIPTION;
    public static String PLC_Service_Dialog_COLUMN_Device;
    public static String PLC_Service_Dialog_COLUMN_FunctionCall;
    public static String PLC_Service_Dialog_COLUMN_Resource;
    public static String PLC_Service_Dialog_COLUMN_Result;
    public static String PLC_Service_Dialog_COLUMN_Task;
    public static String PLC_Service_Dialog_COLUMN_AdditionalInformation;

    public static String Pasting_Device_Progress_START_MESSAGE;
    public static String Pasting_Device_Progress_COUNT_MESSAGE;
    public static String MSG_SAVE_ALL_BEFORE_DEPLOYING;

    /**
     * Keys in the bundle that have no field here are left unused rather than causing an error, so
     * a field can be dropped once no code refers to it.
     */
    public static String ChangeDeviceWizard_LABEL_Title;
    public static String ChangeDeviceWizard_LABEL_Title_Description;
    public static String ChangeDeviceWizard_LABEL_DeviceTypeCombo;
    public static String ChangeDeviceWizard_LABEL_FirmwareCombo;
    public static String ChangeDeviceWizard_LABEL_OrderNumber;
    public static String ChangeDeviceWizard_MSG_Device_IPAddress_Invalid_Address_Entered;
    public static String ChangeDeviceWizard_MSG_Device_Subnet_Mask_Invalid_Address_Entered;
    public static String ChangeDeviceWizard_MSG_Device_Gateway_Invalid_Address_Entered;
    public static String ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version;
    public static String ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version_Not_Change;
    public static String ChangeDeviceWizard_Warning_MSG_No_Common_Subnet_Mask_Not_Change;
    public static String ChangeDeviceWizard_Warning_MSG_No_Common_Gateway_Not_Change;
    public static String ChangeDeviceWizard_Warning_MSG_No_Common_Gatway_and_Subnet_Mask_Not_Change;
    public static String ChangeDeviceWizard_Warning_MSG_Not_Change;

    public static String PasteMaxDevicesReached_Title;
    public static String PasteMaxDevicesReached_ErrMess;

    public static String ChangeDeviceWizard_ERROR_UnsupportedOrderNumber;

    public static String SELECTED_PRODUCT_INCOMPATIBLE_ERROR;

    public static String INCOMPATIBLE_DEVICE_TITLE;
    public static String INCOMPATIBLE_DEVICE_ERROR;

    public static String MAX_NUMBER_DEVICES_REACHED_ERR;

    public static String Generic_MESSAGE_ValidCharactersPCandPMI;
    public static String ProjectSizes_DevicesNodeName;
    public static String ProjectSizes_NumberOfDevices;

    public static String DELETE_DEVICE_WITH_OPC;
    public static String DELETE_DEVICE_WITH_SNTP;

    public static String VETO_DIALOG_TITLE;
    public static String VETO_DIALOG_DETAILS;

    public static String CHANGE_DEVICE_DELAY_MESSAGE;
    public static String FS_DEVICE_ONLY_MESSAGE;

    public static String MSG_InstanceTree_ErrorDeletedObject;

    public static String Common_Message_Button_OK;

    public static String OPC_CHANGE_DEVICE_TITLE;
    public static String OPC_CHANGE_DEVICE_ERROR;

    // Compare device UI texts
    public static String DeviceCompare_ProjectDoesntExistsWarning;
    public static String DeviceCompare_NamedProjectDoesntExistsWarning;
    public static String CategoryCompare_NamedProjectDoesntExistsWarning;
    public static String DeviceCompare_DialogMessageComparing;
    public static String DeviceCompare_Refresh;
    public static String DeviceCompare_ActionGoTo;
    public static String DeviceCompare_Device;
    public static String DeviceCompare_DeviceEditorTitle;
    public static String DeviceCompare_CategoryEditorTitle;
    public static String DeviceCompare_DisplayValue_True;
    public static String DeviceCompare_DisplayValue_False;
    public static String DeviceCompare_CategoryGeneral;

    public static String Device_fsChecksumParametersOnly;
    public static String Device_fsChecksumExcludingParameterValues;

    public static String DeviceDelete_DeviceUsedInDownloadBackup;

    /**
     * Fields with a leading underscore bind the same way; the key in the properties file must
     * carry the underscore too.
     */
    public static String _UI_device_specific_boolean_true_value;
    public static String _UI_device_specific_boolean_false_value;

    /**
     * Like every field here, these hold whatever string the bundle supplied for the locale in
     * effect at load time; changing the locale later does not reload them.
     */
    public static String _UI_device_specific_boolean_true_yes_version;
    public static String _UI_device_specific_boolean_false_no_version;

}
