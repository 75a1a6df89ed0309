package com.dravera.pas.sspbuildsystem.logic.ddl.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Header values of the document distribution list (DDL) document, read from ddl.properties beside
 * this class.
 */
public class DdlProperties extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.ddl.internal.ddl"; //$NON-NLS-1$

	public static String DOCUMENT_ROOT_INFO_NAME;
	public static String DOCUMENT_HEADER_BLOCK_INFO;
	public static String DOCUMENT_TYPE;
	public static String DOCUMENT_VERSION;
	public static String DOCUMENT_CONTENT_ROOT_INFO_NAME;

	static {
		NLS.initializeMessages(BUNDLE_NAME, DdlProperties.class);
	}
}
