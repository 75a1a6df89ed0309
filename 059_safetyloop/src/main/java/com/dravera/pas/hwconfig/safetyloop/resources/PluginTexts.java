/*
 * The static block binds the "plugin" message bundle to this class's static String fields through
 * NLS, and the private constructor blocks instantiation.
 */
package com.dravera.pas.hwconfig.safetyloop.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {
	private static final String BUNDLE_NAME = "plugin";

	static { // initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	private PluginTexts() {}
}
