package com.dravera.pas.profinet.model;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.profinet.custom.model.util.ProfinetModuleIndexProvider;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the PROFINET model: keeps the bundle context, through which the static
 * module configurations (data/static/*.yaml) are read from the bundle, and gives the SLID cache
 * the slot indexes of PROFINET modules.
 */
public class Activator implements BundleActivator {

	/** The identifier of this plugin */
	public static final String PLUGIN_ID = "com.dravera.pas.profinet.model"; //$NON-NLS-1$

	private static BundleContext context;

	/**
	 * @return the context of the started bundle, or null while it is not started
	 */
	public static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		Activator.context = bundleContext;
		SLIDToIndexCache.getInstance().registerProvider(14, new ProfinetModuleIndexProvider());
	}

	public void stop(BundleContext bundleContext) throws Exception {
		Activator.context = null;
	}
}
