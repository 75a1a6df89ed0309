/*
 * Holds the PROFIBUS plug-in's user texts as public static String fields that Eclipse NLS fills
 * from the properties bundle when the class initializes. Each field gets the value of the bundle
 * key spelled exactly like the field name, so renaming a field without its key leaves it showing
 * NLS's missing-message text.
 */
package com.dravera.pas.profibus.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the profibus plug-in
 */
public class Messages extends NLS {

    /**
     * Base name of the properties files in dotted form; locale variants are found by the usual
     * _language suffix.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.profibus.logic.internal.resources.messages"; //$NON-NLS-1$

    /**
     * Fields stay non-final because NLS assigns them by reflection.
     */
    public static String ProfiSafe_ReadOnly;
    public static String ProfiSafe_PMNull; 
    public static String ProfiSafe_SelectToReplace;
    public static String ProfiSafe_WrongArea;
    public static String ProfiSafe_Overflow;
    public static String ProfiSafe_TooMany;
    public static String ProfiSafe_NotEditable;
    public static String ProfiSafe_CycleTimeMarker;
    public static String Profibus_quickFix;
    public static String Profibus_ProfisafeFSModuleNotSupported;
    public static String Profibus_not_supported;
    public static String Profibus_not_supported_by_device;

    /**
     * ProfiERROR_ fields and the ProfiSafeERROR_ fields further down share many suffixes, such as
     * DEVICE_NO_PROFI_SUPPORT or MAX_BYTE_EXCEEDED, but each is its own key and needs its own
     * bundle entry.
     */
    public static String ProfiERROR_DEVICE_NOT_FOUND;
    public static String ProfiERROR_DEVICE_NO_PROFI_SUPPORT;
    public static String ProfiERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
    public static String ProfiERROR_INPUT_ONLY;
    public static String ProfiERROR_OUTPUT_ONLY;
    public static String ProfiERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
    public static String ProfiERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC;
    public static String ProfiERROR_NUMBER_OF_MODULES;
    public static String ProfiERROR_MODULE_UNKNOWN;
    public static String ProfiERROR_MAX_BYTE_EXCEEDED;
    public static String ProfiERROR_MAX_MODULE_COUNT_EXCEEDED;
    public static String ProfiERROR_NONE_VALID_VALUES;
    public static String ProfiERROR_NONE_VALID_ENDIANESS_VALUES;
    public static String ProfiERROR_NONE_VALID_CYCLE_TIME_TYPE;

    public static String ProfiSafeERROR_DEVICE_NO_PROFI_SUPPORT;
    public static String ProfiSafeERROR_NUMBER_OF_MODULES;
    public static String ProfiSafeERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
    public static String ProfiSafeERROR_MAX_BYTE_EXCEEDED;
    public static String ProfiSafeERROR_MAX_MODULE_COUNT_EXCEEDED;
    public static String ProfiSafeERROR_MAX_FMODULE_COUNT_EXCEEDED;
    /**
     * The prefix here is spelled ProfisafeERROR_, and the bundle key must use that same spelling.
     */
    public static String ProfisafeERROR_NOT_ENOUGH_MODULE_SPACE_FMODULE;
    public static String ProfiSafeERROR_F_DEST_ADDRESS_ALREADY_USED;
    public static String ProfiSafeERROR_F_DEST_ADDRESS_OUT_OF_RANGE;
    public static String ProfiSafeERROR_MODULE_UNKNOWN;
    
    /**
     * The INPUT_BYTES and OUTPUT_BYTES ALL_USED and NOT_ALL_USED texts exist only in the failsafe
     * group, with no ProfiERROR_ counterpart.
     */
    public static String ProfiSafeERROR_FMODULE_INPUT_BYTES_ALL_USED;
    public static String ProfiSafeERROR_FMODULE_OUTPUT_BYTES_ALL_USED;
    public static String ProfiSafeERROR_FMODULE_INPUT_BYTES_NOT_ALL_USED;
    public static String ProfiSafeERROR_FMODULE_OUTPUT_BYTES_NOT_ALL_USED;
    public static String ProfiSafeERROR_INPUT_ONLY;
    public static String ProfiSafeERROR_OUTPUT_ONLY;

	public static String ProfiSafeERROR_NONE_VALID_ENDIANESS_VALUES;
    public static String ProfiSafeERROR_NONE_VALID_CYCLE_TIME_TYPE;

	public static String ProfiSafeERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfiSafeERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC;

    public static String ProfiSafeERROR_NONE_VALID_VALUES;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class serves only as a holder of its static fields.
     */
    private Messages() {
    }
}
