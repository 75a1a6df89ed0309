package com.dravera.pas.platform.online.logic;

/**
 * Defines the message ids and parameter identifier for messages send between
 * shell and runtime to control visu.
 */

public class VisuMessages {

  /** exchange id */
  public static final int ID_SERVICE = 13;

  // messages send from the shell towards the runtime to control the Visu
  /** Message requesting the start of a VISU */
  public static final int MSG_START = 1;
  /** Parameter defining the target (VISU) */
  public static final String PARAM_START_VISU_DESTINATION_NAME = "para_destinationName";

  /** Message requesting the stop of one ore more VISUs */
  public static final int MSG_STOP = MSG_START + 1;
  /** Parameter defining the target (VISU) */
  public static final String PARAM_STOP_VISU_DESTINATION_NAME = "para_destinationName";

  /** Message requesting to check if one or more VISUs are running */
  public static final int MSG_CHECK = MSG_START + 2;
  /** Parameter defining the target (VISU) */
  public static final String PARAM_RESTART_VISU_DESTINATION_NAME = "para_destinationName";

  // events send from the runtime to the shell
  /** Event is send regarding the start of a VISU */
  public static final int EVENT_START_RESPONSE = 1;
  /** Parameter defining where the event comes from. (VISU name) */
  public static final String PARAM_START_RESPONSE_RESP_DESTINATION = "para_resp_destination";
  /** Parameter defining status of the request */
  public static final String PARAM_START_RESPONSE_RESP_STATUS = "para_resp_status";

  /** Event is send regarding the stop of a VISU */
  public static final int EVENT_STOP_RESPONSE = 2;
  /** Parameter defining where the event comes from. (VISU) */
  public static final String PARAM_STOP_RESPONSE_RESP_DESTINATION = "para_resp_destination";
  /** Parameter defining status of the request */
  public static final String PARAM_STOP_RESPONSE_RESP_STATUS = "para_resp_status";

  /** Event is send regarding the restart of a VISU */
  public static final int EVENT_RESTART_RESPONSE = 3;
  /** Parameter defining where the event comes from. (VISU) */
  public static final String PARAM_RESTART_RESPONSE_RESP_DESTINATION = "para_resp_destination";
  /** Parameter defining status of the request */
  public static final String PARAM_RESTART_RESPONSE_RESP_STATUS = "para_resp_status";
  /** Parameter defining whether the VISUs is running or not */
  public static final String PARAM_RESTART_RESPONSE_RESP_RUNNING = "para_resp_running";

}
