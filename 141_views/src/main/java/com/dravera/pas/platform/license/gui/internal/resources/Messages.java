/*
 * Holds the user-visible texts of the licence UI as public static String fields. When the class
 * loads, the static initializer gives each field the value stored under the key of the same name
 * in the bundle. Field names must therefore match the keys exactly; a field without a key gets
 * NLS's "missing message" text instead. The field prefixes name the user of each text: project
 * value view, license progress dialog, account view, summary composite, transfer dialog and
 * license dialog.
 */
package com.dravera.pas.platform.license.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the licence views and dialogs (messages.properties beside this class).
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS also looks up locale variants of it.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.license.gui.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final so NLS can assign them by reflection.
	 */
	public static String ProjectValueView_ProjectAccount_LABEL;
	public static String ProjectValueView_ProjectAccountDescription_LABEL;
	public static String ProjectValueView_ProjectName_LABEL;
	public static String ProjectValueView_ProjectBuildRequired_LABEL;
	public static String ProjectValueView_TransferButton_CAPTION;
	public static String ProjectValueView_LicenseButton_CAPTION;
	public static String ProjectValueView_ViewLicenseCertButton_CAPTION;
	public static String ProjectValueView_LicenseFailInsufficientFunds_MESSAGE;
	public static String ProjectValueView_LicenseFailBuildRequired_MESSAGE;
	public static String ProjectValueView_Project_is_now_licensed_TITLE_MESSAGE;
	public static String ProjectValueView_Project_is_now_licensed_MESSAGE;
	public static String ProjectValueView_LicenseFail_CAPTION;
	public static String ProjectValueView_LicenseFail_Button_OK_CAPTION;
	public static String LicenseProgressDialog_LicenseingProject;
	public static String LicenseProgressDialog_UpdatingProjectLicense;
	public static String LicenseProgressDialog_BuildingRuntime;
	public static String AccountView_Element_COLUMN;
	public static String AccountView_Description_COLUMN;
	public static String AccountView_Value_COLUMN;
	public static String SummaryComposite_ProjectValue_LABEL;
	public static String SummaryComposite_ProjectCredit_LABEL;
	public static String SummaryComposite_LicenseState_LABEL;
	public static String SummaryComposite_Licensed_VALUE;
	public static String SummaryComposite_Unlicensed_VALUE;
	public static String TransferDialog_TITLE;
	public static String TransferDialog_MESSAGE;
	public static String TransferDialog_Available_LABEL;
	public static String TransferDialog_ProjectCredit_LABEL;
	public static String TransferDialog_Amount_LABEL;
	public static String TransferDialog_InvalidAmount_ERROR;
	public static String TransferDialog_Account_SOURCE;
	public static String LicenseDialog_TITLE;
	public static String LicenseDialog_MESSAGE;
	public static String LicenseDialog_ProjectValue_LABEL;
	public static String LicenseDialog_ProjectCredit_LABEL;
	public static String LicenseDialog_RemainingCredit_LABEL;

	static {
		// Runs once, when the class is first used, before any field can be read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is only used through its static fields.
	 */
	private Messages() {
	}
}
