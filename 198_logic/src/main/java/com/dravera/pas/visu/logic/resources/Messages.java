/*
 * Localized strings: the static initializer has Eclipse NLS fill each public static String field
 * from the bundle named by BUNDLE_NAME.
 */
package com.dravera.pas.visu.logic.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.visu.logic.resources.messages"; //$NON-NLS-1$
	public static String visuNotSupported;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
