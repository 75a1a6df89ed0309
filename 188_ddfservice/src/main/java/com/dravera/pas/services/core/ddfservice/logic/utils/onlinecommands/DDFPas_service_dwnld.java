package com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;

/**
 * The download service of the project server: start or cancel a download, ask its progress, and
 * get, put or delete a document on the device.
 */
public class DDFPas_service_dwnld implements IDDFBasic_online_service {

	public static final String SERVICE_NAME = "Pas_service_dwnld";

	public enum Commands {
		START, CANCEL, PROGRESS_REQUEST, GET_DOCUMENT, PUT_DOCUMENT, DELETE_DOCUMENT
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
