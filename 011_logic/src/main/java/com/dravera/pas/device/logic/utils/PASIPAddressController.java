package com.dravera.pas.device.logic.utils;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

/**
 * The address of this PC on the network, from the registered network adapter service (the stored
 * Ethernet adapter); the local host without one.
 */
public final class PASIPAddressController {

	private static final String LOCAL_HOST_IP_ADDRESS = "127.0.0.1"; //$NON-NLS-1$

	private PASIPAddressController() {
	}

	public static String getPASPCIPAddress() {
		INetworkAdapterService service = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		return service == null ? LOCAL_HOST_IP_ADDRESS : service.getPASPCIPAddress();
	}
}
