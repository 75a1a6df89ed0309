package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the Connection timeout value
 *
 */
public class SetConnectionTimeoutValueCommand extends AbstractTransactionalCommand {

	private final Connection connection;
	private final int value;
	
	/**
	 * Creates a command to set the timeout value of a connection.
	 *
	 * @param connection the connection to be given the timeout value
	 * @param value the timeout value to be  set
	 */
	public SetConnectionTimeoutValueCommand(Connection connection, int value) {
		// The editing domain comes from the connection itself, so the value change is recorded and
		// can be undone in that domain.
		super(ModbusUtils.getTransactionalEditingDomain(connection), "Add Modbus TCP UDP Connection",
				null);
		this.connection = connection;
		this.value = value;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand
	 * #doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// The value is stored as given; zero and negative values are not rejected here.
		connection.setTimeoutValue(value);
		return CommandResult.newOKCommandResult();
	}

}
