/*
 * Shared identifiers for the firmware-update exchange: the service ID, the outgoing request
 * message ID, the incoming response event ID and the JSON keys for both directions.
 */
package com.dravera.pas.network.firmware.internal.json;

public class FirmwareUpdateMessages {
	public static final int ID_SERVICE = 11;
	public static final int MSG_UPDATE_FIRMWARE_REQUEST = 1;
	public static final String PARAM_UPDATE_FIRMWARE_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_UPDATE_FIRMWARE_REQUEST_HEADER_DOCUMENT_NAME = "para_headerDocumentName";
	public static final String PARAM_UPDATE_FIRMWARE_REQUEST_PROJECT_SERVER_NAME = "para_projectServerName";
	public static final String PARAM_UPDATE_FIRMWARE_REQUEST_SSP_TIME_FULL_SECONDS = "para_sspTimeFullSeconds";
	public static final String PARAM_UPDATE_FIRMWARE_REQUEST_SSP_TIME_SECOND_FRACTIONS = "para_sspTimeSecondFractions";
	/**
	 * Equals the request ID, but it is matched only by FirmwareUpdateListener against incoming
	 * messages.
	 */
	public static final int EVENT_UPDATE_FIRMWARE_RESPONSE = 1;
	public static final String PARAM_UPDATE_FIRMWARE_RESP_DESTINATION = "para_resp_destination";
	public static final String PARAM_UPDATE_FIRMWARE_RESP_STATUS = "para_resp_status";	
}
