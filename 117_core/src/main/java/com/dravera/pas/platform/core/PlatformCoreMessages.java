/*
 * Static fields that NLS fills when the class loads, taking each field's text from the messages
 * bundle key of the same name.
 */
package com.dravera.pas.platform.core;

import org.eclipse.osgi.util.NLS;

public class PlatformCoreMessages extends NLS {
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.core.messages";  //$NON-NLS-1$
    public static String BYTE_TO_OBJECT_CONVERSION_ERR;
    public static String OBJECT_TO_BYTE_CONVERSION_ERR;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, PlatformCoreMessages.class);
    }
}
