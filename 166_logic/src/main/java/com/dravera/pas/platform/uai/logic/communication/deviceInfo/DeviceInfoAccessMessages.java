package com.dravera.pas.platform.uai.logic.communication.deviceInfo;

/**
 * The UAI device information service of the runtime (inferred: service id, message and event ids
 * and keys follow the diagnostics service's pattern).
 */
public class DeviceInfoAccessMessages {

	public static final int ID_SERVICE = 8;

	public static final int MSG_RUN_COMMAND = 1;
	public static final String PARAM_RUN_COMMAND_DESTINATION_NAME = "para_destinationName"; //$NON-NLS-1$
	public static final String PARAM_RUN_COMMAND_ID = "para_commandId"; //$NON-NLS-1$
	public static final String PARAM_RUN_COMMAND_PARAMETER = "para_parameter"; //$NON-NLS-1$
	public static final String PARAM_RUN_COMMAND_TYPE = "para_type"; //$NON-NLS-1$

	public static final int EVENT_RUN_COMMAND_RESP = 1;
	/** The answer: the uaiDevice XML of DeviceDataXMLUtils. */
	public static final String PARAM_RUN_COMMAND_RESP_RESULT = "para_resp_result"; //$NON-NLS-1$

	/** The command every device answers with its project, entities and groups. */
	public static final String ROOT_COMMAND_ID = "root"; //$NON-NLS-1$
	public static final String ROOT_COMMAND_NAME = "Device Information"; //$NON-NLS-1$

	/** The type of a command that changes the device; the others only read. */
	public static final String TYPE_ACTIVE = "active"; //$NON-NLS-1$
}
