package com.dravera.pas.hwconfig.resources;

import org.apache.log4j.Logger;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * The bundle that holds the hardware configuration's resource files (castor mappings, CSV tables,
 * OCL constraints), as the model and the runtime build read them, and its logger.
 */
public final class HwconfigResourcesPlugin {
	private static final HwconfigResourcesPlugin INSTANCE = new HwconfigResourcesPlugin();

	private HwconfigResourcesPlugin() {
	}

	public static HwconfigResourcesPlugin getDefault() {
		return INSTANCE;
	}

	/**
	 * The bundle these resources are in; null outside the running platform.
	 */
	public Bundle getBundle() {
		return FrameworkUtil.getBundle(HwconfigResourcesPlugin.class);
	}

	public Logger getLogger() {
		return Logger.getLogger(HwconfigResourcesPlugin.class);
	}
}
