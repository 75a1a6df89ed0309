package com.dravera.pas.hal.debug.variablecontrol.feature;

/**
 * The messages exchanged between HAL Side and the RTS for the variable control
 */
public class VariableControlMessages
{
  // DO NOT MODIFY THE IDS * DO NOT DEFINE OVERLOADED SERVICES * DO NOT USE AUTOBOXING
  public static final int ID_SERVICE = 8;
  // DO NOT MODIFY THE IDS * DO NOT DEFINE OVERLOADED SERVICES * DO NOT USE AUTOBOXING

  public static final int MSG_WRITE_REQUEST = 1;
  /**
   * Keys of the write request body. The access information list and the value list are parallel
   * arrays with one entry per variable, in the same order.
   */
  public static final String PARAM_VC_WRITE_REQUEST_DESTINATION_NAME = "para_destinationName";
  public static final String PARAM_VC_WRITE_REQUEST_ACCESS_INFORMATION_LIST = "para_accessInfoList";
  public static final String PARAM_VC_WRITE_REQUEST_VALUE_LIST = "para_valueList";
  public static final String PARAM_VC_WRITE_REQUEST_FS_LEGITIMATION = "para_fsLegitimation";

  /**
   * Incoming messages with this ID are handled as write responses in
   * VariableControlServiceProxy.receive().
   */
  public static final int EVENT_WRITE_RESPONSE = 1;
  public static final String PARAM_VC_WRITE_RESP_DESTINATION = "para_resp_destination";
  public static final String PARAM_VC_WRITE_RESP_STATUS = "para_resp_status";
  /**
   * One integer state per variable, in request order. 0 means written; any other value is mapped
   * through OnlineErrorCodes.
   */
  public static final String PARAM_VC_WRITE_RESP_CONTROL_STATE_LIST = "para_resp_controlStateList";

  /**
   * Keys used inside each list item: one access information array per item, and one value plus its
   * representation code per data item.
   */
  public static final String PARAM_VC_ACCESS_INFORMATION = "para_accessInfo";
  public static final String PARAM_VC_DATA_ANY = "para_dataAny";
  public static final String PARAM_VC_DATA_ANY_REPRESENTATION = "para_dataAnyRepresentation"; // SSP Type
  public static final String PARAM_VC_DATA_ANY_VALUE = "para_dataAnyValue"; // Runtime value
}
