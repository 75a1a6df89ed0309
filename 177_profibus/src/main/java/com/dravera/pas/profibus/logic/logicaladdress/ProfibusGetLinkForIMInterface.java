/*
 * Converts between PROFIBUS interface-model variables and logical-address links. getLink accepts
 * only interfaces with aspect ID 12 that are ProfibusIMVariable or ProfibusIMVariableExtension and
 * wraps the address from ProfibusLinkResolver; getIMInterface accepts only device-domain links
 * whose semantic domain is PROFIBUS, splits them with DeviceLinkResolverUtils and resolves the
 * device and domain part through ProfibusLinkResolver.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;

import java.util.List;
import java.util.Map;

public class ProfibusGetLinkForIMInterface implements IGetLinkForIMInterface {

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		int aspectID = imInterface.getAspectID();
		// Interfaces of any other aspect are rejected before their type is checked.
		if (aspectID != 12) {
			return null;
		}
		if (imInterface instanceof ProfibusIMVariable || imInterface instanceof ProfibusIMVariableExtension) {			
			String linkAddress = ProfibusLinkResolver.convertToLinkAddress(imInterface);
			// A null, empty or whitespace-only address gives null instead of an empty Link.
			if (linkAddress != null && !linkAddress.trim().isEmpty()) {
				return new Link(linkAddress);
			}
		}
		return null;
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		// The semantic domain is compared constant-first, so a link without one simply fails the
		// check.
		if (fullLink.getDomain().equals(Link.Domain.DEVICE)
				&& Link.Domain.PROFIBUS.equals(fullLink.getSemanticDomain())) {
			DeviceDomainLogAddrTuple domainTuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
			return ProfibusLinkResolver.resolveLinkToIMInterface(project, domainTuple.getDevice(),
					domainTuple.getDomainLink());

		}
		return null;
	}


	/**
	 * Like the other fieldbus domains, PROFIBUS resolves no interfaces from a list of mappings.
	 */
	@Override
	public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList) {
		return null;
	}

}
