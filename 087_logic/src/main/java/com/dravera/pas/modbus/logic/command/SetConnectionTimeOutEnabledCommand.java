package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the usage of the Connection timeout
 *
 */
public class SetConnectionTimeOutEnabledCommand extends AbstractTransactionalCommand {

	private final Connection connection;
	private final boolean enabled;

	/**
	 * Creates a command to set the timeout Enabled 
	 * 
	 * to a connection.
	 *
	 * @param connection the connection whose timeout usage is set
	 * @param enabled flag to indicate if timeout is enabled or not
	 */
	public SetConnectionTimeOutEnabledCommand(Connection connection, boolean enabled) {
		// The editing domain comes from the connection itself, so the flag change is recorded and
		// can be undone in that domain.
		super(ModbusUtils.getTransactionalEditingDomain(connection), "Add Modbus TCP UDP Connection",
				null);
		this.connection = connection;
		this.enabled = enabled;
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

		// Only the enabled flag changes; the stored timeout value stays as it is whether timeout
		// is switched on or off.
		connection.setTimeoutEnabled(enabled);
		return CommandResult.newOKCommandResult();
	}

}
