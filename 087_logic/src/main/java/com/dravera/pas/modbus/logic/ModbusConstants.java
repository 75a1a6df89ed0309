package com.dravera.pas.modbus.logic;

/**
 * ModbusConstants contains constants for the modbus plugin. <b>Constants must be final and static 
 *
 */
public class ModbusConstants {
	
	
	/**
	 * File extension
	 */
	public static final String	MODBUS_FILE_EXT	= "modbusconfig";
	
	/**
	 * A client picks no fixed local port and a server fixes no remote one, so both default to 0.
	 * The other sides default to 502, the registered Modbus TCP port.
	 */
	public static final int MODBUS_CLIENT_CONNECTION_LOCAL_PORT_DEFAULT = 0;
	public static final int MODBUS_SERVER_CONNECTION_LOCAL_PORT_DEFAULT = 502;
	public static final int MODBUS_CLIENT_CONNECTION_REMOTE_PORT_DEFAULT = 502;
	public static final int MODBUS_SERVER_CONNECTION_REMOTE_PORT_DEFAULT = 0;
	
	/** Default raw tcp client connection local port */
	public static final int RAWTCP_CLIENT_CONNECTION_LOCAL_PORT_DEFAULT = 0;
	/** Default raw tcp client connection partner port */
	public static final int RAWTCP_CLIENT_CONNECTION_PARTNER_PORT_DEFAULT = 1024;
	/** Default raw tcp client connection partner IP Address */
	public static final String RAWTCP_CLIENT_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "192.168.1.100";
	/** Default raw udp transmit connection partner IP Address */
	public static final String RAWUDP_TRANSMIT_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "192.168.1.100";
	/** Default raw udp receive connection partner IP Address */
	public static final String RAWUDP_RECEIVE_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "0.0.0.0";
	/** Default raw tcp server connection local port */
	public static final int RAWTCP_SERVER_CONNECTION_LOCAL_PORT_DEFAULT 	= 1024;
	/** Default raw tcp server connection partner port */
	public static final int RAWTCP_SERVER_CONNECTION_PARTNER_PORT_DEFAULT	= 0;
	/** Default raw tcp server connection partner IP Address */
	public static final String RAWTCP_SERVER_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "0.0.0.0";
	/** Default raw udp transmit connection local port */
	public static final int RAWUDP_CONNECTION_TRANSMISSION_CONNECTION_LOCAL_PORT_DEFAULT = 0;
	/** Default raw udp transmit connection remote port */
	public static final int RAWUDP_CONNECTION_TRANSMISSION_CONNECTION_REMOTE_PORT_DEFAULT = 1024;
	/** Default raw udp receive connection local port */
	public static final int RAWUDP_CONNECTION_RECEPTION_CONNECTION_LOCAL_PORT_DEFAULT = 1024;
	/** Default raw udp receive connection remote port */
	public static final int RAWUDP_CONNECTION_RECEPTION_CONNECTION_REMOTE_PORT_DEFAULT = 0;
	
	/** Default raw udp transmission connection local port */
	public static final int RAWUDP_TRANSMISSION_CONNECTION_LOCAL_PORT_DEFAULT = 0;
	/** Default raw udp transmission connection remote port */
	public static final int RAWUDP_TRANSMISSION_CONNECTION_REMOTE_PORT_DEFAULT = 1024;
	/** Default multicast group IP Address */
	public static final String RAWUDP_MULTICAST_GROUP_IP_ADDRESS_DEFAULT = "224.0.0.112";
	/** Default multicast destination Ip Address */
	public static final String RAWUDP_MULTICAST_DESTINATION_IP_ADDRESS_DEFAULT = "224.0.0.113";
	
	
	/** 
	 * Constant for client connections with client address of the partner device
	 */
	public static final String MODBUS_CLIENT_PARTNER_IP_ADDRESS_DEFAULT = "1.1.1.1";

	/** According to the specification of Modbus the maximum server data length (send data length or receive data length) are given in Bytes */
	public static final int MIN_MODBUS_SERVER_DATA_LENGTH = 0;
	/**
	 * The upper bound, in bytes, for a server's send or receive data length.
	 * MIN_MODBUS_SERVER_DATA_LENGTH allows a length of 0.
	 */
	public static final int MAX_MODBUS_SERVER_DATA_LENGTH = 8000;
	
	/**
	 * Raw TCP and UDP connection data is limited to 1024 bytes. A connection's data length must be
	 * at least 1.
	 */
	public static final int MAX_RAW_DATA_LENGTH=1024;
	public static final int MIN_CONNECTION_DATA_LENGTH=1;
	
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_02_DATA_LENGTH = 2000;
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_01_DATA_LENGTH = 2000;
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_05_DATA_LENGTH = 1;
	
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_15_DATA_LENGTH = 1968;
	

	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_04_DATA_LENGTH = 2000;
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_03_DATA_LENGTH = 2000;
	
	
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_06_DATA_LENGTH = 1;
	
	/**
	 * Length is given in Bytes
	 */
	public static final int MAX_FN_16_DATA_LENGTH = 2000;
	
	
	/**
	 * These match the Modbus function code 23 limits: 121 registers written and 125 registers read
	 * per request. Unlike the lengths above, these are register counts, not bytes.
	 */
	public static final int MAX_FN_23_WRITE_DATA_LENGTH = 121;
	public static final int MAX_FN_23_READ_DATA_LENGTH = 125;
	
	
	
	/** Maximum burst request for function codes 03 and 04 */
	public static final int FC03_04_MAXIMUM_MULTIPLE_FRAMES_BURST_REQUEST = 125;
	
	/** Maximum burst request for function code 16 */
	public static final int FC16_MAXIMUM_MULTIPLE_FRAMES_BURST_REQUEST = 123;

	
}
