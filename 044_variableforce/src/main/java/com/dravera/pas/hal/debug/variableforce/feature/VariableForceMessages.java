package com.dravera.pas.hal.debug.variableforce.feature;

/**
 * Message ids and parameter names of the variable force service.
 * 
 */
public class VariableForceMessages
{

	/**
	 * Target service id.
	 */
	public static final int ID_SERVICE = 0x7;

	/**
	 * Register list message value.
	 */
	public static final int MSG_REGISTER_LIST = 0x1;
	/**
	 * Parameter string destination name.
	 */
	public static final String PARAM_VF_REGISTER_LIST_DESTINATION_NAME = "para_destinationName";
	/**
	 * Parameter string access information list.
	 */
	public static final String PARAM_VF_REGISTER_LIST_ACCESS_INFORMATION_LIST = "para_accessInfoList";
	/**
	 * Parameter string value list.
	 */
	public static final String PARAM_VF_REGISTER_LIST_VALUE_LIST = "para_valueList";
	/**
	 * Parameter string variable name list.
	 */
	public static final String PARAM_VF_REGISTER_LIST_VARIABLE_NAME_LIST = "para_variableNameList";
	/**
	 * Parameter string FS legitimation.
	 */
	public static final String PARAM_VF_REGISTER_LIST_FS_LEGITIMATION = "para_fsLegitimation";
	/**
	 * Unregister list message value.
	 */
	public static final int MSG_UNREGISTER_LIST = 0x2;
	/**
	 * Parameter string destination name.
	 */
	public static final String PARAM_VF_UNREGISTER_LIST_DESTINATION_NAME = "para_destinationName";
	/**
	 * Parameter string list handle.
	 */
	public static final String PARAM_VF_UNREGISTER_LIST_LIST_HANDLE = "para_listHandle";
	/**
	 * Parameter string FS legitimation.
	 */
	public static final String PARAM_VF_UNREGISTER_LIST_FS_LEGITIMATION = "para_fsLegitimation";
	/**
	 * Start message value.
	 */
	public static final int MSG_START = 0x3;
	/**
	 * Parameter string destination name.
	 */
	public static final String PARAM_VF_START_DESTINATION_NAME = "para_destinationName";
	/**
	 * Parameter string list handle.
	 */
	public static final String PARAM_VF_START_LIST_HANDLE = "para_listHandle";
	/**
	 * Parameter string FS legitimation.
	 */
	public static final String PARAM_VF_START_FS_LEGITIMATION = "para_fsLegitimation";
	/**
	 * Stop message value.
	 */
	public static final int MSG_STOP = 0x4;
	/**
	 * Parameter string destination name.
	 */
	public static final String PARAM_VF_STOP_DESTINATION_NAME = "para_destinationName";
	/**
	 * Parameter string list handle.
	 */
	public static final String PARAM_VF_STOP_LIST_HANDLE = "para_listHandle";
	/**
	 * Parameter string FS legitimation.
	 */
	public static final String PARAM_VF_STOP_FS_LEGITIMATION = "para_fsLegitimation";
	/**
	 * Get list message value.
	 */
	public static final int MSG_GET_LIST = 0x5;
	/**
	 * Parameter string destination name.
	 */
	public static final String PARAM_VF_GET_LIST_DESTINATION_NAME = "para_destinationName";
	/**
	 * Parameter string list handle.
	 */
	public static final String PARAM_VF_GET_LIST_LIST_HANDLE = "para_listHandle";
	/**
	 * Getallregisteredlists message value.
	 */
	public static final int MSG_GET_ALL_REGISTERED_LISTS = 0x6;
	/**
	 * Parameter string destination name.
	 */
	public static final String PARAM_VF_GET_ALL_REGISTERED_LISTS_DESTINATION_NAME = "para_destinationName";

	/**
	 * Registerlistresponse event value.
	 */
	public static final int EVENT_REGISTER_LIST_RESPONSE = 0x1;
	/**
	 * Parameter string response destination.
	 */
	public static final String PARAM_VF_REGISTER_LIST_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Parameter string response status.
	 */
	public static final String PARAM_VF_REGISTER_LIST_RESP_STATUS = "para_resp_status";
	/**
	 * Parameter string list handle response.
	 */
	public static final String PARAM_VF_REGISTER_LIST_RESP_LIST_HANDLE = "para_resp_listHandle";
	/**
	 * Parameter string force state list response.
	 */
	public static final String PARAM_VF_REGISTER_LIST_RESP_FORCE_STATE_LIST = "para_resp_forceStateList";
	/**
	 * Unregisterlistresponse event value.
	 */
	public static final int EVENT_UNREGISTER_LIST_RESPONSE = 0x2;
	/**
	 * Parameter string response destination.
	 */
	public static final String PARAM_VF_UNREGISTER_LIST_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Parameter string response status.
	 */
	public static final String PARAM_VF_UNREGISTER_LIST_RESP_STATUS = "para_resp_status";
	/**
	 * Parameter string response list handle.
	 */
	public static final String PARAM_VF_UNREGISTER_LIST_RESP_LIST_HANDLE = "para_resp_listHandle";
	/**
	 * Startresponse event value.
	 */
	public static final int EVENT_START_RESPONSE = 0x3;
	/**
	 * Parameter string response destination.
	 */
	public static final String PARAM_VF_START_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Parameter string response status.
	 */
	public static final String PARAM_VF_START_RESP_STATUS = "para_resp_status";
	/**
	 * Parameter string response list handle.
	 */
	public static final String PARAM_VF_START_RESP_LIST_HANDLE = "para_resp_listHandle";
	/**
	 * Stopresponse event value.
	 */
	public static final int EVENT_STOP_RESPONSE = 0x4;
	/**
	 * Parameter string response destination.
	 */
	public static final String PARAM_VF_STOP_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Parameter string response status.
	 */
	public static final String PARAM_VF_STOP_RESP_STATUS = "para_resp_status";
	/**
	 * Parameter string response list handle.
	 */
	public static final String PARAM_VF_STOP_RESP_LIST_HANDLE = "para_resp_listHandle";
	/**
	 * Get list response event value.
	 */
	public static final int EVENT_GET_LIST_RESPONSE = 0x5;
	/**
	 * Parameter string response destination.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Parameter string response status.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_STATUS = "para_resp_status";
	/**
	 * Parameter string response list handle.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_LIST_HANDLE = "para_resp_listHandle";
	/**
	 * Parameter string response variable name list.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_VARIABLE_NAME_LIST = "para_resp_variableNameList";
	/**
	 * Parameter string response value list.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_VALUE_LIST = "para_resp_valueList";
	/**
	 * Parameter string response FS indicator list.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_FS_INDICATOR_LIST = "para_resp_fsIndicatorList";
	/**
	 * Parameter string response list active state.
	 */
	public static final String PARAM_VF_GET_LIST_RESP_LIST_ACTIVE_STATE = "para_resp_listActiveState";
	/**
	 * Get all registered lists response event value.
	 */
	public static final int EVENT_GET_ALL_REGISTERED_LISTS_RESPONSE = 0x6;
	/**
	 * Parameter string response destination.
	 */
	public static final String PARAM_VF_GET_ALL_REGISTERED_LISTS_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Parameter string response status.
	 */
	public static final String PARAM_VF_GET_ALL_REGISTERED_LISTS_RESP_STATUS = "para_resp_status";
	/**
	 * Parameter string response list handle list.
	 */
	public static final String PARAM_VF_GET_ALL_REGISTERED_LISTS_RESP_LIST_HANDLE_LIST = "para_resp_listHandleList";

	/**
	 * Access information.
	 */
	public static final String PARAM_VF_ACCESS_INFORMATION = "para_accessInfo";

	/**
	 * Parameter string data any.
	 */
	public static final String PARAM_VF_DATA_ANY = "para_dataAny";
	/**
	 * Parameter string data any representation.
	 */
	public static final String PARAM_VF_DATA_ANY_REPRESENTATION = "para_dataAnyRepresentation";
	/**
	 * Parameter string data any value.
	 */
	public static final String PARAM_VF_DATA_ANY_VALUE = "para_dataAnyValue";

}
