package com.dravera.pas.network.firmware;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the firmware load and update of the network's devices.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.firmware"; //$NON-NLS-1$

	private static Activator plugin;

	private final Logger _logger = PlatformCorePlugin.getLogger(Activator.class);

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * The running plug-in; outside a running program (tests) one instance serves for the logger.
	 */
	public static synchronized Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}

	public Logger getLogger() {
		return _logger;
	}
}
