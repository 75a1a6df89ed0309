package com.dravera.pas.bom.report;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	private static BundleContext _context;

	static BundleContext getContext() {
		return _context;
	}

	/**
	 * Called whenever the OSGi framework starts our bundle
	 */
	@Override
	public void start(final BundleContext bundleContext) throws Exception {
		// Kept static so getContext() can reach it from elsewhere in the bundle; it is null before
		// start and after stop.
		_context = bundleContext;
	}

	/**
	 * Called whenever the OSGi framework stops our bundle
	 */
	@Override
	public void stop(final BundleContext bundleContext) throws Exception {
		// Drops the reference so a stopped bundle does not hand out a stale context.
		_context = null;
	}

}
