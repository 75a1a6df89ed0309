package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Specific resolver for a specific sub device domain type (like "canopen" etc).
 * 
 *
 */
public interface ISubDeviceDomainLinkResolver {

	/**
	 * Key for this resolver in SubLinkResolverService; its string form must differ from every
	 * other contributed resolver's.
	 */
	public Link.Domain getSubDomain();

	/**
	 * @return the interface the device link of the tuple addresses, or a result with an error
	 */
	public LinkResult resolve(IPasProject pasProject, DeviceDomainLogAddrTuple tuple);

	/**
	 * @return the link of the tuple in the given display format
	 */
	public String getDisplayableFormat(IPasProject pasProject, ILinkResolver.DisplayFormat format,
			DeviceDomainLogAddrTuple tuple);

	/**
	 * @return the link of a name in the given display format, or null if this sub-domain does
	 *         not know it
	 */
	public Link getLinkFromDisplayableFormat(IPasProject pasProject, ILinkResolver.DisplayFormat format, String name);

	/**
	 * @return the link of a model object of this sub-domain, or a result with an error
	 */
	public DeviceLinkResult resolvePartialLink(Object object);
}
