package com.dravera.pas.sspbuildsystem.logic.projectserver.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Document types of the project server, read from projectserver.properties beside this class.
 */
public class ProjectServerProperties extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.projectserver.internal.projectserver"; //$NON-NLS-1$

	public static String PS_CONFIG_DOCUMENT_TYPE;
	public static String PS_DEV_APP_DOCUMENT_LICENCE_DOCUMENT_ENDING;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ProjectServerProperties.class);
	}
}
