package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubLinkResolverService {

	
	public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.device.logic.service.sublinkResolverProvider";

	private static SubLinkResolverService _INSTANCE = null;
	
	// Domain to resolver
	private Map<String, ISubDeviceDomainLinkResolver> _resolversMap = null;
	
	
	/**
	 * Get the singleton instance
	 * @return
	 */
	public static SubLinkResolverService getInstance() {
		// Built on first use, so the resolver extensions are read only once.
		if (_INSTANCE == null) {
			_INSTANCE = new SubLinkResolverService();
			
		}
		return _INSTANCE;
	}
	
	private SubLinkResolverService() {
		_resolversMap = new HashMap<>();
		
		@SuppressWarnings("unchecked")
		List<ISubDeviceDomainLinkResolver> linkResolvers =  (List<ISubDeviceDomainLinkResolver>) new ExtensionHelper(EXT_PT_LINK_RESOLVER_PROVIDER).getList();
		
		for (ISubDeviceDomainLinkResolver linkResolver : linkResolvers) {
			// Resolvers are keyed by the string form of their domain; a duplicate aborts
			// construction, so getInstance throws.
			if (_resolversMap.containsKey(linkResolver.getSubDomain().toString())) {
				throw new RuntimeException("More than one domain supplied name: " + linkResolver.getSubDomain());
			}
			_resolversMap.put(linkResolver.getSubDomain().toString(), linkResolver);
		}
	}
	
	public IInterface resolve(IPasProject project, Device device, Link subLink) {
		if (project == null || subLink == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		
		// Uses only the type of the first link element; a link with no elements throws here. The
		// device is passed on without a null check.
		String subdomain = subLink.getElements()[0].getType();
		
		ISubDeviceDomainLinkResolver resolver = _resolversMap.get(subdomain);
		
		if (resolver != null) {
			return resolver.resolve(project, device, subLink);
		}
		
		
		// No resolver is contributed for this sub-domain.
		return null;
	}
	
}
