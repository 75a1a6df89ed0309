/*
 * Holds translated texts for the UI utilities; loading the class fills each public String field
 * from the message bundle.
 */
package com.dravera.pas.platform.gui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the platform's UI utilities.
 */
public class UIUtilMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.util.uiutilmessages"; //$NON-NLS-1$

	public static String RESTORE_PROJECT_CANNOT_FIND_FILE_ERROR_MESSAGE;

	static {
		// Fills each public static String field from the bundle key that has the same name.
		NLS.initializeMessages(BUNDLE_NAME, UIUtilMessages.class);
	}

	private UIUtilMessages() {
	}
}
