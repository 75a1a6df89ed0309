package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Header values of the data broker configuration document, read from databroker.properties beside
 * this class.
 */
public class DataBrokerProperties extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.databroker.internal.databroker"; //$NON-NLS-1$

	public static String DOCUMENT_ROOT_INFO_NAME;
	public static String DOCUMENT_HEADER_BLOCK_INFO;
	public static String DOCUMENT_TYPE;
	public static String DOCUMENT_VERSION;
	public static String DOCUMENT_CONTENT_ROOT_INFO_NAME;

	static {
		NLS.initializeMessages(BUNDLE_NAME, DataBrokerProperties.class);
	}
}
