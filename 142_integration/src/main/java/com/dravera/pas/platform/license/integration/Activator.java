package com.dravera.pas.platform.license.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;

/**
 * The activator of the licence integration plug-in (the licence commands of the PAS API).
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.platform.license.integration"; //$NON-NLS-1$

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
