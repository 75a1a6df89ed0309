package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Reads registered {@link IAccessProtectionStatusService}s and retrieves Protection Status provider for the requested domain.
 * Providers are defined using an Extension Point.
 * 
 *
 */
public class AccessProtectionStatusService {

	public static final String EXT_PT_PROTECTION_STATUS_PROVIDER = "com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService"; //$NON-NLS-1$
	
	/**
	 * @param link any link from SspBuildSystem
	 * @return protection status provider for the domain of the link, or null if none is registered
	 */
	public static IAccessProtectionStatusService getProtectionStatusProvider(Link link) {
		// A null link is rejected here rather than failing later inside link.getDomain().
		if(link==null){throw new IllegalArgumentException("Argument cannot be null");}
		return getProtectionStatusProvider(link.getDomain());
	}
	
	public static IAccessProtectionStatusService getProtectionStatusProvider(Link.Domain domain) {
		if(domain==null){throw new IllegalArgumentException("Argument cannot be null");}
		// Providers are created anew from the registry on every call and are never cached.
		Collection<IAccessProtectionStatusService> services = getAccessProtectionStatusServices();
		for(IAccessProtectionStatusService s : services){
			// Identity comparison works because domains are enum constants. The first match wins,
			// so registry order decides between providers for the same domain.
			if(s.getDomain()==domain){
				return s;
			}
		}
		// Null also results when a provider's creation failed before it was reached.
		return null;
	}
	
	
	/////////////////////////////////// extension point services ////////////////////////////////////////////////////////
	/**
	 * @return list of all domain controllers/services defined through extension point
	 */
	private static Collection <IAccessProtectionStatusService> getAccessProtectionStatusServices() {
		Collection <IAccessProtectionStatusService> services = new ArrayList <IAccessProtectionStatusService>();
		
		// A CoreException ends the loop, so only the providers created before the failure are
		// returned.
		try {
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            IConfigurationElement [] configElems =	registry.
            										getConfigurationElementsFor(EXT_PT_PROTECTION_STATUS_PROVIDER);
            
            for (IConfigurationElement configElem : configElems) {
            	IAccessProtectionStatusService ns = (IAccessProtectionStatusService) 
            									configElem.createExecutableExtension("class"); //$NON-NLS-1$
                services.add(ns);
            }
			
		} catch (CoreException coreEx) {
			ExceptionLogger.logException(coreEx);
			PlatformCorePlugin.getLogger(NamespaceRetrievalService.class).
				error("Error getting all Protection data from AccessProtectionStatusService: " + coreEx.getMessage()); //$NON-NLS-1$
		}
		
		return services;
	}
}
