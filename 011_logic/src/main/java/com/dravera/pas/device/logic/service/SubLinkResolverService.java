package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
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
	
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple tuple) {
		if (project == null || tuple == null || tuple.getDomainLink() == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		ISubDeviceDomainLinkResolver resolver = getResolver(tuple);
		if (resolver != null) {
			return resolver.resolve(project, tuple);
		}
		// No resolver is contributed for this sub-domain.
		return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());
	}

	/**
	 * @return the link of the tuple in the format, from the resolver of its sub-domain; the full
	 *         link's text when no resolver is contributed for it
	 */
	public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, DeviceDomainLogAddrTuple tuple) {
		ISubDeviceDomainLinkResolver resolver = getResolver(tuple);
		if (resolver != null) {
			return resolver.getDisplayableFormat(project, format, tuple);
		}
		return tuple.getFullLink().toString();
	}

	/**
	 * @return the link the first resolver knows for the name, or null
	 */
	public Link getLinkFromDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, String name) {
		for (ISubDeviceDomainLinkResolver resolver : _resolversMap.values()) {
			Link link = resolver.getLinkFromDisplayableFormat(project, format, name);
			if (link != null) {
				return link;
			}
		}
		return null;
	}

	/**
	 * @return the first link a resolver finds for the model object, or an error result
	 */
	public DeviceLinkResult resolvePartialLink(Object object) {
		DeviceLinkResult result = new DeviceLinkResult("No sub-domain resolves " + object); //$NON-NLS-1$
		for (ISubDeviceDomainLinkResolver resolver : _resolversMap.values()) {
			result = resolver.resolvePartialLink(object);
			if (!result.isInError()) {
				return result;
			}
		}
		return result;
	}

	private ISubDeviceDomainLinkResolver getResolver(DeviceDomainLogAddrTuple tuple) {
		// Uses only the type of the first link element of the sub-domain part.
		return _resolversMap.get(tuple.getDomainLink().getElements()[0].getType());
	}
}
