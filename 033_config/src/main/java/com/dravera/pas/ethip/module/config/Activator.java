package com.dravera.pas.ethip.module.config;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the EtherNet/IP configuration bundle, whose entries hold the static module
 * configurations.
 */
public class Activator extends Plugin {

	/** Plugin ID */
	public static final String PLUGIN_ID = "com.dravera.pas.ethip.config";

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

	/**
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
