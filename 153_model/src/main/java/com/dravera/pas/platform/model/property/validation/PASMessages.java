/*
 * Holds localized message strings for the validators; the static initializer fills these public
 * fields from the named properties bundle when the class is first loaded.
 */
package com.dravera.pas.platform.model.property.validation;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.platform.model.property.validation.messages"; //$NON-NLS-1$

	@Deprecated
	public static String Generic_MESSAGE_MustNotBeGreaterThan;
	@Deprecated
	public static String NewDialog_MESSAGE_Comment;
	@Deprecated
	public static String NewDialog_MESSAGE_Author;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}

}
