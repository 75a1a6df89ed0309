/*
 * Maps between interface-model interfaces and modbus device-domain links in both directions by
 * delegating to ModbusLinkResolver. The forward lookup accepts only aspect-9 interfaces and wraps
 * the reversed address string in a Link. The backward lookup accepts only device-domain links
 * whose semantic domain is modbus, splits them into device and domain link, then resolves that
 * pair.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Map;

public class ModbusGetLinkForIMInterface  implements IGetLinkForIMInterface {

	@Override
	public Link getLink(IPasProject sourceProject, IMInterface imInterface) {
		// only interfaces of aspect 9 are handled here
		if (imInterface.getAspectID() != 9) 
			return null;
		// A null string from the resolver gives a null result rather than a Link built over null.
		String tmp = ModbusLinkResolver.reverseLogicalAdressResolving(imInterface);
		if(tmp!=null)	{
			return new Link(tmp);
		}
			return null;
	}

	@Override
	public IMInterface getIMInterface(IPasProject sourceProject, Link addr) {
		// Both domain checks must pass before parsing; any other link yields null instead of being
		// split.
		if (addr.getDomain().equals(Link.Domain.DEVICE) == false) 
			return null;
		if (Link.Domain.MODBUS.equals(addr.getSemanticDomain()) == false) 
			return null;
		
		// The tuple supplies the device and the rest of the link that the modbus resolver walks.
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(sourceProject, addr);

		return ModbusLinkResolver.resolveLinkToIMInterface(sourceProject, tuple.getDevice(), tuple.getDomainLink());
	}

	@Override
	public Map<Link, IMInterface> getIMInterfaces(IPasProject sourceProject, List<IMapping> mappingsList) {
		return null;
	}

}
