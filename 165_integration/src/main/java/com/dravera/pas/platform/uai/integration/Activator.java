package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the UAI PAS API command; gives its logger.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.platform.uai.integration"; //$NON-NLS-1$

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
