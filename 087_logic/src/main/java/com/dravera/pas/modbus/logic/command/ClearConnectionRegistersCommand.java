/*
 * Empties a connection's register list and, for Modbus and raw connections, resets the reception
 * and transmission data accesses to address 0, length 0 and no sub variables. All of this runs as
 * one transactional EMF command. The editing domain is taken from the connection when the command
 * is built, and execution changes the model through that domain. Reception accesses also lose
 * their valid bit, while transmission accesses keep theirs.
 */
package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.RawConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command for removing the registers of a Modbus connection that can be Raw TCP, Raw UDP or Modbus TCP
 * 
 *
 */
public class ClearConnectionRegistersCommand extends AbstractTransactionalCommand {
	
	/**
	 * Connection to reset, fixed at construction and read only by doExecuteWithResult.
	 */
	private Connection connection;
	
	/**
	 * Constructor
	 * 
	 * @param modbusConn The connection whose registers are to be removed
	 */
	public ClearConnectionRegistersCommand( Connection modbusConn) {
		// The transactional domain is looked up from the connection itself, so it comes from the
		// model the connection belongs to when the command is created.
		super( ModbusUtils.getTransactionalEditingDomain(modbusConn) , "ClearConnectionRegistersCommand", null );
		this.connection = modbusConn;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Registers are cleared for every connection type first, including types that are neither
		// Modbus nor raw; those other types get no further reset.
		connection.getModbusRegisters().clear();
		// If it is a modbus connection then clear all data accesses
		if (connection instanceof ModbusConnection) {
			ModbusConnection modbusConn = (ModbusConnection) connection;
			// Data accesses are optional: a missing one is skipped, not created. The reception
			// side also has its valid bit set to null, which the transmission side below does not.
			if (modbusConn.getModbusClientSettings().getReceptionDataAccess() != null) {
				modbusConn.getModbusClientSettings().getReceptionDataAccess().setValidBit(null);
				modbusConn.getModbusClientSettings().getReceptionDataAccess().setAddress(0);
				modbusConn.getModbusClientSettings().getReceptionDataAccess().setLength(0);
				modbusConn.getModbusClientSettings().getReceptionDataAccess().getSubVariables().clear();
			}
			// Transmission access is reset the same way, minus the valid bit, so any valid bit it
			// holds survives.
			if (modbusConn.getModbusClientSettings().getTransmissionDataAccess() != null) {
				modbusConn.getModbusClientSettings().getTransmissionDataAccess().setAddress(0);
				modbusConn.getModbusClientSettings().getTransmissionDataAccess().setLength(0);
				modbusConn.getModbusClientSettings().getTransmissionDataAccess().getSubVariables().clear();
			}
		} else if (connection instanceof RawConnection) {
			// Raw connections hold their data accesses directly instead of inside client settings,
			// but get the same reset as the Modbus branch.
			RawConnection rawConn = (RawConnection)connection;
			rawConn.getModbusRegisters().clear();
			if (rawConn.getReceptionDataAccess() != null) {
				rawConn.getReceptionDataAccess().setValidBit(null);
				rawConn.getReceptionDataAccess().setAddress(0);
				rawConn.getReceptionDataAccess().setLength(0);
				rawConn.getReceptionDataAccess().getSubVariables().clear();
			}
			if (rawConn.getTransmissionDataAccess() != null) {
				rawConn.getTransmissionDataAccess().setAddress(0);
				rawConn.getTransmissionDataAccess().setLength(0);
				rawConn.getTransmissionDataAccess().getSubVariables().clear();
			}
		}
		// Always reports success; no branch here produces an error result.
		return CommandResult.newOKCommandResult();
	}

}
