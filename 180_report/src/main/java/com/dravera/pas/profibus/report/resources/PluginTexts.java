/*
 * Holds report labels as public static strings that NLS fills when the class loads. It reads a
 * message bundle whose base name is "plugin" and matches each field by its name to a key. The
 * class only carries these fields and cannot be instantiated.
 */
package com.dravera.pas.profibus.report.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {

    private static final String BUNDLE_NAME = "plugin";

    /**
     * Each field name must equal a key in the bundle; a field with no matching key gets the NLS
     * missing-message text instead of a label.
     */
    public static String PASReport_Device;
    public static String PASReport_ByteOrder;
    public static String PASReport_BigEndian;
    public static String PASReport_LittleEndian;
    public static String PASReport_DiagnosticsEnabled;
    public static String PASReport_CycleTime;
    public static String PASReport_Slot;
    public static String PASReport_SubSlot;
    public static String PASReport_DisplayName;
    public static String PASReport_Config;
    public static String PASReport_Description;
    public static String PASReport_Comment;
    public static String PASReport_PSS4000ModuleSize;
    public static String PASReport_PSS4000FailsafeModuleDefinition;
    public static String PASReport_FailsafeAddress;
    public static String PASReport_IpAddress;
    public static String PASReport_SerialNumber;
    public static String PASReport_NotApplicable;
    public static String PASReport_DeviceChecksum;
    public static String PASReport_I;
    public static String PASReport_O;
    public static String PASReport_HeadModule;
    public static String Profibus_Report_Provider_Name;

    
    static {
        // Runs once at class initialisation, so the fields are set before any caller can read
        // them.
        NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
    }

    private PluginTexts() {
    }
}
