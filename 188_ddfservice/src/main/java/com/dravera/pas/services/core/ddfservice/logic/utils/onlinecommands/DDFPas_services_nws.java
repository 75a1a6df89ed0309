package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;

/**
 * The network services of the network manager: scan the network, add an event route, name a
 * device and identify a device.
 */
public class DDFPas_services_nws implements IDDFBasic_online_service {

	public static final String SERVICE_NAME = "Pas_services_nws";

	public enum Commands {
		SNET_NW_SCAN, SNET_ADD_EVENT_ROUTE, SNET_DO_NAMING, IDENTIFY_DEVICE
	}

	@Override
	public String getServiceName() {
		return SERVICE_NAME;
	}

	@Override
	public Enum<?>[] getServiceCommands() {
		return Commands.values();
	}
}
