/*
 * Ids and JSON parameter names for the property request service. A request with id 1 carries the
 * property name. The reply event, also id 1, carries the status, the property name and the value.
 */
package com.dravera.pas.platform.communication.service;

public class SystemMessages
{
	public static final int ID_SERVICE = 666;
	
	public static final int MSG_SYS_GET_PROPERTY_REQUEST = 1;
	public static final String PARAM_SYS_GET_PROPERTY_REQUEST_PROPERTY_NAME = "para_request_propertyName";
	
	/**
	 * Shares the value 1 with the request id, because events arrive on the listener path rather
	 * than as send replies.
	 */
	public static final int EVENT_SYS_GET_PROPERTY_RESP = 1;
	public static final String PARAM_SYS_GET_PROPERTY_RESP_STATUS = "para_resp_status";
	public static final String PARAM_SYS_GET_PROPERTY_RESP_PROPERTY_NAME = "para_resp_propertyName";
	public static final String PARAM_SYS_GET_PROPERTY_RESP_PROPERTY_VALUE = "para_resp_propertyValue";
}
