package com.dravera.pas.hwconfig.model;

import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the hardware configuration model: gives the model objects the one static
 * hardware configuration provider they read their module data from.
 */
public class HwconfigModelPlugin extends Plugin {
	private static HwconfigModelPlugin plugin;

	private StaticHardwareConfigProvider staticHardwareConfigProvider;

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

	public static HwconfigModelPlugin getDefault() {
		return plugin;
	}

	public synchronized StaticHardwareConfigProvider getStaticHardwareConfigProvider() {
		if (staticHardwareConfigProvider == null) {
			staticHardwareConfigProvider = new StaticHardwareConfigProvider();
		}
		return staticHardwareConfigProvider;
	}
}
