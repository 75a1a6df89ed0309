/*
 * Sets the unit ID of a Modbus connection inside a transaction on the editing domain that
 * ModbusUtils resolves from that same connection.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the unit ID of a {@link ModbusConnection} 
 */
public class SetModbusConnectionUnitIDCommand extends AbstractTransactionalCommand {

	private final ModbusConnection connection;
	private final int unitID;

	public SetModbusConnectionUnitIDCommand(ModbusConnection connection, int unitID) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "Add Modbus TCP UDP Connection", null);
		this.connection = connection;
		this.unitID = unitID;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The value is stored without any range check, so zero, negative or out-of-protocol IDs
		// reach the model unchanged. Execution always reports OK.
		connection.setUnitID(unitID);
		return CommandResult.newOKCommandResult();
	}

}
