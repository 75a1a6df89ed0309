package com.dravera.pas.iec1131.gui.editor.il.format.templates;

import org.eclipse.osgi.util.NLS;

/**
 * Access property file
 */
public class IlMessages extends NLS {
	/**
	 * The bundle is loaded once, during static class initialization.
	 */
	private static final String BUNDLE_NAME = "resources/messages"; //$NON-NLS-1$
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IlMessages.class);
	}

}
