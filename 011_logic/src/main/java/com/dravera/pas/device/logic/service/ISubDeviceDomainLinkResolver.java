package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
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
	
	public IInterface resolve(IPasProject pasProject, Device rootDevice, Link subDomainLink);

}
