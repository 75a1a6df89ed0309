/*
 * Holds the identifiers for the name-resolution exchange: the service id, the request message id
 * and the JSON keys LocalNameServiceProxy writes, then the response event id and the keys it reads
 * back.
 */
package com.dravera.pas.hal.debug.core.lns;

/**
 * Class that provides metadata constants used for communication with the LNS.
 */
public class LocalNameServiceMessage {

	/**
	 * Passed to the service provider's getService to obtain the name service.
	 */
	public static final int ID_SERVICE = 3;

	// outgoing messages
	public static final int MSG_RESOLVE_VARIABLE_NAME_REQ = 1;
	public static final String PARAM_RES_VAR_NAME_REQ_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_RES_VAR_NAME_REQ_FQ_VAR_LIST = "para_fqVariableNameList";
  public static final String PARAM_RES_VAR_NAME_REQ_CONFIG_DOC_ID = "para_ConfigDocId";
	
	// incoming messages
	public static final int EVENT_RESOLVE_VARIABLE_NAME_RESPONSE = 1;
	public static final String PARAM_RES_VAR_NAME_RESP_DESTINATION = "para_resp_destination";
	/**
	 * Reply status; zero means success, and any other value is mapped through
	 * OnlineErrorCodes.getError.
	 */
	public static final String PARAM_RES_VAR_NAME_RESP_RESP_RESULT = "para_resp_result";
	/**
	 * Array of per-variable items, matched to the requested names by position.
	 */
	public static final String PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION_LIST = "para_resp_accessInfoList";
  /**
   * Per-item integer array; a null value here marks that one variable as failed.
   */
  public static final String PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION = "para_resp_accessInfo";
	public static final String PARAM_RES_VAR_NAME_RESP_VARIABLE_TYPE = "para_resp_variableType";
  public static final String PARAM_RES_VAR_NAME_RESP_ACCESS_MODE = "para_resp_accessMode";
}
