/*
 * Binds localized text from the messages properties bundle into public static string fields, using
 * Eclipse NLS at class load.
 */
package com.dravera.pas.opcserver.runtime.builder.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.opcserver.runtime.builder.internal.resources.messages";//$NON-NLS-1$
	/**
	 * Set by NLS from the bundle key with this exact field name.
	 */
	public static String opcBuildFailed_TEXT;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
