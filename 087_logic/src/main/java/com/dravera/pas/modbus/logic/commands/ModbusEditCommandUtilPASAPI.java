/*
 * Builds the PAS API's multi-value edits from the single Modbus commands, running each step on its
 * own through ModbusEditCommandUtil.run with a null monitor. A step that fails throws
 * IllegalStateException, and the steps already run stay applied. The create methods run a create
 * command, take the configuration's last connection as the new one, then apply the common settings
 * before the type-specific ones. The data-settings methods write the data access blocks first and
 * finish by running SetModbusConnectionRegistersCommand for the connection. A timeout or
 * keep-alive timeout of 0 means the feature is switched off.
 */
package com.dravera.pas.modbus.logic.commands;

import com.dravera.pas.modbus.logic.command.SetConnectionAutoCalcCycleTimeCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionLocalPortCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionNameCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionPartnerIPAddressCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionPartnerPortCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionTimeOutEnabledCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionTimeoutValueCommand;
import com.dravera.pas.modbus.logic.command.SetDataAccessAddressCommand;
import com.dravera.pas.modbus.logic.command.SetDataAccessLengthCommand;
import com.dravera.pas.modbus.logic.command.modbus.CreateModbusClientConnectionCommand;
import com.dravera.pas.modbus.logic.command.modbus.CreateModbusServerConnectionCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetCycleTimeValueConnectionCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetFunctionCodeCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusClientMultipleFramesBurstRequestCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionKeepAliveEnabledCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionKeepAliveIntervalCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionKeepAliveTimeOutCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionRegistersCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionUnitIDCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerRangeAddressCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerRangeLengthCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerUpdateRateValueCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetServerAutoUpdateRateCommand;
import com.dravera.pas.modbus.logic.command.raw.SetRawBroadcastReceptionEnabledCommand;
import com.dravera.pas.modbus.logic.command.raw.SetRawReceiveInSequenceEnabledCommand;
import com.dravera.pas.modbus.logic.command.raw.SetRawSendOnlyIfModifiedEnabledCommand;
import com.dravera.pas.modbus.logic.command.raw.SetRawTransmissionTypeCommand;
import com.dravera.pas.modbus.logic.command.tcp.CreateTCPConnectionCommand;
import com.dravera.pas.modbus.logic.command.tcp.SetRawTCPEnableServerRoleCommand;
import com.dravera.pas.modbus.logic.command.udp.CreateUDPConnectionCommand;
import com.dravera.pas.modbus.logic.command.udp.SetUDPLoopbackReceptionEnabledCommand;
import com.dravera.pas.modbus.logic.command.udp.SetUDPMulticastDestinationIPCommand;
import com.dravera.pas.modbus.logic.command.udp.SetUDPMulticastGroupIPCommand;
import com.dravera.pas.modbus.logic.command.udp.SetUDPMulticastReceptionEnabledCommand;
import com.dravera.pas.modbus.logic.command.udp.SetUDPMulticastSourceIPCommand;
import com.dravera.pas.modbus.logic.command.udp.SetUDPTimeToLiveCommand;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * The PAS API's edits of a Modbus configuration that set several values at once: a connection
 * created with all its settings, the data settings of a connection, the whole server table and the
 * multicast settings of a UDP connection. Each runs the editor's commands one after another.
 */
public class ModbusEditCommandUtilPASAPI {

	/**
	 * Only static members: no instances.
	 */
	private ModbusEditCommandUtilPASAPI() {
	}

	/**
	 * Every step runs without a progress monitor.
	 */
	private static void run(ICommand command) {
		ModbusEditCommandUtil.run(command, null);
	}

	/** Runs a create command and gives the connection it added, the last of the configuration. */
	private static Connection create(ModbusConfiguration config, ICommand createCommand) {
		run(createCommand);
		List<Connection> connections = config.getConnections();
		return connections.get(connections.size() - 1);
	}

	/**
	 * Order: name, local port, partner IP, partner port, then the timeout flag and value. Example:
	 * timeoutValue 0 runs enabled=false and still writes 0; timeoutValue 500 runs enabled=true and
	 * 500.
	 */
	private static void setCommon(Connection connection, String name, int localPort, String partnerIP, int partnerPort,
			int timeoutValue) {
		run(new SetConnectionNameCommand(connection, name));
		run(new SetConnectionLocalPortCommand(connection, localPort));
		run(new SetConnectionPartnerIPAddressCommand(connection, partnerIP));
		run(new SetConnectionPartnerPortCommand(connection, partnerPort));
		// A timeout value of 0 leaves the connection timeout off.
		run(new SetConnectionTimeOutEnabledCommand(connection, timeoutValue != 0));
		// The value is written even when it is 0 and the timeout is off.
		run(new SetConnectionTimeoutValueCommand(connection, timeoutValue));
	}

	/**
	 * With isCycleTimeAuto true only the flag is set and cycleTimeValue is ignored. Example: false
	 * with 100 sets auto off, then the cycle time to 100.
	 */
	private static void setCycleTime(Connection connection, boolean isCycleTimeAuto, int cycleTimeValue) {
		run(new SetConnectionAutoCalcCycleTimeCommand(connection, isCycleTimeAuto));
		if (!isCycleTimeAuto) {
			run(new SetCycleTimeValueConnectionCommand(connection, cycleTimeValue));
		}
	}

	private static void setKeepAlive(ModbusConnection connection, int keepAliveTimeout, int keepAliveInterval) {
		// A keep-alive timeout of 0 switches keep-alive off; the interval counts only when it is on.
		run(new SetModbusConnectionKeepAliveEnabledCommand(connection, keepAliveTimeout != 0));
		// The timeout is written even when it is 0. With 0, the interval step is skipped and the
		// connection keeps its previous interval.
		run(new SetModbusConnectionKeepAliveTimeOutCommand(connection, keepAliveTimeout));
		if (keepAliveTimeout != 0) {
			run(new SetModbusConnectionKeepAliveIntervalCommand(connection, keepAliveInterval));
		}
	}

	/**
	 * A null block returns before anything runs, not even the length. A null address writes only
	 * the length, which is how the raw settings below call it.
	 */
	private static void setDataAccess(ModbusConfiguration config, Connection connection, ModbusDataAccess dataAccess,
			Integer address, int length) {
		if (dataAccess == null) {
			return;
		}
		if (address != null) {
			run(new SetDataAccessAddressCommand(connection, dataAccess, address));
		}
		run(new SetDataAccessLengthCommand(connection, dataAccess, length));
	}

	public static void createModbusClientConnectionCommand(ModbusConfiguration config, String name, int localPort,
			String partnerIP, int partnerPort, int unitID, ModbusFunctionCodes functionCode, int keepAliveTimeout,
			int keepAliveInterval, int timeoutValue, int cycleTimeValue, boolean isCycleTimeAuto) {
		// The cast assumes the client create command appended a ModbusConnection; anything else
		// throws ClassCastException.
		ModbusConnection connection = (ModbusConnection) create(config, new CreateModbusClientConnectionCommand(config));
		// Common settings come before unit ID, function code, keep-alive and cycle time.
		setCommon(connection, name, localPort, partnerIP, partnerPort, timeoutValue);
		run(new SetModbusConnectionUnitIDCommand(connection, unitID));
		run(new SetFunctionCodeCommand(connection, functionCode));
		setKeepAlive(connection, keepAliveTimeout, keepAliveInterval);
		setCycleTime(connection, isCycleTimeAuto, cycleTimeValue);
	}

	/**
	 * The parameters put partnerPort before partnerIP, the opposite of the other create methods,
	 * so callers must pass them in this order.
	 */
	public static void createModbusServerConnectionCommand(ModbusConfiguration config, String name, int localPort,
			int partnerPort, String partnerIP, int timeoutValue, int keepAliveTimeout, int keepAliveInterval) {
		ModbusConnection connection = (ModbusConnection) create(config, new CreateModbusServerConnectionCommand(config));
		// A server connection gets no unit ID, function code or cycle time here.
		setCommon(connection, name, localPort, partnerIP, partnerPort, timeoutValue);
		setKeepAlive(connection, keepAliveTimeout, keepAliveInterval);
	}

	public static void createRawTCPConnectionCommand(ModbusConfiguration config, String name, int localPort,
			String partnerIP, int partnerPort, boolean isServer, RawCommunicationTypes type, int timeoutValue,
			boolean isCycleTimeAuto, int cycleTimeValue) {
		TCPConnection connection = (TCPConnection) create(config, new CreateTCPConnectionCommand(config));
		// The role first: switching it puts the role's default ports and partner IP in place.
		run(new SetRawTCPEnableServerRoleCommand(connection, isServer));
		// The given ports and partner IP are written after the role switch, so they replace the
		// role's defaults.
		setCommon(connection, name, localPort, partnerIP, partnerPort, timeoutValue);
		// The transmission type and cycle time follow the common settings.
		run(new SetRawTransmissionTypeCommand(connection, type));
		setCycleTime(connection, isCycleTimeAuto, cycleTimeValue);
	}

	public static void createRawUDPConnectionCommand(ModbusConfiguration config, String name, int localPort,
			String partnerIP, int partnerPort, boolean broadcastReception, RawCommunicationTypes type, int timeoutValue,
			boolean isCycleTimeAuto, int cycleTimeValue) {
		// The cast assumes the UDP create command appended a UDPConnection.
		UDPConnection connection = (UDPConnection) create(config, new CreateUDPConnectionCommand(config));
		setCommon(connection, name, localPort, partnerIP, partnerPort, timeoutValue);
		// Broadcast reception is set after the common settings and before the transmission type.
		run(new SetRawBroadcastReceptionEnabledCommand(connection, broadcastReception));
		run(new SetRawTransmissionTypeCommand(connection, type));
		setCycleTime(connection, isCycleTimeAuto, cycleTimeValue);
	}

	/** Function code 23: the write (send) and the read (receive) block of one connection. */
	public static void setModbusTCPClientConnectionDataSettingsBidirectional(ModbusConfiguration config,
			ModbusConnection connection, int sendStartAddress, int sendDataLength, int receiveStartAddress,
			int receiveDataLength) {
		// The send block is the transmission data access and the receive block the reception data
		// access of the client settings.
		setDataAccess(config, connection, connection.getModbusClientSettings().getTransmissionDataAccess(),
				sendStartAddress, sendDataLength);
		setDataAccess(config, connection, connection.getModbusClientSettings().getReceptionDataAccess(),
				receiveStartAddress, receiveDataLength);
		// Registers are recomputed once, after both blocks have their address and length.
		run(new SetModbusConnectionRegistersCommand(config, connection));
	}

	/** A reading or a writing function code: the one block its function code moves. */
	public static void setModbusTCPClientConnectionDataSettingsUnidirectional(ModbusConfiguration config,
			ModbusConnection connection, int startAddress, int dataLength, boolean optimiseMultipleTelegrams) {
		ModbusFunctionCodes code = connection.getModbusClientSettings().getFunctionCode();
		// Only these four codes count as writing; any other code, including null, selects the
		// reception block. Example: WRITE_MULTIPLE_REGISTERS4X writes the transmission block, and
		// a read code writes the reception block.
		boolean write = code == ModbusFunctionCodes.WRITE_SINGLE_COIL0X || code == ModbusFunctionCodes.WRITE_MULTIPLE_COILS0X
				|| code == ModbusFunctionCodes.WRITE_SINGLE_REGISTER4X || code == ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X;
		setDataAccess(config, connection, write ? connection.getModbusClientSettings().getTransmissionDataAccess()
				: connection.getModbusClientSettings().getReceptionDataAccess(), startAddress, dataLength);
		// The multiple-frames burst request flag is set before the registers are recomputed.
		run(new SetModbusClientMultipleFramesBurstRequestCommand(connection, optimiseMultipleTelegrams));
		run(new SetModbusConnectionRegistersCommand(config, connection));
	}

	public static void setRawConnectionDataSettingsBidirectional(ModbusConfiguration config, RawConnection connection,
			int sendDataLength, int receiveDataLength, boolean receiveInSequence, boolean sendOnlyIfModified,
			boolean allowReceiveShort) {
		// Send then receive; each half ends with its own register recomputation, so the second one
		// sees both lengths.
		setRawConnectionDataSettingsSend(config, connection, sendDataLength, sendOnlyIfModified);
		setRawConnectionDataSettingsReceive(config, connection, receiveDataLength, receiveInSequence, allowReceiveShort);
	}

	public static void setRawConnectionDataSettingsReceive(ModbusConfiguration config, RawConnection connection,
			int dataLength, boolean receiveInSequence, boolean allowReceiveShort) {
		// Raw blocks get a length only: the address argument is null.
		setDataAccess(config, connection, connection.getReceptionDataAccess(), null, dataLength);
		run(new SetRawReceiveInSequenceEnabledCommand(connection, receiveInSequence));
		// Allow-receive-short applies only to TCP connections; for a UDP connection the
		// allowReceiveShort argument is ignored.
		if (connection instanceof TCPConnection) {
			// Delegates to the wrapper that runs this flag in its own transactional command.
			ModbusEditCommandUtil.setRawTCPAllowReceiveShortEnabledCommand(config, (TCPConnection) connection,
					allowReceiveShort, null);
		}
		// Registers are recomputed after the length and flags are in place.
		run(new SetModbusConnectionRegistersCommand(config, connection));
	}

	public static void setRawConnectionDataSettingsSend(ModbusConfiguration config, RawConnection connection,
			int dataLength, boolean sendOnlyIfModified) {
		setDataAccess(config, connection, connection.getTransmissionDataAccess(), null, dataLength);
		// Send-only-if-modified is set after the send length.
		run(new SetRawSendOnlyIfModifiedEnabledCommand(connection, sendOnlyIfModified));
		run(new SetModbusConnectionRegistersCommand(config, connection));
	}

	/** Multicast both ways: reception (group, source, loopback) and sending (destination, TTL). */
	public static void setUDPMulticastReceptionEnabledCommand(ModbusConfiguration config, UDPConnection connection,
			boolean multicast, boolean loopback, String groupIP, String sourceIP, String destinationIP, short ttl) {
		// The reception part runs first and also sets the multicast and loopback flags.
		setUDPMulticastReceptionEnabledCommandReceive(config, connection, multicast, loopback, groupIP, sourceIP);
		// With multicast off, destination IP and TTL are not written and keep their previous
		// values.
		if (multicast) {
			run(new SetUDPMulticastDestinationIPCommand(connection, destinationIP));
			run(new SetUDPTimeToLiveCommand(connection, ttl));
		}
	}

	public static void setUDPMulticastReceptionEnabledCommandReceive(ModbusConfiguration config,
			UDPConnection connection, boolean multicast, boolean loopback, String groupIP, String sourceIP) {
		// The multicast and loopback flags are always written, even when multicast is false.
		run(new SetUDPMulticastReceptionEnabledCommand(connection, multicast));
		run(new SetUDPLoopbackReceptionEnabledCommand(connection, loopback));
		// Group and source IP are written only with multicast on; otherwise they stay as they
		// were.
		if (multicast) {
			run(new SetUDPMulticastGroupIPCommand(connection, groupIP));
			run(new SetUDPMulticastSourceIPCommand(connection, sourceIP));
		}
	}

	public static void setUDPMulticastReceptionEnabledCommandSend(ModbusConfiguration config, UDPConnection connection,
			boolean multicast, boolean loopback, String destinationIP, short ttl) {
		// The send variant also writes the multicast and loopback flags, but leaves the group and
		// source IP untouched.
		run(new SetUDPMulticastReceptionEnabledCommand(connection, multicast));
		run(new SetUDPLoopbackReceptionEnabledCommand(connection, loopback));
		// Destination and TTL are written only when multicast is on.
		if (multicast) {
			run(new SetUDPMulticastDestinationIPCommand(connection, destinationIP));
			run(new SetUDPTimeToLiveCommand(connection, ttl));
		}
	}

	/** The six ranges of the server table (start and length each) and its update rate. */
	public static void setModbusServerRangeAddressCommand(ModbusConfiguration config, int start0xRead, int length0xRead,
			int start0xWrite, int length0xWrite, int start1xRead, int length1xRead, int start3xRead, int length3xRead,
			int start4xRead, int length4xRead, int start4xWrite, int length4xWrite, boolean isUpdateRateAuto,
			int updateRateValue) {
		// The ranges are set in a fixed order, each with its start address first and then its
		// length.
		setRange(config, ModbusRegisterRanges.READ0X, start0xRead, length0xRead);
		setRange(config, ModbusRegisterRanges.WRITE0X, start0xWrite, length0xWrite);
		setRange(config, ModbusRegisterRanges.READ1X, start1xRead, length1xRead);
		setRange(config, ModbusRegisterRanges.READ3X, start3xRead, length3xRead);
		setRange(config, ModbusRegisterRanges.READ4X, start4xRead, length4xRead);
		setRange(config, ModbusRegisterRanges.WRITE4X, start4xWrite, length4xWrite);
		// The table is read after the ranges, and both update rate steps work on it.
		ModbusServerTable table = config.getModbusServerTable();
		run(new SetServerAutoUpdateRateCommand(table, isUpdateRateAuto));
		// With the auto update rate on, updateRateValue is ignored.
		if (!isUpdateRateAuto) {
			run(new SetModbusServerUpdateRateValueCommand(table, updateRateValue));
		}
	}

	private static void setRange(ModbusConfiguration config, ModbusRegisterRanges which, int start, int length) {
		// The range is looked up again from the server table for each of its two commands.
		run(new SetModbusServerRangeAddressCommand(config, config.getModbusServerTable().getMappingRange(which), start));
		run(new SetModbusServerRangeLengthCommand(config, config.getModbusServerTable().getMappingRange(which), length));
	}
}
