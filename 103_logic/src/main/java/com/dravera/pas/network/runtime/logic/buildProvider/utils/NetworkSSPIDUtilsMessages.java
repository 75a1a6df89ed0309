/*
 * Loads the fixed parts of the network's sspids into these static fields from the
 * NetworkSSPIDUtils bundle, once at class load, matched by field name.
 */
package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import org.eclipse.osgi.util.NLS;

/**
 * The fixed parts of the network's sspids, document and connection names (NetworkSSPIDUtils
 * properties bundle of this package).
 */
public class NetworkSSPIDUtilsMessages extends NLS {
	/**
	 * Bundle base name, resolved in this package.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils"; //$NON-NLS-1$

	public static String NetworkSSPIDUtils_PSS4000_NET_PREFIX;
	public static String NetworkSSPIDUtils_PRJ;
	public static String NetworkSSPIDUtils_CONFIG_DOC_RTS;
	public static String NetworkSSPIDUtils_EVENT_BROKER_ID_SUFFIX;
	public static String NetworkSSPIDUtils_INSTANCE_CONFIGURATION;
	public static String NetworkSSPIDUtils_DEVICE_APPLICATION;
	public static String NetworkSSPIDUtils_ENTITY;
	public static String NetworkSSPIDUtils_FS_CONNECTION_NAME;
	public static String NetworkSSPIDUtils_ST_CONNECTION_NAME;

	static {
		// Fills each field whose name matches a bundle key.
		NLS.initializeMessages(BUNDLE_NAME, NetworkSSPIDUtilsMessages.class);
	}

	private NetworkSSPIDUtilsMessages() {
	}
}
