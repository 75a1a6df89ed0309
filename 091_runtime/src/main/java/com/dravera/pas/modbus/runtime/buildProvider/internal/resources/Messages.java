/*
 * Holds the localized texts for the Modbus build step in public static String fields, which NLS
 * fills when the class is loaded. Each field name is a key looked up in the properties bundle
 * named by BUNDLE_NAME. The texts are later formatted with NLS.bind; for example, the server-table
 * check passes the device name and the update rate as arguments.
 */
package com.dravera.pas.modbus.runtime.buildProvider.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * NLS messages class for modbus configuration
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties resource; it must match that resource's package and file name
	 * for the keys to resolve.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.buildProvider.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * Field names must match the bundle keys exactly, because NLS assigns the values by reflecting
	 * on these public static fields.
	 */
	public static String ModbusTCPBuilder_ModbusNotSupported;
	public static String ModbusTCPBuilder_ServerConfigIncorrect;
	public static String ModbusTCPBuilder_ServerTableNotMapped;
	public static String ModbusTCPBuilder_ConsistencyRangeName_TCP_clientConnection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_TCP_serverConnection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_RawUDP_connection;
	public static String ModbusTCPBuilder_ConsistencyRangeName_RawTCP_connection;
	public static String ModbusTCPBuilder_Server_Table_Build_Message;
	public static String ModbusTCPBuilder_Server_Table_Build_Message_Max;
	public static String ModbusTCPBuilder_Server_Table_Build_Message_Min;
	public static String ModbusTCPBuilder_Connections_Build_Message;
	public static String ModbusUDPBuilder_Connections_Build_Message;
	public static String ModbusRawTCPBuilder_Connections_Build_Message;
	public static String ModbusRawTCPBuilder_Connections_Build_Message_Min;
	public static String ModbusRawTCPBuilder_Connections_Build_Message_Max;
	public static String ModbusUDPBuilder_Connections_Build_Message_Min;
	public static String ModbusTCPBuilder_Connections_Build_Message_Min;
	public static String ModbusTCPBuilder_Connections_Build_Message_Max;
	public static String ModbusUDPBuilder_Connections_Build_Message_Max;
	public static String ModbusTCPBuilder_Unmapped_Server_Table_Build_Message;
	public static String ModbusUDPBuilder_Unmapped_Connections_Build_Message;
	public static String ModbusRawTCPBuilder_Unmapped_Connections_Build_Message;
	public static String ModbusTCPBuilder_Unmapped_Clients_Build_Message;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instances; the class is used only through its static
	 * fields.
	 */
	private Messages() {
	}
}
