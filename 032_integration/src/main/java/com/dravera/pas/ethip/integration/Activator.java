package com.dravera.pas.ethip.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;

/**
 * The activator of the EtherNet/IP PAS API commands; it gives them their logger.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.ethip.integration"; //$NON-NLS-1$

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
