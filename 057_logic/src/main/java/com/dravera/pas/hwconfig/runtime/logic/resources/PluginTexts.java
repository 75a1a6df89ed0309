/*
 * Holds the plugin's externalized message texts as public static String fields that Eclipse NLS
 * fills in when the class is loaded. The static initializer binds each field to the same-named key
 * in the "plugin" properties bundle, so callers read texts directly as PluginTexts fields.
 */
package com.dravera.pas.hwconfig.runtime.logic.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Java runtime class for externalized strings
 */
public class PluginTexts extends NLS {
    /**
     * Base name of the properties bundle; each field below is filled from the key matching its
     * exact name, so renaming a field requires renaming its key.
     */
    private static final String BUNDLE_NAME =
            "plugin"; //$NON-NLS-1$

    public static String BUILD_ERROR_INCORRECT_DDT;
    public static String BUILD_ERROR_TOO_MANY_ENTITIES;
    public static String BUILD_ERROR_HARDWARE_CONFIGURATION_INVALID;
    public static String BUILD_ERROR_HARDWARE_CONFIGURATION_INVALID_NO_IO;
    public static String BUILD_ERROR_FILE_CORRUPTION;
    public static String BUILD_ERROR_UNEXPECTED_CASE;
    public static String BUILD_RUNTIME_MESSAGE;
    public static String HWCONFIG_FS_CONSISTENCY_RANGE_NAME;
    public static String HWCONFIG_ST_CONSISTENCY_RANGE_NAME;
    public static String HWCONFIG_FS_PVM_CONSISTENCY_RANGE_NAME;
    public static String HWCONFIG_FSTASK_BUILD_MESSAGE;
    public static String HWCONFIG_FSTASK_BUILD_MESSAGE_MAX;
    public static String HWCONFIG_FSTASK_BUILD_MESSAGE_MIN;
    public static String HWCONFIG_STTASK_BUILD_MESSAGE;
    public static String HWCONFIG_STTASK_BUILD_MESSAGE_MAX;
    public static String HWCONFIG_STTASK_BUILD_MESSAGE_MIN;
    public static String HWConfig_CycleTime_30_Warning;
    public static String HWConfig_CycleTime_30_Warning_Suppressed;
    public static String DeviceErrorMarker_BindToSdCard;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
    }

    /**
     * Private constructor keeps the class a static holder only.
     */
    private PluginTexts() {
        // Do not instantiate
    }
}
