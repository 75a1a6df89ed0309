package com.dravera.pas.hwconfig.logic;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.hwconfig.logic.providers.HwconfigModuleIndexProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

	/** unique id of this plug-in. */
	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.logic";
	
	/** the singleton instance of the plug-in class. */
	private static Activator plugin;
	
	/** local logger instance. */
	private Logger _log = null;
	
	
	public Activator(){
		super();
		
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so getDefault stays null until the plug-in is
		// started, and stays null if super.start throws.
		plugin = this;
		
		// registers the module index provider for module type 3
		SLIDToIndexCache.getInstance().registerProvider(
				3, 
				new HwconfigModuleIndexProvider());
	}
	
	/**
	 * {@inheritDoc}
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null for the whole shutdown.
		plugin = null;
		super.stop(context);
	}	

	/**
	 * Returns the shared instance.
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	/**
	 * @return local logger for this plug-in.
	 */
	public Logger getLogger(){
		// Repeats the lookup while the cached logger is null; null can still be returned.
		if (_log == null){
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		
		return _log;
	}
}
