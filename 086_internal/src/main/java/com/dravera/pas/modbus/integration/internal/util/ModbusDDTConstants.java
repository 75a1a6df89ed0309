package com.dravera.pas.modbus.integration.internal.util;

import com.dravera.pas.modbus.model.ModbusRegisterRanges;

/**
 * Each value is a DDT node name, so changing a value changes the key itself. The RangeEnum values
 * are read from ModbusRegisterRanges when the class loads and always follow that enum's names.
 */
public class ModbusDDTConstants {
	/** Root of ConnectionInfo DDT */
	public final static String DEVICE = "Device";

	/**
	 * UDP Actions on Connections
	 */
	public final static String DATA_TRANSMISSION = "DataTransmission";

	/**
	 * Counterpart of DATA_TRANSMISSION for the receiving direction.
	 */
	public final static String DATA_RECEPTION = "DataReception";

	public final static String FUNCTION_CODE = "FunctionCode";

	public final static String MODBUS_CLIENT = "ModbusClient";

	public final static String CYCLE_OFFSET = "CycleOffset";

	public final static String CYCLE_MULTIPLIER = "CycleMultiplier";

	public final static String TIMING_VALUES = "TimingValues";

	public final static String DATA_BLOCKING_COMBINED_REQUESTS = "DataBlockingCombinedRequests";

	public final static String UNIT_ID = "UnitID";

	public final static String SERVER_MODE = "ServerMode";

	/**
	 * Holds the same key as COMMUNICATION, so both constants name the same node.
	 */
	public final static String RAW_COMMUNICATION = "Communication";

	/** List with Connections (depending on selected target device). */
	public static final String COMMUNICATION = "Communication";

	/** Container for existing Connection. */
	public static final String CONNECTION = "Connection";

	/** Identifier of a Connection. */
	public static final String CONNECTION_ID = "ConnectionID";

	/** Integer value displays the port of the local maschine. */
	public static final String LOCAL_PORT = "LocalPort";

	/** Multicast group IP. */
	public static final String MULTICAST_GROUP_IP = "GroupIP";

	/** source IP if on "SourceDefined" mode. */
	public static final String MULTICAST_SOURCE_IP = "SourceIP";

	/** destination IP if on "SourceDefined" mode. */
	public static final String MULTICAST_DESTINATION_IP = "DestinationIP";

	/** TCP socket settings. */
	public static final String KEEP_ALIVE_SETTINGS = "KeepAliveSettings";

	/** TCP socket settings. */
	public static final String KEEP_ALIVE_ENABLED = "KeepAliveEnabled";

	/** TCP socket settings. */
	public static final String KEEP_ALIVE_INTERVAL = "KeepAliveInterval";

	/** TCP socket settings. */
	public static final String KEEP_ALIVE_TIMEOUT = "KeepAliveTimeout";

	/** TCP settings. */
	public static final String TIMEOUT = "Timeout";

	/** TCP settings. */
	public static final String TIMEOUT_ENABLED = "TimeoutEnabled";

	/** TCP settings. */
	public static final String TIMEOUT_VALUE = "TimeoutValue";

	/** IP (of the remote machine) address with which the socket should connect. */
	public static final String PARTNER_IP = "PartnerIP";

	/** IP port (of the remote machine) with which the socket should connect. */
	public static final String PARTNER_PORT = "PartnerPort";

	/** When set, the socket will broadcast its packets. */
	public static final String BROADCAST_ENABLED = "BroadcastEnabled";

	/** Used to indicate whether multicast, and in what mode, is used. */
	public static final String MULTICAST_SETTINGS = "MulticastSettings";

	/** When set, messages sent by the socket are accepted by the socket. */
	public static final String LOOPBACK_RECEPTION = "LoopbackReception";

	public static final String RECEIVE_IN_SEQUENCE = "ReceiveInSequence";

	/**
	 * When set, the content of the send buffer is compared to the content passed in
	 * the request.
	 */
	public static final String SEND_ONLY_IF_MODIFIED = "SendOnlyIfModified";

	/** Container for connection parameters. */
	public static final String DATA_ACCESS_ADDRESS = "Address";

	/** Container for connection parameters. */
	public static final String DATA_ACCESS_LENGTH = "Length";

	/**
	 * Plural container name, distinct from the single CONNECTION node.
	 */
	public static final String CONNECTIONS = "Connections";

	public static final String MODBUS_CONNECTION = "Modbus";

	public static final String UDP_CONNECTION = "UDP";

	public static final String TCP_CONNECTION = "TCP";

	/** Root of SymbolTable DDT */
	public static final String MODBUS_TABLE = "ModbusTable";

	/** RangeEnum values */
	public static final String REGISTER_RANGE0X_READ = ModbusRegisterRanges.READ0X.getName();

	/** RangeEnum values */
	public static final String REGISTER_RANGE0X_WRITE = ModbusRegisterRanges.WRITE0X.getName();

	/** RangeEnum values */
	public static final String REGISTER_RANGE1X_READ = ModbusRegisterRanges.READ1X.getName();

	/** RangeEnum values */
	public static final String REGISTER_RANGE3X_READ = ModbusRegisterRanges.READ3X.getName();

	/** RangeEnum values */
	public static final String REGISTER_RANGE4X_READ = ModbusRegisterRanges.READ4X.getName();

	/** RangeEnum values */
	public static final String REGISTER_RANGE4X_WRITE = ModbusRegisterRanges.WRITE4X.getName();

	/**
	 * Same string as DATA_ACCESS_LENGTH, so the two constants cannot be told apart by value.
	 */
	public static final String REGISTER_LENGTH = "Length";

	public static final String REGISTER_OFFSET = "Offset";

	public static final String RAW_COMMUNICATION_DIRECTION = "Direction";

	/**
	 * A host name rather than an IPv4 literal, so validIP in ModbusIntegrationUtils returns false
	 * for it.
	 */
	public static final String LOCALHOST = "localhost";

	/**
	 * ExecutionInfo
	 */

	public final static String CONNECTION_CYCLE_TIME = "ConnectionCycleTime";

	public final static String CONNECTION_CYCLE_TIME_VALUE = "ConnectionCycleTimeValue";

	public final static String UPDATE_RATE_SETTINGS = "UpdateRateSettings";

	public final static String AUTO_UPDATE_RATE_ENABLED = "AutoUpdateRateEnabled";

	public final static String UPDATE_RATE_VALUE = "UpdateRateValue";

}
