package com.dravera.pas.hal.ccodegenerator;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
	
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.hal.ccodegenerator"; //$NON-NLS-1$
	
	// The shared instance
	private static Activator instance;
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the base start returns, so getDefault yields null until start has
		// finished and again after stop.
		instance = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the base stop runs, so getDefault already yields null while shutdown is
		// in progress.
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
	
	/**
	 * Returns whether the "eclipse.commands" system property contains
	 * the option -step1 (case-insensitive).
	 */
	public static boolean isStep1() {
		// Both sides are upper-cased, so "-STEP1" and "-Step1" also match. Any substring matches
		// too, so "-step10" counts as well.
		if (System.getProperty("eclipse.commands") != null && 
				System.getProperty("eclipse.commands").toUpperCase().indexOf(
						"-step1".toUpperCase()) != -1) {
			return true;
		}
		return false;
	}
}
