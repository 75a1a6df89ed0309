/*
 * Names the integer message ids and JSON parameter keys used with the device manager service.
 * DeviceTimePropertyManager fetches that service by ID_SERVICE and sends a Message built from a
 * MSG_ code and a JSON object keyed by the request PARAM_ strings. Its receive method gets the
 * answer as an EVENT_ id with JSON contents, and reads that JSON through the RESP keys. Request
 * and response ids both run from 1 to 5 and pair by number, so the same id means different things
 * depending on which way the message goes.
 */
package com.dravera.pas.network.online.runtimeinterface;

public class DeviceManagerMessages {
	
	/**
	 * Passed to ServiceProvider.getInstance().getService before each request, and released again
	 * after it; NetworkScanMessages and PlcMessages use 5 and 2 for their services.
	 */
	public static final int ID_SERVICE = 10;
	
	/*CONSTATNTES OF DEVICE MANAGER REQUESTS*/
	
	public static final int MSG_GET_PROPERTY_REQUEST = 1;
	/**
	 * Every request's destination key holds this same string. DeviceTimePropertyManager stores
	 * here the device name wrapped in a fixed prefix and suffix.
	 */
	public static final String PARAM_DM_GET_PROPERTY_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_DM_GET_PROPERTY_REQUEST_PROPERTY_NAME = "para_propertyName";
	
	public static final int MSG_SET_PROPERTY_REQUEST = 2;
	public static final String PARAM_DM_SET_PROPERTY_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_DM_SET_PROPERTY_REQUEST_PROPERTY_NAME = "para_propertyName";
	/**
	 * For the clock, DeviceTimePropertyManager sends the property name "realtimeclock" and passes
	 * the time string given to setDeviceTime as this value.
	 */
	public static final String PARAM_DM_SET_PROPERTY_REQUEST_PROPERTY_VALUE = "para_propertyValue";
	
	public static final int MSG_SET_LED_STATE_REQUEST = 3;
	public static final String PARAM_DM_SET_LED_STATE_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_DM_SET_LED_STATE_REQUEST_LED_NAME_NUM = "para_LedNameNum";
	public static final String PARAM_DM_SET_LED_STATE_REQUEST_LED_COLOUR_NUM = "para_LedColourNum";
	public static final String PARAM_DM_SET_LED_STATE_REQUEST_LED_FLASHING_STATE_NUM = "para_LedFlashingStateNum";
	
	public static final int MSG_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST = 4;
	public static final String PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_SYSTEM_ENTITY_GROUP_NAME = "para_systemEntityGroupName";
	public static final String PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM = "para_resetTypeNum";
	
	public static final int MSG_SHUTDOWN_SYSTEM_ENTITY_GROUP_REQUEST = 5;
	public static final String PARAM_DM_SHUTDOWN_SYSTEM_ENTITY_GROUP_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_DM_SHUTDOWN_SYSTEM_ENTITY_GROUP_REQUEST_SYSTEM_ENTITY_GROUP_NAME = "para_systemEntityGroupName";
	
	/*CONSTANTS FOR DEVICE MANAGER RESPONSES*/
	public static final int EVENT_GET_PROPERTY_RESPONSE = 1;
	/**
	 * Response keys carry a "para_resp_" prefix, unlike request keys, and the destination and
	 * status keys are the same strings across all five responses.
	 */
	public static final String PARAM_DM_GET_PROPERTY_RESP_DESTINATION = "para_resp_destination";
	public static final String PARAM_DM_GET_PROPERTY_RESP_STATUS = "para_resp_status";
	public static final String PARAM_DM_GET_PROPERTY_RESP_PROPERTY_NAME = "para_resp_propertyName";
	public static final String PARAM_DM_GET_PROPERTY_RESP_PROPERTY_VALUE = "para_resp_propertyValue";
	
	public static final int EVENT_SET_PROPERTY_RESPONSE = 2;
	public static final String PARAM_DM_SET_PROPERTY_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Read with getInt: 0 is recorded as "SUCCEEDED" and any other number as "FAILED". A missing
	 * or non-integer value throws JSONException, so the caller just waits out its 30-second
	 * timeout.
	 */
	public static final String PARAM_DM_SET_PROPERTY_RESP_STATUS = "para_resp_status";
	
	public static final int EVENT_SET_LED_STATE_RESPONSE = 3;
	public static final String PARAM_DM_SET_LED_STATE_RESP_DESTINATION = "para_resp_destination";
	public static final String PARAM_DM_SET_LED_STATE_RESP_STATUS = "para_resp_status";
	
	public static final int EVENT_RECONFIGURE_SYSTEM_ENTITY_GROUP_RESPONSE = 4;
	public static final String PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_RESP_DESTINATION = "para_resp_destination";
	public static final String PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_RESP_STATUS = "para_resp_status";
	
	public static final int EVENT_SHUTDOWN_SYSTEM_ENTITY_GROUP_RESPONSE = 5;
	public static final String PARAM_DM_SHUTDOWN_SYSTEM_ENTITY_GROUP_RESP_DESTINATION = "para_resp_destination";
	public static final String PARAM_DM_SHUTDOWN_SYSTEM_ENTITY_GROUP_RESP_STATUS = "para_resp_status";
	
}
