package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	//The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.runtime.logic.buildProvider";

	//The shared instance
	private static Activator instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null as soon as the bundle begins
		// stopping.
		instance = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return instance;
	}
}
