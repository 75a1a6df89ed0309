package com.dravera.pas.platform.librarymanagement.ui.export.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String is filled from the properties bundle whose key equals the field name
 * exactly. Renaming a field without renaming its key breaks the lookup. Entries that document {0}
 * are templates, meant to be passed through NLS.bind with the matching argument.
 */
public class Messages extends NLS 
{
    /**
     * Base name of the bundle, resolved as messages.properties in this package. Locale variants
     * such as messages_de.properties take priority for their locale. This string must follow the
     * package if the class is moved.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.librarymanagement.ui.export.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * ERROR -  Title displayed for any error messages.
	 */
	public static String ExportLibraryElement_ERROR_TITLE;
	
	/**
	 * ERROR - Displayed when external variables are detected on a function block
	 * {0} - Library element name.
	 */
	public static String ExportLibraryElement_ERROR_ContainsExternalVars;
	
	/**
	 * ERROR - Displayed when the environment has error detected - unsure of the exact nature.
	 */
	public static String ExportLibraryElement_ERROR_ContainsErrors;
	
	/**
	 * ERROR - Displayed when the exported library cotnains user defined DDTs
	 */
	public static String ExportLibraryElement_ERROR_ContainsUserDDTs;
	
	/**
	 * ERROR - Displayed when the library element has not been saved
	 */
	public static String ExportLibraryElement_ERROR_SaveFirst;
	
	/**
	 * ERROR - Displayed when there is an error saving
	 * {0} - path
	 */
	public static String ExportLibraryElement_ERROR_SaveError;

	/**
	 * ERROR - Displayed when the user needs to upgrade the project library
	 * {0} - path
	 */
	public static String ExportLibraryElement_ERROR_UpgradeProjectLibrary;
	
    /**
     * ERROR - Displayed when the call depth exceeds the limit.
     */
	public static String ExportLibraryElement_ERROR_CallDepthExceeded;
	
    //======================================================================
    // Dialog
    //======================================================================

	/**
	 * ERROR - Displayed when the directory path is invalid.
	 */
	public static String ExportWizard_ERROR_Invalid_Dir_Path;
	
	/**
	 * ERROR - Displayed when the file path (for the zip) is invalid.
	 */
	public static String ExportWizard_ERROR_Invalid_File_Path;
	
	/**
	 * ERROR - Displayed when a wizard page has an invalid value and prevents the page from being completed.
	 */
	public static String ExportWizard_ERROR_Invalid_Value;

    /**
     * WARNING - Displayed when the exported file is already present
     * {0} - File name.
     */
	public static String ExportLibraryElement_WARNING_ConfirmOverwrite;

	/**
	 * Title used at the top of the wiazrd
	 */
	public static String ExportWizard_TITLE;
	
    /**
     * Ellipsis UI element
     */
	public static String ExportWizard_Ellipsis;
	
    //======================================================================
    // General Page Strings
    //======================================================================
	
	/**
	 * Subtitle of the general page
	 */
	public static String GeneralPage_SUBTITLE;
	
	/**
	 * Description of the general page
	 */
	public static String GeneralPage_DESC;
	
	/**
	 * Type label
	 */
	public static String GeneralPage_Type_Label;
	
	/**
	 * Name label
	 */
	public static String GeneralPage_Name_Label;
	
	/**
	 * Version label
	 */
	public static String GeneralPage_Version_Label;

	/**
	 * Manufacturer label (default)
	 */
	public static String GeneralPage_Manufacturer_Default;

	/**
	 * Manufacturer label
	 */
	public static String GeneralPage_Manufacturer_Label;
	
	/**
	 * "Export Directory" label
	 */
	public static String GeneralPage_ExportDirectory_Label;
	
	/**
	 * "Path" label
	 */
	public static String GeneralPage_Path_Label;
	
    //======================================================================
    // Details Page Strings
    //======================================================================
	
	/**
	 * Subtitle of the details page
	 */
	public static String DetailsPage_SUBTITLE;
	
	/**
	 * Description of the details page
	 */
	public static String DetailsPage_DESC;
	
	/**
	 * Minimum firmware version label
	 */
	public static String DetailsPage_MinFirmware_Label;
	
	/**
	 * Safety state label
	 */
	public static String DetailsPage_SafetyState_Label;
	
	/**
	 * Checksum label
	 */
	public static String DetailsPage_Checksum_Label;
	
	/**
	 * Customer exclusive label
	 */
	public static String DetailsPage_CustomerExclusive_Label;
	
	/**
	 * Deployment restrictions label
	 */
	public static String DetailsPage_DeploymentRestrictions_Label;
	
	/**
	 * Minimum PAS version label
	 */
	public static String DetailsPage_MinPASVersion_Label;
	
	/**
	 * Used editors label
	 */
	public static String DetailsPage_UsedEditors_Label;
	
	/**
	 * Element values label
	 */
	public static String DetailsPage_ElementValue_Label;
	
	/**
	 * User Defined values label
	 */
	public static String DetailsPage_ElementValue_User_Default;
	
	/**
	 * Element location label
	 */
	public static String DetailsPage_ElementLocation_Label;
	
	/**
	 * F&S block location label
	 */
	public static String DetailsPage_ElementLocation_FSBlock;
	
	/**
	 * Hardware block location label
	 */
	public static String DetailsPage_ElementLocation_HardwareBlock;
	
	/**
	 * Press Block location label
	 */
	public static String DetailsPage_ElementLocation_PressBlock;
	
	/**
	 * PSS block location label
	 */
	public static String DetailsPage_ElementLocation_PSS4000Block;
	
	/**
	 * ST block location label
	 */
	public static String DetailsPage_ElementLocation_STBlock;
	
	/**
	 * User Defined block location label
	 */
	public static String DetailsPage_ElementLocation_UserDefinedBlock;
	
	/**
	 * Burner block location label
	 */
	public static String DetailsPage_ElementLocation_BurnerManagementBlock;
	
    //======================================================================
    // Multi Page Strings
    //======================================================================
	
	/**
	 * Subtitle of the multi page
	 */
	public static String MultiPage_SUBTITLE;
	
	/**
	 * Description of the multi page
	 */
	public static String MultiPage_DESC;
	
	/**
	 * Interface point table column label
	 */
	public static String MultiPage_InterfacePoint_Col;
	
	/**
	 * PointType table column label
	 */
	public static String MultiPage_PointType_Col;
	
	/**
	 * "Show in multi" label
	 */
	public static String MultiPage_ShowInMulti_Label;
	
	/**
	 * "Icon Location (warning)" label
	 */
	public static String MultiPage_IconLocation_Label_Warn;
	
	/**
	 * 16x16 Icon Location label to the left of the import 16 button
	 */
	public static String MultiPage_IconLocation16_Label;
	
	/**
	 * 24x24 Icon Location label to the left of the import 24 button
	 */
	public static String MultiPage_IconLocation24_Label;
	
	/**
	 * Import button label
	 */
	public static String MultiPage_ImportButton_Label;
	
	/**
	 * Input connection point type label
	 */
	public static String MultiPage_PointType_InConnectionPoint;
	
	/**
	 * Input hardware connection point type label
	 */
	public static String MultiPage_PointType_InHardwarePoint;
	
	   /**
     * Input parameter point type label
     */
    public static String MultiPage_PointType_InParameterPoint;
	
    /**
     * Output connection point type label
     */
    public static String MultiPage_PointType_OutConnectionPoint;
    
    /**
     * Output hardware connection point type label
     */
    public static String MultiPage_PointType_OutHardwarePoint;

    /**
     * Warning message label that states that the POU has no inputs or outputs.
     */
	public static String MultiPage_WARNING_NoInputsOrOutputs;
	
	/**
	 * Warning message label that states that the POU contains Input and/or Output variables.
	 */
	public static String MultiPage_WARNING_HasInputOutputVars;
	
    /**
     * Warning message label that states that the POU contains complex types.
     */
	public static String MultiPage_WARNING_HasComplexTypes;

    
    static {
        // Runs once, when the class is first loaded, before any field is read. Fields without a
        // matching key get a placeholder message instead of null, so missing entries show up as
        // visible text rather than exceptions.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Keeps the class from being instantiated. All access goes through the static fields that
     * initializeMessages fills in.
     */
    private Messages() 
	{
    }
}
