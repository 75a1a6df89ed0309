/*
 * Keeps the running instance of the network integration plug-in in a static field and gives its
 * classes a logger.
 */
package com.dravera.pas.network.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the network commands of the program's API server.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.integration"; //$NON-NLS-1$

	/**
	 * Set only between a successful start and the next stop; getDefault returns null outside that
	 * span.
	 */
	private static Activator plugin;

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

	public static Activator getDefault() {
		return plugin;
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(Activator.class);
	}
}
