package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The Safety Loop plug-in activator class
 * 
 */

public class SafetyLoopPlugin extends AbstractUIPlugin {
	/**
	 * Also used as the logger name.
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.safetyloop";

	// The Logger
	private Logger _log=null;

	public SafetyLoopPlugin() {
		super();
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	/**
	 * The Logger
	 */
	public Logger getLogger()
	{
		// Refetches the logger if the field is null.
		if (_log == null)
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		
		return _log;
	}
	
	// The shared instance
	private static SafetyLoopPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null during and after
		// shutdown.
		plugin = null;
		super.stop(context);
		
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static SafetyLoopPlugin getDefault() {
		// Null before start has run.
		return plugin;
	}

}
