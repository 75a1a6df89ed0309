package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceLicenceProtocol;

/**
 * Tells which external protocols a device uses, for the project's list of chargeable
 * communications. A protocol is used through a mapping when a mapping of the project connects an
 * I/O point in the device's sub-domain of that protocol (PROFIsafe: a safe one of its PROFIBUS
 * sub-domain, PROFIBUS: a standard one); it is used through the configuration when the device
 * configuration provider of a configuration the device holds says so. DeviceNet has no
 * sub-domain of its own, so no mapping uses it.
 */
public class SSPDeviceLicenceProtocol implements ISSPDeviceLicenceProtocol {

	@Override
	public boolean isProtocolUsedViaMapping(ISSPDevice sspDevice, SupportedExternalProtocols protocol) {
		Link.Domain subDomain = getSubDomain(protocol);
		if (subDomain == null) {
			return false;
		}
		IPasProject project = sspDevice.getIPasProject();
		Link ioLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(sspDevice.getName(), subDomain);
		for (IACConnection connection : IAMServicesControllerImpl.getInstance(project).getVarToVarConnections()) {
			IACVarToVarConnection mapping = (IACVarToVarConnection) connection;
			if (isProtocolIO(project, mapping.getLeft(), ioLink, protocol)
					|| isProtocolIO(project, mapping.getRight(), ioLink, protocol)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isProtocolUsedViaConfiguration(ISSPDevice sspDevice, SupportedExternalProtocols protocol) {
		Device device = (Device) sspDevice.convertToIPASDevice();
		return DeviceConfigService.getInstance().isProtocolUsedViaConfiguration(sspDevice.getIPasProject(),
				device.getDeviceConfigContainer(), protocol);
	}

	/** The side's link is the link of the domain interface it wraps, as the link providers name it. */
	private static boolean isProtocolIO(IPasProject project, IMInterface side, Link ioLink,
			SupportedExternalProtocols protocol) {
		IMInterface domainSide = IAMServicesControllerHelper.getDomainInterface(side);
		if (domainSide == null) {
			return false;
		}
		Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, domainSide);
		if (link == null || !link.startsWith(ioLink)) {
			return false;
		}
		switch (protocol) {
		case PROFISAFE_PROTOCOL:
			return side.getSafetytype() == Safetytype.SAFE;
		case PROFIBUS_PROTOCOL:
			return side.getSafetytype() != Safetytype.SAFE;
		default:
			return true;
		}
	}

	private static Link.Domain getSubDomain(SupportedExternalProtocols protocol) {
		switch (protocol) {
		case MODBUS_PROTOCOL:
			return Link.Domain.MODBUS;
		case PROFIBUS_PROTOCOL:
		case PROFISAFE_PROTOCOL:
			return Link.Domain.PROFIBUS;
		case PROFINET_PROTOCOL:
			return Link.Domain.PROFINET;
		case ETHERNET_ST_PROTOCOL:
			return Link.Domain.ETHIP;
		default:
			return null;
		}
	}
}
