/*
 * Exposes the localized texts of the library export wizard and its checks as static strings. When
 * the class is first loaded, the static initializer calls NLS.initializeMessages, which reads the
 * properties bundle named by BUNDLE_NAME and assigns each value to the public static field whose
 * name equals its key. Callers just read the fields, and no instance is ever made.
 */
package com.dravera.pas.librarymanagement.ui.export.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this dotted base name as messages.properties in this package, along with any
	 * locale-suffixed variants of that file.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.librarymanagement.ui.export.internal.resources.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name is its bundle key. Renaming a field without renaming its key in the
	 * properties file leaves the field without its text. The fields must stay public, static and
	 * non-final so NLS can set them.
	 */
	public static String ExportLibraryElement_ERROR_TITLE;
	public static String ExportLibraryElement_ERROR_ContainsExternalVars;
	public static String ExportLibraryElement_ERROR_ContainsErrors;
	public static String ExportLibraryElement_ERROR_ContainsUserDDTs;
	public static String ExportLibraryElement_WARNING_ContainsUserDefinedDDTsOnInterface;
	public static String ExportLibraryElement_ERROR_SaveFirst;
	public static String ExportLibraryElement_ERROR_SaveError;
	public static String ExportLibraryElement_ERROR_UpgradeProjectLibrary;
	public static String ExportLibraryElement_ERROR_CallDepthExceeded;
	
	public static String ExportWizard_ERROR_Invalid_Dir_Path;
	public static String ExportWizard_ERROR_Invalid_Value;
	public static String ExportWizard_ERROR_Invalid_Version;
	public static String ExportWizard_ERROR_Empty_Descriptive_Name;
	public static String ExportWizard_ERROR_Empty_Manufacturer;
	public static String ExportWizard_ERROR_Reserved_Manufacturer;
	/**
	 * This field is listed with the wizard texts, but its key keeps the ExportLibraryElement
	 * prefix. The grouping here has no effect, because only the exact field name is matched.
	 */
	public static String ExportLibraryElement_WARNING_ConfirmOverwrite;
	public static String ExportWizard_TITLE;
	public static String ExportWizard_Ellipsis;

	
	public static String GeneralPage_SUBTITLE;
	public static String GeneralPage_Type_Label;
	public static String GeneralPage_Name_Label;
	public static String GeneralPage_Version_Label;
	public static String GeneralPage_Manufacturer_Default;
	public static String GeneralPage_Manufacturer_Label;
	public static String GeneralPage_ExportDirectory_Label;
	public static String GeneralPage_Path_Label;

	
	public static String DetailsPage_SUBTITLE;
	public static String DetailsPage_DESC;
	
	public static String DetailsPage_MinFirmware_Label;
	public static String DetailsPage_SafetyState_Label;
	public static String DetailsPage_Checksum_Label;
	public static String DetailsPage_CustomerExclusive_Label;
	public static String DetailsPage_DeploymentRestrictions_Label;
	public static String DetailsPage_MinPASVersion_Label;
	public static String DetailsPage_UsedEditors_Label;
	
	public static String DetailsPage_ElementValue_Label;
	public static String DetailsPage_ElementValue_User_Default;
	public static String DetailsPage_ElementLocation_Label;
	public static String DetailsPage_ElementLocation_PSS4000Block;
	public static String DetailsPage_ElementLocation_UserDefinedBlock;
	
	
	
	public static String MultiPage_SUBTITLE;
	public static String MultiPage_InterfacePoint_Col;
	public static String MultiPage_PointType_Col;
	public static String MultiPage_ShowInMulti_Label;
	public static String MultiPage_ERROR_LargeIconLocation;
	public static String MultiPage_ERROR_SmallIconLocation;

	public static String MultiPage_IconLocation16_Label;
	public static String MultiPage_IconLocation24_Label;
	public static String MultiPage_ImportButton_Label;
	public static String MultiPage_PointType_InConnectionPoint;
	public static String MultiPage_PointType_InHardwarePoint;
	public static String MultiPage_PointType_InParameterPoint;
	public static String MultiPage_PointType_OutConnectionPoint;
	public static String MultiPage_PointType_OutHardwarePoint;
	public static String MultiPage_WARNING_HasInputOutputVars;
	public static String MultiPage_WARNING_HasMultiDimensionalArrays;
	
	static {
        // Initialize resource bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

	/**
	 * The constructor is private so the class serves only as a holder of static texts.
	 */
	private Messages() {
	}
	
	
	

}
