/*
 * Converts between EtherNet/IP interface-model objects and links for the platform's lookup
 * service. Interfaces of other aspects, and links outside the device domain's EtherNet/IP
 * sub-domain, give null. The conversion itself is left to EthipLinkResolver.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Map;

public class EthipGetLinkForIMInterface implements IGetLinkForIMInterface{

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		
		// 13 is the EtherNet/IP aspect
		if(imInterface.getAspectID() != 13) {
			return null;
		}
		
		// A null address means the interface could not be placed, and then no link is returned.
		String logicalAddress = EthipLinkResolver.convertToLinkAddress(imInterface);
		if(logicalAddress != null) {
			return new Link(logicalAddress);
		}
		else {
			return null;
		}
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		
		// The link must be a device link and its semantic domain must be EtherNet/IP before it is
		// split into a device part and a domain part for resolution.
		if(fullLink.getDomain().equals(Link.Domain.DEVICE)) {
			
			if(Link.Domain.ETHIP.equals(fullLink.getSemanticDomain())) {
				DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
				return EthipLinkResolver.resolveLinkToIMInterface(project, tuple.getDevice(), tuple.getDomainLink());
			}
		}
		return null;
	}

	/**
	 * No bulk lookup for EtherNet/IP; null lets the next provider answer.
	 */
	@Override
	public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList) {
		return null;
	}
}
