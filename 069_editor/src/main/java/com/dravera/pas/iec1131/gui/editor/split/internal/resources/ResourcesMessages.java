/*
 * Loads the message bundle named by BUNDLE_NAME into this class through NLS.initializeMessages,
 * once, in the static initializer run when the class loads.
 */
package com.dravera.pas.iec1131.gui.editor.split.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourcesMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.split.internal.resources.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourcesMessages.class);
	}

}
