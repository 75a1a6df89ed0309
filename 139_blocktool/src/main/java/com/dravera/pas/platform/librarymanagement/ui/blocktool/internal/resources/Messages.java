/*
 * Exposes localized UI strings for the block tool's edit wizard and its details, load and save
 * pages as public static fields. A static initializer hands this class to Eclipse NLS, which reads
 * the properties bundle named by BUNDLE_NAME and gives each field the value whose key matches the
 * field name exactly. Renaming a field therefore requires renaming its key too. Callers only read
 * the fields, and no instance is ever created.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS looks up for this class's fields.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.librarymanagement.ui.blocktool.internal.resources.messages"; //$NON-NLS-1$

	// EditLibraryBlockWizard
	public static String EditLibraryBlockWizard_TITLE;

	// Details Page
	public static String DetailsPage_TITLE;
	public static String DetailsPage_DESCRIPTION;
	public static String DetailsPage_Name_Label;
	public static String DetailsPage_Version_Label;
	public static String DetailsPage_Manufacturer_Label;
	public static String DetailsPage_Type_Label;
	public static String DetailsPage_ElementValue_Label;
	public static String DetailsPage_ElementLocation_Label;
	public static String DetailsPage_MinFirmwareVersion_Label;
	public static String DetailsPage_Checksum_Label;
	public static String DetailsPage_SafetyState_Label;
	public static String DetailsPage_DeploymentRestriction_Label;
	public static String DetailsPage_MinPASVersion_Label;
	public static String DetailsPage_UsedEditors_Label;
	/**
	 * One label per element location category, so a new category needs both a field here and a
	 * matching key in the bundle.
	 */
	public static String DetailsPage_ElementLocation_FSBlock;
	public static String DetailsPage_ElementLocation_HardwareBlock;
	public static String DetailsPage_ElementLocation_PressBlock;
	public static String DetailsPage_ElementLocation_PSS4000Block;
	public static String DetailsPage_ElementLocation_STBlock;
	public static String DetailsPage_ElementLocation_UserDefinedBlock;
    public static String DetailsPage_ElementLocation_BurnerManagementBlock;

	// Load Page
	public static String LoadPage_TITLE;
	public static String LoadPage_DESCRIPTION;
	public static String LoadPage_Choose_Button;
	public static String LoadPage_NameOfLibrary_Label;
	public static String LoadPage_INFO_ElementLoaded;
	public static String LoadPage_INFO_ElementNotLoaded;
	public static String LoadPage_ImportDialog_TITLE;

	// Save Page
	public static String SavePage_TITLE;
	public static String SavePage_DESCRIPTION;
	public static String SavePage_SaveDialog_TITLE;
	public static String SavePage_Choose_Button;
	public static String SavePage_ModifiedBlockName_Label;
	public static String SavePage_EncryptContents_Checkbox;
	public static String SavePage_NotBackwardsCompatible_Label;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class is used only through its static fields.
	 */
	private Messages() {
	}
}
