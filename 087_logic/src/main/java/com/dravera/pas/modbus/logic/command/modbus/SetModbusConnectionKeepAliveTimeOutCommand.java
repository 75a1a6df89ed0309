/*
 * Writes a keep-alive timeout captured at construction onto a ModbusConnection, inside a
 * transaction on that connection's editing domain, and leaves the keep-alive flag and interval
 * untouched.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetModbusConnectionKeepAliveTimeOutCommand extends AbstractTransactionalCommand {


	private final ModbusConnection connection;
	private final int timeout;


	public SetModbusConnectionKeepAliveTimeOutCommand(final ModbusConnection connection, int timeout) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetKeepAliveTimeOutCommand",
				null);
		this.connection = connection;
		this.timeout=timeout;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// Any int, including zero or a negative value, reaches the model unchanged, and no
		// comparison against the interval is made.
		connection.setKeepAliveTimeout(timeout);
		
		return CommandResult.newOKCommandResult();
	}

}
