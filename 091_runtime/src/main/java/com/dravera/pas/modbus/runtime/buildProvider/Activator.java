package com.dravera.pas.modbus.runtime.buildProvider;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {
	
	/**
	 * Held statically so package code can reach the context without an Activator instance. It is
	 * null before start and after stop.
	 */
	private static BundleContext bundleContext;

	static BundleContext getBundleContext() {
		return bundleContext;
	}

	/**
	 * Diese Methode wird aufgerufen, sobald das Plugin geladen wird.
	 * 
	 * @param   bundleContext	Der Bundle Context des Plugins
	 */
	public void start(BundleContext bundleContext) throws Exception {
		Activator.bundleContext = bundleContext;
	}

	/**
	 * Diese Methode wird aufgerufen, wenn das Plugins entladen wird.
	 * 
	 * @param   bundleContext	Der Bundle Context des Plugins
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// Dropping the reference makes getBundleContext return null once the bundle is stopped.
		Activator.bundleContext = null;
	}
}
