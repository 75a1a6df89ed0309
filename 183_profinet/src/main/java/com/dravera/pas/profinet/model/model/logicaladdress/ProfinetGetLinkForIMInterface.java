/*
 * Translates between PROFINET interface objects and logical-address links in both directions for
 * the platform's link lookup. getLink handles only interfaces of aspect 14 and gets the address
 * text from ProfinetLinkResolver.convertToLinkAddress. getIMInterface accepts only DEVICE links
 * whose semantic domain is PROFINET. It splits them into device and domain link through
 * DeviceLinkResolverUtils and resolves them with ProfinetLinkResolver.resolveLinkToIMInterface. A
 * null result means the input is not PROFINET or cannot be resolved.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.List;
import java.util.Map;

public class ProfinetGetLinkForIMInterface implements IGetLinkForIMInterface {

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		// 14 is the PROFINET aspect id
		if (imInterface.getAspectID() != 14)
			return null;
		String logicalAddress = ProfinetLinkResolver.convertToLinkAddress(imInterface);
		if (logicalAddress != null) {
			return new Link(logicalAddress);
		}
		return null;
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		// Both the outer domain and the semantic domain must match, and any other link returns
		// null so another implementation can answer.
		if (fullLink.getDomain().equals(Domain.DEVICE) && Domain.PROFINET.equals(fullLink.getSemanticDomain())) {
			DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
			return  ProfinetLinkResolver.resolveLinkToIMInterface(project, tuple.getDevice(), tuple.getDomainLink());
		} 
		return null;
	}

	/**
	 * PROFINET gives no interfaces for mappings; null lets the next provider answer.
	 */
	@Override
	public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList) {
		return null;
	}
}
