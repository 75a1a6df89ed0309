/*
 * Holds the localized texts for the IEC 1131 model. The texts are public static String fields,
 * which NLS fills from a properties bundle when the class loads. They are grouped as deployment
 * messages, preference labels and tree or folder labels.
 */
package com.dravera.pas.iec1131.model.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Accessor for I18N messages for IEC 1131 internal resources.
 */
public class ResourceMessages extends NLS {
    /**
     * Base name of the properties bundle, given in dotted form and resolved on the classpath.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.model.internal.resources.messages"; //$NON-NLS-1$

    static {
        // Runs once, when the class loads, so every field is filled before any code reads it. NLS
        // sets each field to the bundle entry whose key matches the field's name, so a field
        // renamed in only one place loses its text.
        NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
    }

    /* START: General */
    public static String MSG_SAVE_BEFORE_DEPLOYING;
    public static String MSG_SAVE_ALL_BEFORE_DEPLOYING;
    public static String MSG_ST_NOT_DEPLOYED;
    public static String MSG_ONLY_PROGRAM_DEPLOY;
    public static String MSG_ALREADY_DEPLOYED;
    public static String MSG_RESTRICTED_TARGET;
    public static String MSG_REAL_IS_DEPLOYED_TO_FSRESOURCE;
    /* END: General */

    /* START: Preferences Labels */
    public static String PREFERENCES_LABEL_Interval;
    public static String PREFERENCES_LABEL_Type;
    public static String PREFERENCES_LABEL_Priority;
    public static String PREFERENCES_LABEL_Exclusivity;
    public static String PREFERENCES_LABEL_Exclusivity_Many;
    public static String PREFERENCES_LABEL_Exclusivity_Single;
    public static String PREFERENCES_LABEL_Interval_Value;
    public static String PREFERENCES_LABEL_IntervalOwnTask_Value;
    public static String PREFERENCES_LABEL_Priority_LowValue;
    public static String PREFERENCES_LABEL_Priority_MediumValue;
    public static String PREFERENCES_LABEL_Priority_HighValue;
    /* END: Preferences Labels */

    /* START: Other Labels */
    public static String POUS_FOLDER;
    public static String GLOBAL_VARIABLES_TREE_LABEL;
    /**
     * Read by TypeContainerImpl.getNameForDisplay, so it is the label shown for every type
     * container.
     */
    public static String DERIVED_TYPES_FOLDER_LABEL;
    /* END: Other Labels */
}
