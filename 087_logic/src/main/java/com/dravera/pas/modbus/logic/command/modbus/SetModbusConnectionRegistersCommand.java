/*
 * Resizes a client connection's datatype arrays to match its transmission and reception data
 * accesses and drops registers that fall outside the new ranges. doExecuteWithResult takes the two
 * data accesses either from a ModbusConnection's client settings or directly from a RawConnection
 * and passes each one to updateRegisters. When both accesses exist, it finishes with
 * setConnectionArraySize. Server-mode connections are left unchanged, an unsupported connection
 * type is only logged, and every path returns an OK result.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetModbusConnectionRegistersCommand extends AbstractTransactionalCommand {
	private final Connection conn;
	/**
	 * Passed as transaction options when the command is built, and the single entry is shared by
	 * all instances.
	 */
	private static Map<String, Boolean> transactionOptionsMap = Collections.singletonMap(
			"silent", Boolean.TRUE);

	public static org.apache.log4j.Logger getLogger() {
		return PlatformCorePlugin.getLogger(SetModbusConnectionRegistersCommand.class);
	}

	/**
	 * The editing domain comes from the configuration, not from the connection being changed.
	 */
	public SetModbusConnectionRegistersCommand(ModbusConfiguration configuration, Connection conn) {
		super(ModbusUtils.getTransactionalEditingDomain(configuration), "Set Modbus Registers",
				transactionOptionsMap, null);
		this.conn = conn;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// Nothing to update for server connections
		if (conn instanceof ModbusConnection && ((ModbusConnection) conn).isServerMode()) {
			return CommandResult.newOKCommandResult();
		}

		// A ModbusConnection whose client settings are null skips this branch and is handled by
		// the checks below.
		if (conn instanceof ModbusConnection && ((ModbusConnection) conn).getModbusClientSettings() != null) {
			final ModbusDataAccess transmissionDataAccess = ((ModbusConnection) conn).getModbusClientSettings()
					.getTransmissionDataAccess();
			if (transmissionDataAccess != null) {
				// Each direction is resized on its own first. When both directions exist, the
				// connection array it also sets is then overwritten by setConnectionArraySize with the
				// combined size.
				updateRegisters(transmissionDataAccess);
			}
			
			final ModbusDataAccess receptionDataAccess = ((ModbusConnection) conn).getModbusClientSettings()
					.getReceptionDataAccess();
			if (receptionDataAccess != null) {
				updateRegisters(receptionDataAccess);
			}
			if (transmissionDataAccess != null && receptionDataAccess != null) {
				setConnectionArraySize(transmissionDataAccess, receptionDataAccess);
			}
		} else if (conn instanceof RawConnection) {

			final ModbusDataAccess transmissionDataAccess = ((RawConnection) conn).getTransmissionDataAccess();
			if (transmissionDataAccess != null) {
				updateRegisters(transmissionDataAccess);
			}

			final ModbusDataAccess receptionDataAccess = ((RawConnection) conn).getReceptionDataAccess();
			if (receptionDataAccess != null) {
				updateRegisters(receptionDataAccess);
			}
			if (transmissionDataAccess != null && receptionDataAccess != null) {
				setConnectionArraySize(transmissionDataAccess, receptionDataAccess);
			}
		} else {
			// The logged exception carries no message, so only the trace line names the problem,
			// and the command still ends with an OK result.
			ExceptionLogger.logException(new RuntimeException());
			getLogger().trace("Connection type not supported");
		}
		

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Takes the start address from whichever directions have a nonzero length, using the lower
	 * address when both do and 0 when neither does, while the length is always the sum of the two.
	 * Example: transmission at 100 with length 4 and reception at 40 with length 10 give start 40
	 * and length 14. Transmission length 0 with reception at 40 and length 10 gives start 40 and
	 * length 10.
	 */
	private void setConnectionArraySize(ModbusDataAccess transmissionDataAccess, ModbusDataAccess receptionDataAccess) {
		int start = 0;
		if (transmissionDataAccess.getLength() == 0 && receptionDataAccess.getLength() != 0) {
			start = receptionDataAccess.getAddress();
		} else if (transmissionDataAccess.getLength() != 0 && receptionDataAccess.getLength() == 0) {
			start = transmissionDataAccess.getAddress();
		} else if (transmissionDataAccess.getLength() != 0 && receptionDataAccess.getLength() != 0) {
			start = Math.min(transmissionDataAccess.getAddress(), receptionDataAccess.getAddress());
		}
		final int length = transmissionDataAccess.getLength() + receptionDataAccess.getLength();
		ModbusUtils.setArraySize((IfaceDataTypeArray) conn.getDatatype(), start, length);

	}

	/**
	 * Sizes both this direction's own array and the connection's array to the data access's
	 * address and length. It then drops the connection's registers of the same direction whose
	 * address lies outside that range.
	 */
	private void updateRegisters(ModbusDataAccess dataAccess) {
		final int start = dataAccess.getAddress();
		final int length = dataAccess.getLength();

		ModbusUtils.setArraySize((IfaceDataTypeArray) dataAccess.getDatatype(), start, length);
		// With both directions present this size is only temporary while the command runs, because
		// setConnectionArraySize replaces it afterwards.
		ModbusUtils.setArraySize((IfaceDataTypeArray) conn.getDatatype(), start, length);

		// Registers are collected first and removed after the loop, because removing them from the
		// list while iterating it would break the iteration.
		final List<ModbusRegister> registersToRemove = new ArrayList<ModbusRegister>();

		for (final ModbusRegister register : conn.getModbusRegisters()) {
			if (register.isInput() == dataAccess.isInput()
					&& !ModbusModelUtils.isInRange(register.getAddress(), dataAccess)) {
				registersToRemove.add(register);
				// Each register's extensions are removed while the register is still in the
				// connection's list.
				ModbusUtils.removeExtensions(register);
			}
		}
		conn.getModbusRegisters().removeAll(registersToRemove);

		if (dataAccess instanceof ModbusDataAccessProducer && length == 0) {
			((ModbusDataAccessProducer) dataAccess).setValidBit(null);
		}

	}

}
