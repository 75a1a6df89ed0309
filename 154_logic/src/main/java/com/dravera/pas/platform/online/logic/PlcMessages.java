package com.dravera.pas.platform.online.logic;

/**
 * Message and parameter definitions for the communication with the PLC control
 * 
 */
public class PlcMessages 
{
	/** Service ID*/
	public static final int ID_SERVICE = 2;
	
	/** Message ID to start the PLC*/
	public static final int MSG_START = 1;
	/** Parameter to name/SSP URL of the PLC*/
	public static final String PARAM_START_PLC_DESTINATION_NAME = "para_destinationName";
	/** Parameter to found/available task id numbers in this target*/
	public static final String PARAM_START_TASK_NUMBERS = "para_taskNumbers";
	
	/** Message ID to stop the PLC*/
	public static final int MSG_STOP = 2;
	/** Parameter to name/SSP URL of the PLC*/
	public static final String PARAM_STOP_PLC_DESTINATION_NAME = "para_destinationName";
	/** Parameter to found/available task id numbers in this target*/
	public static final String PARAM_STOP_TASK_NUMBERS = "para_taskNumbers";
	
	/** Message ID to restart the PLC*/
	public static final int MSG_RESTART = 3;
	/** Parameter to name/SSP URL of the PLC*/
	public static final String PARAM_RESTART_PLC_DESTINATION_NAME = "para_destinationName";
	/** Parameter to set the restart type found target*/
	public static final String PARAM_RESTART_RESTART_TYPE = "para_restartType";

	/** Event ID for the response of the start event*/
	public static final int EVENT_START_RESPONSE = 1;
	/** Response parameter to name/SSP URL of the sender after the start event*/
	public static final String PARAM_START_RESPONSE_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter for the result of the start event*/
	public static final String PARAM_START_RESPONSE_RESP_STATUS = "para_resp_status";
	/** Response parameter with the task id numbers available on the runtime after the start event */
	public static final String PARAM_START_RESPONSE_RESP_TASK_NUMBERS = "para_resp_taskNumbers";
	
	/** Event ID for the response of the stop event*/
	public static final int EVENT_STOP_RESPONSE = 2;
	/** Response parameter to name/SSP URL of the sender after the stop event*/
	public static final String PARAM_STOP_RESPONSE_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter for the result of the stop event*/
	public static final String PARAM_STOP_RESPONSE_RESP_STATUS = "para_resp_status";
	/** Response parameter with the task id numbers available on the runtime after the stop event */
	public static final String PARAM_STOP_RESPONSE_RESP_TASK_NUMBERS = "para_resp_taskNumbers";
	
	/** Event ID for the response of the restart event*/
	public static final int EVENT_RESTART_RESPONSE = 3;
	/** Response parameter to name/SSP URL of the sender after the restart event*/
	public static final String PARAM_RESTART_RESPONSE_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter for the result of the restart event*/
	public static final String PARAM_RESTART_RESPONSE_RESP_STATUS = "para_resp_status";
}
