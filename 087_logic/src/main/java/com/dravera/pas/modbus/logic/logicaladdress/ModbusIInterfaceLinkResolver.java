package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Registers modbus resolving for sub-domain links of a device.
 */
public class ModbusIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	@Override
	public IInterface resolve(IPasProject project, Device device, Link subDomainLink) {
		return  ModbusLinkResolver.resolveLinkToIInterface(project, device, subDomainLink);
	}

	/**
	 * The sub domain whose links this resolver handles.
	 */
	@Override
	public Link.Domain getSubDomain() {
		return Link.Domain.MODBUS;
	}
}
