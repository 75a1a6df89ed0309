/*
 * When the class loads, NLS fills each public static String field with the bundle entry whose key
 * matches the field's name.
 */
package com.dravera.pas.platform.deployment.model.resources;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment.model.resources.messages";//$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
    }

    // ----------------------Labels--------------------

    public static String TASK_HIGH;
    /**
     * A new label needs both a field here and a key of the same name in the bundle.
     */
    public static String TASK_MED; 
    public static String TASK_LOW;

}
