/*
 * Static wrappers that each build one Modbus editor command for the given connection, table or
 * configuration and execute it at once through run. run executes the command with a null info
 * adaptable, logs and wraps an ExecutionException in an IllegalStateException, and turns a
 * returned status with ERROR severity into an IllegalStateException too. So a caller either sees
 * the edit applied or gets an exception. Wrappers without a monitor parameter pass null.
 * ModbusEditCommandUtilPASAPI builds its multi-step edits on the package-private run.
 */
package com.dravera.pas.modbus.logic.commands;

import com.dravera.pas.modbus.logic.command.RemoveConnectionCommand;
import com.dravera.pas.modbus.logic.command.RenameRegistersCommand;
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
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Runs the Modbus edit commands on a configuration, one call per edit, for callers outside the
 * editor (the PAS API). Each call executes its command at once; the trailing monitor may be null.
 */
public class ModbusEditCommandUtil {

	/**
	 * Only static members: no instances.
	 */
	private ModbusEditCommandUtil() {
	}

	/**
	 * Package-private so ModbusEditCommandUtilPASAPI in the same package runs its steps through
	 * the same error handling.
	 */
	static void run(ICommand command, IProgressMonitor monitor) {
		IStatus status;
		try {
			// The second argument is the IAdaptable info, always null here; monitor may also be
			// null.
			status = command.execute(monitor, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// The exception is logged before being wrapped, so it is recorded even if the caller
			// catches the IllegalStateException.
			throw new IllegalStateException(e);
		}
		// matches tests the severity against the ERROR bit: a WARNING, INFO, OK or CANCEL status
		// returns normally, and so does a null status. Example: an ERROR status with message "x"
		// throws IllegalStateException("x") with the status's exception as cause.
		if (status != null && status.matches(IStatus.ERROR)) {
			throw new IllegalStateException(status.getMessage(), status.getException());
		}
	}

	public static void createModbusClientConnectionCommand(ModbusConfiguration config) {
		// No monitor parameter: the command runs with a null monitor.
		run(new CreateModbusClientConnectionCommand(config), null);
	}

	public static void createModbusServerConnectionCommand(ModbusConfiguration config) {
		run(new CreateModbusServerConnectionCommand(config), null);
	}

	public static void createTCPConnectionCommand(ModbusConfiguration config, IProgressMonitor monitor) {
		// Unlike the other create wrappers, this one takes and forwards a monitor.
		run(new CreateTCPConnectionCommand(config), monitor);
	}

	public static void createUDPConnectionCommand(ModbusConfiguration config) {
		run(new CreateUDPConnectionCommand(config), null);
	}

	public static void removeConnectionsCommand(ModbusConfiguration config, Collection<? extends Connection> connections,
			IProgressMonitor monitor) {
		// Each connection is removed by its own command in the collection's iteration order. An
		// empty collection runs nothing. If one removal throws, the earlier ones stay applied and
		// the rest are not run.
		for (Connection connection : connections) {
			run(new RemoveConnectionCommand(config, connection), monitor);
		}
	}

	public static void setConnectionNameCommand(ModbusConfiguration config, Connection connection, String name,
			IProgressMonitor monitor) {
		// Only the connection's name changes; registers named after the old name are left as they
		// are, unlike refactorConnectionNameCommand.
		run(new SetConnectionNameCommand(connection, name), monitor);
	}

	/** Renames the connection and then the registers of its device that carry the connection's name. */
	public static void refactorConnectionNameCommand(ModbusConfiguration config, Connection connection, String name,
			IProgressMonitor monitor) {
		// The rename runs first, so the register rename that follows works on the connection under
		// its new name.
		run(new SetConnectionNameCommand(connection, name), monitor);
		// ModbusUtils.getDevice finds the device owning config; the command is built only after
		// the name change has been executed.
		run(new RenameRegistersCommand(ModbusUtils.getDevice(config)), monitor);
	}

	public static void setConnectionAutoCalcCycleTimeCommand(ModbusConfiguration config, Connection connection,
			boolean enabled, IProgressMonitor monitor) {
		run(new SetConnectionAutoCalcCycleTimeCommand(connection, enabled), monitor);
	}

	public static void setCycleTimeValueConnectionCommand(ModbusConfiguration config, Connection connection,
			int value, IProgressMonitor monitor) {
		// The value is written whether or not automatic cycle time calculation is on for the
		// connection.
		run(new SetCycleTimeValueConnectionCommand(connection, value), monitor);
	}

	public static void setConnectionLocalPortCommand(ModbusConfiguration config, Connection connection, int port) {
		// Port, IP and timeout wrappers take no monitor and run with null.
		run(new SetConnectionLocalPortCommand(connection, port), null);
	}

	public static void setConnectionPartnerIPAddressCommand(ModbusConfiguration config, Connection connection, String ip) {
		run(new SetConnectionPartnerIPAddressCommand(connection, ip), null);
	}

	public static void setConnectionPartnerPortCommand(ModbusConfiguration config, Connection connection, int port) {
		run(new SetConnectionPartnerPortCommand(connection, port), null);
	}

	public static void setConnectionTimeOutEnabledCommand(ModbusConfiguration config, Connection connection,
			boolean enabled) {
		run(new SetConnectionTimeOutEnabledCommand(connection, enabled), null);
	}

	public static void setConnectionTimeoutValueCommand(ModbusConfiguration config, Connection connection, int value) {
		// Only the value is written; whether the timeout is used depends on the enabled flag set
		// separately.
		run(new SetConnectionTimeoutValueCommand(connection, value), null);
	}

	public static void setDataAccessAddressCommand(ModbusConfiguration config, Connection connection,
			ModbusDataAccess dataAccess, int address, IProgressMonitor monitor) {
		// dataAccess is one of the connection's data access blocks; the command gets both the
		// connection and the block.
		run(new SetDataAccessAddressCommand(connection, dataAccess, address), monitor);
	}

	public static void setDataAccessLengthCommand(ModbusConfiguration config, Connection connection,
			ModbusDataAccess dataAccess, int length, IProgressMonitor monitor) {
		run(new SetDataAccessLengthCommand(connection, dataAccess, length), monitor);
	}

	public static void setFunctionCodeCommand(ModbusConfiguration config, ModbusConnection connection,
			ModbusFunctionCodes code, IProgressMonitor monitor) {
		// Takes a ModbusConnection, not any Connection; raw connections have no function code
		// here.
		run(new SetFunctionCodeCommand(connection, code), monitor);
	}

	public static void setModbusClientMultipleFramesBurstRequestCommand(ModbusConfiguration config,
			ModbusConnection connection, boolean enabled) {
		run(new SetModbusClientMultipleFramesBurstRequestCommand(connection, enabled), null);
	}

	public static void setModbusConnectionKeepAliveEnabledCommand(ModbusConfiguration config,
			ModbusConnection connection, boolean enabled) {
		// Enabling keep-alive does not set its timeout or interval; those have their own wrappers.
		run(new SetModbusConnectionKeepAliveEnabledCommand(connection, enabled), null);
	}

	public static void setModbusConnectionKeepAliveIntervalCommand(ModbusConfiguration config,
			ModbusConnection connection, int interval) {
		run(new SetModbusConnectionKeepAliveIntervalCommand(connection, interval), null);
	}

	public static void setModbusConnectionKeepAliveTimeOutCommand(ModbusConfiguration config,
			ModbusConnection connection, int timeout) {
		run(new SetModbusConnectionKeepAliveTimeOutCommand(connection, timeout), null);
	}

	public static void setModbusConnectionUnitIDCommand(ModbusConfiguration config, ModbusConnection connection,
			int unitID) {
		// The unit ID is passed on unchanged; no range check happens here.
		run(new SetModbusConnectionUnitIDCommand(connection, unitID), null);
	}

	public static void setModbusServerRangeAddressCommand(ModbusConfiguration config, ModbusServerRange range,
			Object viewer, int address, IProgressMonitor monitor) {
		// The range command gets the configuration as well as the range; the viewer argument is
		// not passed to it.
		run(new SetModbusServerRangeAddressCommand(config, range, address), monitor);
	}

	public static void setModbusServerRangeLengthCommand(ModbusConfiguration config, ModbusServerRange range,
			Object viewer, int length, IProgressMonitor monitor) {
		// Same shape as the address wrapper: configuration, range and the new length.
		run(new SetModbusServerRangeLengthCommand(config, range, length), monitor);
	}

	public static void setModbusServerUpdateRateValueCommand(ModbusConfiguration config, Object viewer,
			ModbusServerTable table, int value, IProgressMonitor monitor) {
		// Writes the update rate on the server table; the auto flag is set separately by
		// setServerAutoUpdateRateCommand.
		run(new SetModbusServerUpdateRateValueCommand(table, value), monitor);
	}

	public static void setServerAutoUpdateRateCommand(ModbusConfiguration config, Object viewer,
			ModbusServerTable table, boolean enabled, IProgressMonitor monitor) {
		run(new SetServerAutoUpdateRateCommand(table, enabled), monitor);
	}

	public static void setRawBroadcastReceptionEnabledCommand(ModbusConfiguration config, RawConnection connection,
			boolean enabled, IProgressMonitor monitor) {
		// Raw wrappers take a RawConnection, so they serve both TCP and UDP raw connections.
		run(new SetRawBroadcastReceptionEnabledCommand(connection, enabled), monitor);
	}

	public static void setRawReceiveInSequenceEnabledCommand(ModbusConfiguration config, RawConnection connection,
			boolean enabled, IProgressMonitor monitor) {
		run(new SetRawReceiveInSequenceEnabledCommand(connection, enabled), monitor);
	}

	public static void setRawSendOnlyIfModifiedEnabledCommand(ModbusConfiguration config, RawConnection connection,
			boolean enabled, IProgressMonitor monitor) {
		run(new SetRawSendOnlyIfModifiedEnabledCommand(connection, enabled), monitor);
	}

	/** No command class sets this flag, so the edit runs here in its own transaction. */
	public static void setRawTCPAllowReceiveShortEnabledCommand(ModbusConfiguration config,
			final TCPConnection connection, final boolean enabled, IProgressMonitor monitor) {
		// An anonymous command stands in for a dedicated class: it runs in the editing domain that
		// owns connection, with a label and a null list of affected files.
		run(new AbstractTransactionalCommand(ModbusUtils.getTransactionalEditingDomain(connection),
				"SetRawTCPAllowReceiveShortEnabledCommand", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor m, IAdaptable info) {
				// The change is made inside the transaction the editing domain opens for the
				// command, which is where EMF transactional writes are allowed.
				connection.setAllowReceiveShort(enabled);
				// Always reports OK, so run never throws for this edit unless executing the
				// command itself fails.
				return CommandResult.newOKCommandResult();
			}
		}, monitor);
	}

	public static void setRawTCPEnableServerRoleCommand(ModbusConfiguration config, TCPConnection connection,
			boolean isServerRole) {
		// No monitor parameter; the role switch runs with null.
		run(new SetRawTCPEnableServerRoleCommand(connection, isServerRole), null);
	}

	public static void setRawTransmissionTypeCommand(ModbusConfiguration config, RawConnection connection,
			RawCommunicationTypes type, IProgressMonitor monitor) {
		// The transmission type value is passed on as given.
		run(new SetRawTransmissionTypeCommand(connection, type), monitor);
	}

	public static void setUDPLoopbackReceptionEnabledCommand(ModbusConfiguration config, UDPConnection connection,
			boolean enabled, IProgressMonitor monitor) {
		run(new SetUDPLoopbackReceptionEnabledCommand(connection, enabled), monitor);
	}

	public static void setUDPMulticastDestinationIPCommand(ModbusConfiguration config, UDPConnection connection,
			String ip, IProgressMonitor monitor) {
		// Each UDP multicast setting is a separate command; the multicast enabled flag is not
		// changed by the IP setters.
		run(new SetUDPMulticastDestinationIPCommand(connection, ip), monitor);
	}

	public static void setUDPMulticastGroupIPCommand(ModbusConfiguration config, UDPConnection connection,
			String ip, IProgressMonitor monitor) {
		run(new SetUDPMulticastGroupIPCommand(connection, ip), monitor);
	}

	public static void setUDPMulticastReceptionEnabledCommand(ModbusConfiguration config, UDPConnection connection,
			boolean enabled, IProgressMonitor monitor) {
		run(new SetUDPMulticastReceptionEnabledCommand(connection, enabled), monitor);
	}

	public static void setUDPMulticastSourceIPCommand(ModbusConfiguration config, UDPConnection connection,
			String ip, IProgressMonitor monitor) {
		run(new SetUDPMulticastSourceIPCommand(connection, ip), monitor);
	}

	/**
	 * The TTL is a short, passed unchanged to the command.
	 */
	public static void setUDPTimeToLiveCommand(ModbusConfiguration config, UDPConnection connection, short ttl,
			IProgressMonitor monitor) {
		// Last of the wrappers; like every one of them it executes immediately rather than
		// returning the command.
		run(new SetUDPTimeToLiveCommand(connection, ttl), monitor);
	}
}
