package com.dravera.pas.services.core.logic;

import com.dravera.pas.services.core.logic.controller.PASServiceController;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * This is the entry point to PAS plugin 
 * 
 * No code should be added exception of activator, 
 */
public class PASServicePlugin extends Plugin {
	
    // The plug-in ID
    public static final String PLUGIN_ID = "com.dravera.pas.services.logic"; //$NON-NLS-1$

	// The shared instance
	private static PASServicePlugin plugin;

	// PAS service controller. Handle Service identification and create 
	// service instances when required
	private static PASServiceController _serviceController = 
			new PASServiceController();

	public PASServicePlugin() {
		super();
	}

	/**
	 * Standard code call when Plugin starts
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		plugin = this;
		
		// The controller is static and created with the class, so every start hands the same
		// instance the new bundle context.
		_serviceController.setBundleContext(context);
	}

	/**
	 * Standard code call when plugin stops
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the parent stop, so getDefault returns null while shutdown runs and
		// afterwards.
		plugin = null;

		super.stop(context);
		
		_serviceController.close();
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static PASServicePlugin getDefault() {
		return plugin;
	}

	/**
	 * Return the object implementing service using its service name
	 * @param serviceName name of service to create an instance
	 * @return service object, if not found will return null
	 */
	public static Object getPASService(String serviceName) {
		return _serviceController.getService(serviceName);
	}

	/**
	 * Return the object implementing service using its service class
	 * @param serviceClass class of service to create an instance
	 * @return the service casted to ServiceClass object
	 * will return null if service not found
	 */
	public static <T> T getPASService(Class<T> serviceClass){
		// The lookup key is the fully qualified class name. The cast is unchecked, so a mismatched
		// object fails only where the caller uses the result.
		return (T) getPASService(serviceClass.getName());
	}
}
