package com.dravera.pas.modbus.logic.logicaladdress;

public class IModbusLinkConstants {
	/** Link attribute name for read/write valid mapping (bit access). */
	public static final String VALIDBIT = "VALIDBIT";
	/** Link attribute name for a valid link. */
	public static final String VALID = "valid";
	/** Link attribute name for a function block. */
	public static final String FUNCTION = "function";
	
	/** Link attribute name for a modbus server table. */
	public static final String MODBUS_SERVER_TABLE = "servertable";
	
	/** Link attribute name for a modbus tcp client. */
	public static final String MODBUS_TCP_CLIENT = "tcpclient";
	
	/** Link attribute name for a rawtcp client. */
	public static final String RAW_TCP = "rawtcp";
	
	/** Link attribute name for a rawudp client. */
	public static final String RAW_UDP = "rawudp";
	
	/** Link attribute name for the send part of a modbus command. */
	public static final String SEND = "Send";
	
	/** Link attribute name for the receive part of a modbus command. */
	public static final String RECEIVE = "Receive";
	public static final int VALID_INDEX = 4;
	
	/**
	 * Holds only constants; the private constructor keeps the class from being instantiated.
	 */
	private IModbusLinkConstants() {}
}
