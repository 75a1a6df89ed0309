/*
 * Loads localized text from the messages bundle into the public static fields when the class first
 * initializes.
 */
package com.dravera.pas.iec1131.debug.model.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.debug.model.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * NLS fills this field from the bundle entry whose key matches the field name.
	 */
	public static String Variable_Watch_List;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
