/*
 * Loads the messages bundle named by BUNDLE_NAME through Eclipse NLS once, when the class is first
 * initialized.
 */
package com.dravera.pas.iec1131.gui.editor.global.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.global.internal.resources.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
