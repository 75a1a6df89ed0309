/*
 * Plug-in activator for the parser bundle. Construction records the shared instance, start points
 * log4j at a logging file in the working directory and keeps the bundle context, and stop clears
 * the instance.
 */
package com.dravera.pas.hal.iec1131parsers;

import java.io.File;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

	/** The plug-in id. */
	public static final String pluginId = "com.dravera.pas.hal.iec1131parsers";

	private static Activator instance;

	public static String loggingConfigFileName = "PAS_LOGGING.xml";
	/**
	 * Resolved once, when the class loads, from user.dir at that moment; a working directory of
	 * /work gives file:/work/PAS_LOGGING.xml.
	 */
	public static String loggingConfigUrl = new File(System.getProperty("user.dir"), loggingConfigFileName).toURI().toString();

	/** The bundle context */
	private static BundleContext context;

	public Activator() {
		instance = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		System.setProperty("log4j.configuration", loggingConfigUrl);
		Activator.context = context;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return instance;
	}

	/**
	 * @return The OSGi bundle context.
	 */
	public static BundleContext getContext() {
		return context;
	}
}
