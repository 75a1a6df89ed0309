/*
 * Holds localized strings that Eclipse NLS loads from the messages bundle, filling each public
 * static field from the key with the same name.
 */
package com.dravera.pas.visu.runtime.builder.provider.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.dravera.pas.visu.runtime.builder.provider.resources.messages";
    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    public static String msgExportNamespaceItemsError;

}
