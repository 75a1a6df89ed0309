/*
 * Exposes localized texts for the network logic as public static String fields; the static
 * initializer has NLS fill each field from the bundle entry whose key equals the field name, so a
 * new text needs both a field and a matching key.
 */
package com.dravera.pas.network.logic.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.dravera.pas.network.logic.resources.messages"; //$NON-NLS-1$
    public static String BIND_TO_POOL_ENABLE_PROJECT_KEY_ON;
    public static String BIND_TO_POOL_ENABLE_PROJECT_KEY_OFF;
    public static String PasconnectInterface_CrossRef_Title;
    public static String SHB_CYCLETIME_LABEL_LABEL;
    public static String SHB_CYCLETIME_LABEL_TEXT;
    public static String SHB_MAXDELAY_LABEL_TEXT;
    public static String SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
    public static String SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
    public static String INVALID_WAIT_TIME_RANGE;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is only used through its static fields.
     */
    private Messages() {
    }
}
