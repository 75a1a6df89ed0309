/*
 * Switches a ModbusConnection's combined-request flag on or off inside a transaction on that
 * connection's editing domain. SetFunctionCodeCommand forces the same flag back to false, so
 * changing the function code after this command undoes its setting.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetModbusClientMultipleFramesBurstRequestCommand extends AbstractTransactionalCommand {


	private final ModbusConnection connection;
	private final boolean enabled;

	public SetModbusClientMultipleFramesBurstRequestCommand(final ModbusConnection connection, boolean enabled) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "Add Modbus TCP UDP Connection",
				null);
		this.connection = connection;
		this.enabled=enabled;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		
		// Stores the flag as given, whether or not the connection already holds that value.
		connection.setDataBlockingCombinedRequests(enabled);		
		
		return CommandResult.newOKCommandResult();
	}

}
