/*
 * Writes a connection's cycle time inside a transaction on that connection's editing domain,
 * storing the integer exactly as passed with no range check or unit conversion.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetCycleTimeValueConnectionCommand extends AbstractTransactionalCommand {
	private Connection connection;
	/**
	 * Captured at construction and written unchanged each time the command executes.
	 */
	private int value;

	public SetCycleTimeValueConnectionCommand(Connection connection, int value) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetAutoCycleTimeConnectionCommand", null);
		this.connection = connection;
		this.value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		connection.setConnectionCycleTime(value);
		return CommandResult.newOKCommandResult();
	}

}
