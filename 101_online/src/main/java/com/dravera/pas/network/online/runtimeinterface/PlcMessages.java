package com.dravera.pas.network.online.runtimeinterface;

/**
 * 
 * {@link PlcMessages} defines the messages type (semantic) and data (structural) interface for 
 * communication stack messaging mechanism.
 * 
 * 
 */
public class PlcMessages {

	/**
	 * Service id for PLC messages. The keys here have no "para_" prefix, unlike the other message
	 * classes in this package.
	 */
	public static final int ID_SERVICE = 2;
	/**
	 * Init takes only the device name.
	 */
	public static final int MSG_INIT = 1;
		/**
		 * Data structure for parameters is
		 * 
		 * {
		 *	"deviceName": "device1"
		 * }
		 */
		public static final String PARAM_INIT_DEVICE_NAME = "deviceName";
	public static final int MSG_START = 2;
		/**
		 * Data structure for parameters is
		 * 
		 * {
		 *	"projectName": "projectName",
		 *	"plcName": "plcName",
		 *	"taskNumbers" :
		 *	[
		 *		"1"
		 *	]
		 * }
		 */
		public static final String PARAM_START_PROJECT_NAME = "projectName";
		public static final String PARAM_START_PLC_NAME = "plcName";
		public static final String PARAM_START_TASK_NUMBERS = "taskNumbers";
	/**
	 * Stop takes the same keys as start. The constants hold identical strings.
	 */
	public static final int MSG_STOP = 3;
		/**
		 * Data structure for parameters is
		 * 
		 * {
		 *	"projectName": "projectName",
		 *	"plcName": "plcName",
		 *	"taskNumbers" :
		 *	[
		 *		"1"
		 *	]
		 * }
		 */
		public static final String PARAM_STOP_PROJECT_NAME = "projectName";
		public static final String PARAM_STOP_PLC_NAME = "plcName";
		public static final String PARAM_STOP_TASK_NUMBERS = "taskNumbers";
	/**
	 * Factory default takes project and PLC name, but no task numbers.
	 */
	public static final int MSG_SET_TO_FACTORY_DEFAULT = 4;
		/**
		 * Data structure for parameters is
		 * 
		 * {
		 *	"projectName": "projectName",
		 *	"plcName": "plcName",
		 * }
		 */
		public static final String PARAM_SET_TO_FACTORY_DEFAULT_PROJECT_NAME = "projectName";
		public static final String PARAM_SET_TO_FACTORY_DEFAULT_PLC_NAME = "plcName";
	
	/**
	 * Response ids do not follow request ids: EVENT_START_RESPONSE is 1 while MSG_START is 2.
	 * Match responses by their EVENT constants, not by request number. MSG_INIT has no response
	 * constant.
	 */
	public static final int EVENT_START_RESPONSE = 1;
		/**
		 * Response data structure is
		 * 
		 * {
		 * "status":"ok",
		 * 	"taskNumbers": []
		 * }
		 */
		public static final String PARAM_START_RESPONSE_STATUS = "status";
		public static final String PARAM_START_RESPONSE_TASK_NUMBERS = "taskNumbers";	
	public static final int EVENT_STOP_RESPONSE = 2;
		/**
		 * Response data structure is
		 * 
		 * {
		 * "status":"ok",
		 * 	"taskNumbers": []
		 * }
		 */
		public static final String PARAM_STOP_RESPONSE_STATUS = "status";
		public static final String PARAM_STOP_RESPONSE_TASK_NUMBERS = "taskNumbers";
	public static final int EVENT_SET_TO_FACTORY_DEFAULT_RESPONSE = 3;
		/**
		 * Response data structure is
		 * 
		 * {
		 * "status":"ok",
		 * }
		 */
		public static final String PARAM_SET_TO_FACTORY_DEFAULT_RESPONSE_STATUS = "status";
}
