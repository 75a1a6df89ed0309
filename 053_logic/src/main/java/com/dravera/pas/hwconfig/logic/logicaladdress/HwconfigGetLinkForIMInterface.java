/*
 * Maps hardware-configuration interface-model objects to links and back. getLink builds a
 * device-domain link for a Device with aspect ID 2, or, for hardware-configuration variables with
 * aspect ID 3, takes the link text from HwconfigLinkResolver. getIMInterface resolves device links
 * whose semantic domain is HW_CONFIG through the same resolver. Every case these methods don't
 * handle returns null, as does the bulk lookup.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.List;
import java.util.Map;

public class HwconfigGetLinkForIMInterface implements IGetLinkForIMInterface
{

	@Override
	public Link getLink(IPasProject pasProject, IMInterface eObj)
	{
		// A device gets a link of the device domain and its name, the same layout
		// resolvePartialLink in HwIInterfaceLinkResolver builds for a Device.
		if (eObj.getAspectID() == 2 && eObj instanceof Device)
		{
			Device d = (Device) eObj;
			LinkBuilder linkBuilder = new LinkBuilder();
			linkBuilder.addDomain(Domain.DEVICE);
			linkBuilder.add(d.getName(), Domain.DEVICE.getLinkClass());
			return linkBuilder.toLink();
		}
		else if (eObj.getAspectID() == 3)
		{
			if (eObj instanceof HwconfigIMVariable || eObj instanceof HwconfigIMVariableExtension)
			{
				// The link names the hardware device's device, which the project's device
				// configurations give it when they load: those of a project not active are loaded here.
				HwconfigModelUtils.getHardwareDevices(pasProject);
				// A null or empty address from the resolver falls through to the final null.
				String link = HwconfigLinkResolver.convertToLinkAddress(eObj);
				if(link != null && !link.isEmpty())
				{
					return new Link(link);
				}
				
			}
			else
			{
				return null;
			}
		}

		return null;
	}

	@Override
	public IMInterface getIMInterface(IPasProject pasProject, Link link)
	{
		// Other links return null; the tuple parsed from the link supplies the device and the part
		// of the link below it.
		if (link.getDomain().equals(Domain.DEVICE) && Domain.HW_CONFIG.equals(link.getSemanticDomain()))
		{
			DeviceDomainLogAddrTuple devDomainAddr = DeviceLinkResolverUtils.parseDomainLogAddrTuple(pasProject, link);
			return HwconfigLinkResolver.resolveLinkToIMInterface(pasProject, devDomainAddr.getDevice(), devDomainAddr.getDomainLink());
		}

		return null;

	}

	/**
	 * No bulk lookup for the hardware configuration; null lets the next provider answer.
	 */
	@Override
	public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList)
	{
		return null;
	}

}
