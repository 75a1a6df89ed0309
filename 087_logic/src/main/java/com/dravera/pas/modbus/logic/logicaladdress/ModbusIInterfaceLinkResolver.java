/*
 * Resolves device-domain links whose sub-domain is modbus, and builds links back from modbus
 * configurations and display names. Resolution needs a device in the parsed tuple and a successful
 * ModbusLinkResolver lookup; either failure becomes the generic device link error for the full
 * link. The display form is the full link's text in every format, while the reverse direction
 * handles only the PAS server test format.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

public class ModbusIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	@Override
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple tuple) {
		// Without a device the modbus part cannot be looked up, so this fails early with the same
		// error as a failed lookup.
		if (tuple.getDevice() == null)
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());
		IMInterface resolvedObject = ModbusLinkResolver.resolveLinkToIMInterface(project, tuple.getDevice(),
				tuple.getDomainLink());
		if (resolvedObject == null)
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());
		// The result pairs the full link, not only the domain part, with the resolved interface.
		return new LinkResult(tuple.getFullLink(), resolvedObject);
	}

	@Override
	public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format,
			DeviceDomainLogAddrTuple tuple) {
		return tuple.getFullLink().toString();
	}

	/**
	 * The SSP id form (PAS server) is read through the modbus namespace converter; other forms
	 * are not known here.
	 */
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, String name) {
		if (format == ILinkResolver.DisplayFormat.PASSERVER_TEST)
			return new ModbusSspidToLinkResolver().convert(project, name);
		return null;
	}

	/**
	 * A modbus configuration's link is its device's link followed by the modbus element.
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object object) {
		if (object instanceof ModbusConfiguration) {
			Device device = ModbusUtils.getDevice((ModbusConfiguration) object);
			// A configuration with no device yet gives a message result instead of a link.
			if (device == null)
				return new DeviceLinkResult("Could not determine the Device at this point in time."); //$NON-NLS-1$
			LinkBuilder builder = new LinkBuilder();
			// Example: a device named D gives a device-domain link with element D of the device
			// class, followed by one element whose name and class are both the modbus link class.
			builder.addDomain(Link.Domain.DEVICE).add(device.getName(), Link.Domain.DEVICE.getLinkClass())
					.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
			return new DeviceLinkResult(builder.toLink(), object);
		}
		// Any other object type gets a message result naming its class.
		return new DeviceLinkResult("No case for - " + object.getClass().getName()); //$NON-NLS-1$
	}

	@Override
	public Link.Domain getSubDomain() {
		return Link.Domain.MODBUS;
	}
}
