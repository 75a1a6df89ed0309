/*
 * Resolves a service object by interface name from the single contribution to an extension point
 * of that name. Each object found is cached, so later calls for the same name return the same
 * instance. Lookups that find nothing return null and are not cached, so they are retried on the
 * next call.
 */
package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Looks up services by interface name through extension points and caches them.
 *
 */
public class PASServiceController {
	/**
	 * Cache from interface name to service object, holding only non-null results.
	 */
	private Map<String,Object> _serviceMap = new HashMap<String,Object>();
	private BundleContext _context = null;
	
	private static final String CLASS = "class";
	
	
	/**
	 * Only the OSGi lookup path reads this context, which stays null until set.
	 */
	public void setBundleContext(BundleContext context){
		_context = context; 
	}
	
	public void close(){
	}
	
	
	public Object getService(String interfaceName){

		if(_serviceMap.containsKey(interfaceName))
			return _serviceMap.get(interfaceName);
		
		Object service = getServiceUsingExtPt(interfaceName);
		
		if(service != null)
			_serviceMap.put(interfaceName, service);
		
		return service;
	}
	
	/**
	 * Throws RuntimeException when no reference or no service object is found, so any result
	 * returned is non-null; setBundleContext must be called first.
	 */
	private Object getServiceUsingOsgi(String interfaceName){
		ServiceReference ref = _context.getServiceReference(interfaceName);
		Object service = null;
		
		if(ref != null){ 
			service = _context.getService(ref);
			if(service == null)
				throw new RuntimeException("PASServiceController:  Specified service object for a service is empty!");				
		}else 
			throw new RuntimeException("PASServiceController: Service Reference is empty!");
				
		return service;
	}

	private Object getServiceUsingExtPt(String interfaceName){
		
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        if(registry == null) return null;
        
        IExtensionPoint extensionPoint = registry.getExtensionPoint(interfaceName);
        if(extensionPoint == null) return null;
        
        IConfigurationElement [] configElems =	extensionPoint.getConfigurationElements();
        // Exactly one contribution is accepted; none or several both yield null rather than
        // picking one.
        if(configElems.length == 0) return null;
        if(configElems.length > 1) return null;           

        if(configElems[0].getAttribute(CLASS) == null)
        	return null; 
        
        try {
			return configElems[0].createExecutableExtension(CLASS);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// Instantiation failures are logged, then rethrown unchecked, so getService propagates
			// them instead of returning null.
			throw new RuntimeException(e);
		}        
	}
}
