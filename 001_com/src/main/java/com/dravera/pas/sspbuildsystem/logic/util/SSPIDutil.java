package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * Builds the SSP id names of the runtime entities that the online functions address. The MD5 of
 * such a name (DocumentUtils.getMD5) is the id the runtime knows the entity by.
 */
public class SSPIDutil {

	private static final String PROJECTPREFIX = "prj::"; //$NON-NLS-1$
	private static final String USER_PROGRAM_SEGMENT = ".user_prg:app:"; //$NON-NLS-1$
	private static final String ENTITYSEGMENT = ".entity:"; //$NON-NLS-1$
	private static final String STGATEWAYTYPE = ".mystgateway"; //$NON-NLS-1$
	private static final String FSGATEWAYTYPE = ".myfsgateway"; //$NON-NLS-1$
	private static final String TASK_PREFIX = "ssp.platform.entity::"; //$NON-NLS-1$
	private static final String TASK_SEGMENT = ".task."; //$NON-NLS-1$
	private static final String INVALID_ID = "ssp.platform.sw_domain::common.invalid"; //$NON-NLS-1$
	/**
	 * Dynamic destination of the project server ("pst") of a device: the device name follows the
	 * trailing dot. The project server does not belong to a project, so no project name is part of
	 * its id.
	 */
	private static final String PROJECT_SERVER_PREFIX = "ssp.dynamic.platform.pst.entity.hwaddr."; //$NON-NLS-1$

	private SSPIDutil() {
	}

	/**
	 * Id of the project server of the named device, e.g. "Dev1" gives
	 * "ssp.dynamic.platform.pst.entity.hwaddr.Dev1".
	 */
	public static String getProjectServerId(String deviceName) {
		return PROJECT_SERVER_PREFIX + deviceName;
	}

	/**
	 * Logical device application id of the ST PLC gateway of a device; it is the gateway entity's
	 * logical id, e.g. project "Demo", device "PLC1" give "prj::demo.entity:plc1.mystgateway".
	 */
	public static String getStPlcGatewayDeviceApplicationDeviceApplicationId(String projectName, String deviceName) {
		return getGatewayId(projectName, deviceName, STGATEWAYTYPE);
	}

	/**
	 * FS counterpart of getStPlcGatewayDeviceApplicationDeviceApplicationId, ending in
	 * ".myfsgateway".
	 */
	public static String getFsPlcGatewayDeviceApplicationDeviceApplicationId(String projectName, String deviceName) {
		return getGatewayId(projectName, deviceName, FSGATEWAYTYPE);
	}

	/**
	 * Fully qualified name of a program variable, e.g. project "Demo" and path "Main.x" give
	 * "prj::Demo.user_prg:app:Main.x", the namespace the project's program variables live in.
	 */
	public static String getFullyQualifiedVariableName(String projectName, String variablePath) {
		return PROJECTPREFIX + projectName + USER_PROGRAM_SEGMENT + variablePath;
	}

	/**
	 * Name of the invalid SSP id, used where a document link points at no document.
	 */
	public static String getInvalidId() {
		return INVALID_ID;
	}

	/**
	 * Id of the task of a system entity, e.g. FS and "rio.mbus" give
	 * "ssp.platform.entity::rio.mbus.task.fs", as the fieldbus entities name their data flow tasks.
	 */
	public static String getTaskIdString(Fsst fsst, String entityName) {
		return TASK_PREFIX + entityName + TASK_SEGMENT + fsst.getName();
	}

	private static String getGatewayId(String projectName, String deviceName, String gatewayType) {
		final StringBuilder idText = new StringBuilder();
		idText.append(PROJECTPREFIX);
		idText.append(projectName);
		idText.append(ENTITYSEGMENT);
		idText.append(deviceName);
		idText.append(gatewayType);
		return idText.toString().toLowerCase();
	}
}
