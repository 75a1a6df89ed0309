/*
 * Writes a keep-alive interval captured at construction onto a ModbusConnection, inside a
 * transaction on that connection's editing domain. The integer is stored unchanged, with no range
 * check and no link enforced to the keep-alive flag or timeout.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetModbusConnectionKeepAliveIntervalCommand extends AbstractTransactionalCommand {


	private final ModbusConnection connection;
	private final int interval;

	public SetModbusConnectionKeepAliveIntervalCommand(final ModbusConnection connection, int interval) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "Add Modbus TCP UDP Connection",
				null);
		this.connection = connection;
		this.interval=interval;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// Any int, including zero or a negative value, is passed straight to the model.
		connection.setKeepAliveInterval(interval);
		
		return CommandResult.newOKCommandResult();
	}

}
