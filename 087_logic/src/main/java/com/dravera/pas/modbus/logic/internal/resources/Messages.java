package com.dravera.pas.modbus.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field below from the messages bundle, matching each field
 * name to a key of the same name.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.logic.internal.resources.messages"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Field names must match the bundle keys exactly, because NLS assigns them by reflection when
	 * the class initializes.
	 */
	public static String DEFAULT_CLIENT_CONNECTION_NAME;
	public static String DEFAULT_SERVER_CONNECTION_NAME;
	public static String DEFAULT_UDP_CONNECTION_NAME;
	public static String DEFAULT_TCP_CONNECTION_NAME;
	public static String ProjectSizes_Modbus_NodeName;
	public static String ProjectSizes_TotalConnections;
	public static String ProjectSizes_TotalModbusConnections;
	public static String ProjectSizes_TotalUDPConnections;
	public static String ProjectSizes_TotalTCPConnections;
}
