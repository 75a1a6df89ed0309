/*
 * Reports which licensable external communication protocols the SSP devices of a project actually
 * use, as a list of named DeviceCommsInfo entries. The public query hands off to
 * getListOfCommunications, which takes the raw protocol list from getCommunicationsUsedInNetwork
 * and gives each protocol a display name and a type. That raw list is built in two steps. The DDF
 * service says which protocols each device offers, and a single licence-protocol extension then
 * says whether the device's mapping or configuration uses each one. Nothing is cached, so every
 * call reads the project again.
 */
package com.dravera.pas.network.logic.licenseing;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceLicenceProtocol;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This class lists all used communications in a (IPasProject)
 * network.
 * 
 *
 */
public class LicenseDeviceCommuncations extends AbstractProvider implements
		IDeviceCommsInfo {
	/**
	 * Display names written into each DeviceCommsInfo; several enum values can share one name, as
	 * PROFISAFE reuses the PROFIBUS name below.
	 */
	private static final String MODBUS_PROTOCOL_NAME = "Modbus/TCP"; //$NON-NLS-1$
	private static final String DEVICENET_PROTOCOL_NAME = "Raw UDP"; //$NON-NLS-1$
	private static final String PROFIBUS_PROTOCOL_NAME = "PROFIBUS-DP Slave"; //$NON-NLS-1$
	private static final String PROFINET_PROTOCOL_NAME = "PROFINET IO DEVICE"; //$NON-NLS-1$
	private static final String ETHIP_PROTOCOL_NAME = "EtherNet/IP Adapter"; //$NON-NLS-1$

	@Override
	public boolean provides(IOperation operation) {
		// Answers true for any operation implementing IDeviceCommsInfo, so this provider takes
		// part in every communications-info request.
		if (operation instanceof IDeviceCommsInfo) {
			return true;
		}
		return false;
	}

	@Override
	public List<DeviceCommsInfo> getDeviceCommunicationsUsed(
			Object pasProject) {
		// pasProject must be an IPasProject, because getCommunicationsUsedInNetwork casts it and
		// any other object raises ClassCastException.
		return getListOfCommunications(pasProject);
	}

	/**
	 * This method retrieves all protocols used in the network and maps
	 * them to communication objects.
	 * 
	 * @return List of communications used in the network. Never returns null.
	 */
	private List<DeviceCommsInfo> getListOfCommunications(
			Object pasProject) {
		List<DeviceCommsInfo> listOfProtocols = new ArrayList<DeviceCommsInfo>();
		List<SupportedExternalProtocols> usedCommunications = getCommunicationsUsedInNetwork(pasProject);
		for (SupportedExternalProtocols protocol : usedCommunications) {
			DeviceCommsInfo comms = new DeviceCommsInfo();
			// PROFISAFE is reported as PROFIBUS in both name and type. Deduplication ran earlier
			// on the distinct enum values, so a network using both yields two identical PROFIBUS
			// entries.
			switch (protocol) {
			case MODBUS_PROTOCOL:
				comms.setName(MODBUS_PROTOCOL_NAME);
				comms.setType(IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
				break;
			case PROFIBUS_PROTOCOL:
			case PROFISAFE_PROTOCOL:
				comms.setName(PROFIBUS_PROTOCOL_NAME);
				comms.setType(IDDFService.SupportedExternalProtocols.PROFIBUS_PROTOCOL);
				break;
			case DEVICENET_PROTOCOL:
				comms.setName(DEVICENET_PROTOCOL_NAME);
				comms.setType(IDDFService.SupportedExternalProtocols.DEVICENET_PROTOCOL);
				break;
			case PROFINET_PROTOCOL:
				comms.setName(PROFINET_PROTOCOL_NAME);
				comms.setType(IDDFService.SupportedExternalProtocols.PROFINET_PROTOCOL);
				break;
			case ETHERNET_ST_PROTOCOL:
				comms.setName(ETHIP_PROTOCOL_NAME);
				comms.setType(IDDFService.SupportedExternalProtocols.ETHERNET_ST_PROTOCOL);
				break;
			// Any other protocol that is reported as used makes the whole call fail instead of
			// being skipped.
			default:
				throw new IllegalStateException("No support for " + protocol); //$NON-NLS-1$
			}
			listOfProtocols.add(comms);
		}
		return listOfProtocols;
	}

	/**
	 * Returns a list of all supported protocols used in the network .
	 * This means a subset of all the devices protocols is put into this list.
	 * 
	 * @return A list of the communications protocols used in the network .
	 *         (Never null).
	 */
	private List<SupportedExternalProtocols> getCommunicationsUsedInNetwork(
			Object pasProject) {
		List<SupportedExternalProtocols> supportedProtocols = new ArrayList<SupportedExternalProtocols>();
		IPasProject project = (IPasProject) pasProject;
		
		// The licence-protocol handler comes from the extension registry through getSingle, so
		// only one contribution to that extension point is consulted for all devices.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		ExtensionHelper<ISSPDeviceLicenceProtocol> extensionHelper = new ExtensionHelper<ISSPDeviceLicenceProtocol>(
				"com.dravera.pas.services.core.ssp.device.ISSPDeviceLicenceProtocol"); //$NON-NLS-1$
		ISSPDeviceLicenceProtocol protocolHandler = extensionHelper.getSingle();
		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		List<ISSPDevice> devices = deviceService.getAllSSPDevices(project);
		for (ISSPDevice device : devices) {
			// Protocols are looked up per device type, by order number and release cycle, so this
			// list says what the device can offer, not yet what it uses.
			List<SupportedExternalProtocols> deviceSupportedProtocols = ddfService
					.getExternalProtocols(device.getOrderNo(),
							device.getReleaseCycleNumber());
			for (SupportedExternalProtocols protocol : deviceSupportedProtocols) {
				boolean protocolIsUsed = false;
				// A protocol is charged either through mapping or through configuration, never
				// both, as the asserts enforce. A protocol with neither flag stays unused and is
				// not counted.
				if (protocol.isChargedByMappingOfConfiguration()) {
					Assert.isTrue(!protocol.isChargedByConfiguration());
					protocolIsUsed = protocolHandler.isProtocolUsedViaMapping(device, protocol);
				} else if (protocol.isChargedByConfiguration()) {
					Assert.isTrue(!protocol.isChargedByMappingOfConfiguration());
					protocolIsUsed = protocolHandler.isProtocolUsedViaConfiguration(device, protocol);
				}
				if (protocolIsUsed) {
					// stackable protocols are always added, others only once
					if (protocol.isStackable()) {
						supportedProtocols.add(protocol);
					} else {
						boolean existsInListAlready = false;
						for (SupportedExternalProtocols ex : supportedProtocols) {
							// If duplicate in list, break
							if (ex.compareTo(protocol) == 0) {
								existsInListAlready = true;
								break;
							}
						}
						if (!existsInListAlready) {
							supportedProtocols.add(protocol);
						}
					}
				}
			}
		}
		return supportedProtocols;
	}
}
