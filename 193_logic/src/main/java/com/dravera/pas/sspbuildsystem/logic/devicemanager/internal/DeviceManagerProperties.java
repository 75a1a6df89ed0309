/*
 * Holds the device manager's config and root document header strings and the DM type ID.
 * NLS.initializeMessages fills them once, when the class loads, from the properties bundle named
 * by BUNDLE_NAME.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import org.eclipse.osgi.util.NLS;

public class DeviceManagerProperties extends NLS {

    /**
     * NLS resolves this base name to a devicemanager properties bundle in this package; each field
     * is matched to the property key with its exact name.
     */
    public static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.devicemanager"; //$NON-NLS-1$

	public static String DM_CONFIG_DOCUMENT_ROOT_INFO_NAME;
	public static String DM_CONFIG_DOCUMENT_HEADER_BLOCK_INFO;
	public static String DM_CONFIG_DOCUMENT_TYPE;
	public static String DM_CONFIG_DOCUMENT_VERSION;
	public static String DM_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME;

	public static String DM_ROOT_DOCUMENT_ROOT_INFO_NAME;
	public static String DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO;
	public static String DM_ROOT_DOCUMENT_TYPE;
	public static String DM_ROOT_DOCUMENT_VERSION;
	public static String DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME;

	public static String DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID;

	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DeviceManagerProperties.class);
    }
}
