/*
 * Bundle activator that keeps the running instance in a static field from start to stop. It also
 * hands out the platform logger for this plugin ID and builds the EMF XML save options.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin  {

	/** Plugin ID */
    public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.migration";

    // The shared instance
    private static Activator plugin;

    // Local instance to the global log mechanism
    private Logger _log = null;

	/**
	 * Constructor
	 */
    public Activator() {

    	_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
    }

    /**
     * @return Log ref
     */
    public Logger getLogger() {

    	// The lookup is retried whenever the field is still null, for example when the lookup in
    	// the constructor returned null.
    	if (_log == null) {

    		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
    	}

    	return _log;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is set only after super.start returns, so getDefault gives null until the
		// bundle has started.
		plugin = this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so getDefault gives null while the bundle
		// stops and afterwards.
		plugin = null;
		super.stop(context);
	}

	 /**
	 * Returns the shared instance.
	 *
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public Map<String, String> getSaveOptions() {

		// Each call builds a new map, so a caller can change its copy without affecting other
		// callers.
		Map<String, String> saveOptions = new HashMap<String, String>();
		saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
		// Saving throws instead of quietly dropping a reference whose target cannot be resolved.
		saveOptions.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_THROW);

		return saveOptions;
	}
}
