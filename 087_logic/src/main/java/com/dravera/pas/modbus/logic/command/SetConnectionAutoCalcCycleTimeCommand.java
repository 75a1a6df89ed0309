/*
 * Wraps a single change of a connection's automatic cycle time calculation flag in a transactional
 * command. The change is made inside the connection's editing domain rather than directly on the
 * model.
 */
package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetConnectionAutoCalcCycleTimeCommand extends AbstractTransactionalCommand {

	private Connection connection;
	private boolean enabled;

	/**
	 * The editing domain is looked up from the connection when the command is built, not when it
	 * runs.
	 */
	public SetConnectionAutoCalcCycleTimeCommand(Connection connection, boolean enabled) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetConnectionAutoCalcCommand", null);
		this.connection = connection;
		this.enabled = enabled;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Writes the flag given at construction; nothing else on the connection is touched and the
		// result is always OK.
		connection.setAutoCalcCycleTimeEnabled(enabled);
		return CommandResult.newOKCommandResult();
	}

}
