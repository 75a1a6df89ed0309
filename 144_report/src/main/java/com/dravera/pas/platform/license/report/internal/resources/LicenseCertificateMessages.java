/*
 * Holds the label strings for the license certificate report as public static fields, which the
 * Eclipse NLS runtime fills from a properties bundle when the class is first initialized, so
 * report code reads the fields directly.
 */
package com.dravera.pas.platform.license.report.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message file for the values of the license certificate report
 */
public class LicenseCertificateMessages {

    /**
     * Base name of the properties bundle, resolved through this class's class loader;
     * locale-specific variants of this name are tried before the base file.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.license.report.internal.resources.LicenseCertificateMessages";
    /**
     * Each field gets the bundle value whose key matches its name exactly, so renaming a field,
     * including the ldl_ ones, means renaming its key in every properties file; fields must stay
     * public, static and non-final for NLS to assign them.
     */
    public static String        lbl_Blocks;
    public static String        lbl_DeviceFunctions;
    public static String        lbl_ToolsUsedCreateProject;
    public static String        lbl_STproject;
    public static String        ldl_Footer;
    public static String        lbl_Value;
    public static String        lbl_EMail;
    public static String        lbl_termsConditions;
    public static String        lbl_Total;
    public static String        lbl_DateIssuesd;
    public static String        lbl_Fax;
    public static String        lbl_Element;
    public static String        lbl_Quantity;
    public static String        lbl_LicenseCertificate;
    public static String        ldl_Telephone;
    public static String        lbl_Description;
    public static String        lbl_ProjectCredit;
    public static String        ldl_FsProjectChecksum;
    public static String        lbl_pos;
    public static String        lbl_LicenseID;
    public static String        lbl_ProjectValue;
    public static String        lbl_SerialNo;
    public static String        lbl_Phone;
    public static String        lbl_IssuedBy;
    public static String        lbl_CreatedWith;
    public static String        lbl_ProjectName;
    public static String        lbl_ReferenceNo;
    public static String        ldl_PilzAddress;
    public static String        lbl_Contact;
    public static String        lbl_Internet;

    static {
        // Initialize resource bundle.
        NLS.initializeMessages(BUNDLE_NAME, LicenseCertificateMessages.class);
    }
}
