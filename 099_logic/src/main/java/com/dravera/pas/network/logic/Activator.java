/*
 * Keeps the bundle's running instance in a static field from start until stop, and hands out a
 * single logger, made on the first call to getLogger by the platform core plugin.
 */
package com.dravera.pas.network.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the network logic bundle; its classes log through {@link #getLogger()}.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.logic";

	private static Activator plugin;

	private static Logger logger;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null once the bundle is stopping.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static Logger getLogger() {
		// Made on first use and then kept for every later call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
