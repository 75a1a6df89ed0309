/*
 * Finds, creates and caches the one project-management provider contributed to an Eclipse
 * extension point, so all callers share a single instance. The first call reads the registry and
 * instantiates the contributed class; later calls return the cached object.
 */
package com.dravera.pas.platform.model.meta.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ProjectManagmentProviderGetter {
	
	/**
	 * Cached provider; stays null until a creation succeeds, so a failed attempt is retried on the
	 * next call.
	 */
	private static IProjectManagmentProvider _provider = null;
	
	public static final String PROJECT_MANAGMENT_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.model.projectManagmentProvider";
	
	private static final String CLASS_ATTRIBUTE = "class";
	
	/**
	 * Get the project managment provider
	 * @return IProjectManagmentProvider implementation
	 */
	public static IProjectManagmentProvider getSingletonProvider()
	{
		if(_provider!=null)
		{
			return _provider;
		}
		else
		{	
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = registry.getExtensionPoint(PROJECT_MANAGMENT_PROVIDER_EXTENSION_POINT);
			IConfigurationElement[] configElems = extensionPoint.getConfigurationElements();
			// Exactly one contribution is required: none at all, or two plug-ins contributing,
			// both throw instead of picking one.
			if(configElems.length!=1)
			{
				throw new RuntimeException("Cannot get single extender of "+PROJECT_MANAGMENT_PROVIDER_EXTENSION_POINT);
			}
			try
			{
				IConfigurationElement elem = configElems[0];
		    	Object executableExtension = elem.createExecutableExtension(CLASS_ATTRIBUTE);
		    	// A contributed class that does not implement the interface fails this cast and is
		    	// logged and rethrown like any creation failure.
		    	IProjectManagmentProvider prov = (IProjectManagmentProvider)executableExtension;
		    	_provider = prov;
			}
			catch(Exception ex)
			{
				ExceptionLogger.logException(ex);
				throw new RuntimeException("Failed to create single extender of "+PROJECT_MANAGMENT_PROVIDER_EXTENSION_POINT,ex);
			}
			return _provider;
		}
	}

}
