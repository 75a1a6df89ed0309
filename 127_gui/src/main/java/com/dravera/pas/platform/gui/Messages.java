package com.dravera.pas.platform.gui;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the platform's menus shared by the parts.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.messages"; //$NON-NLS-1$

	public static String Project_MENU_LinkToProject_SKIP_KEY;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
