package com.dravera.pas.hwconfig.integration.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator of the hardware configuration integration (PAS API commands and the build
 * engineering model of the hardware configuration). Gives the plugin's logger to its classes.
 */
public class Activator extends Plugin {

	/** The identifier of this plugin. */
	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.integration"; //$NON-NLS-1$

	private static Activator plugin;

	/** The logger of this plugin, looked up on first use. */
	private static Logger _log = null;

	public Activator() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** Returns the shared instance, or null while the bundle is not started. */
	public static Activator getDefault() {
		return plugin;
	}

	/** Returns the logger of this plugin. */
	public static Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
}
