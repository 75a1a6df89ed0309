package com.dravera.pas.iec1131.integration.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the IEC 61131 PAS API commands; gives their logger.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.integration"; //$NON-NLS-1$

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
