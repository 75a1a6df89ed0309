/*
 * Sets a ModbusConnection's keep-alive flag to a value fixed at construction, as one transactional
 * command on that connection's editing domain.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetModbusConnectionKeepAliveEnabledCommand extends AbstractTransactionalCommand {


	private final ModbusConnection connection;
	private final boolean enabled;

	public SetModbusConnectionKeepAliveEnabledCommand(final ModbusConnection connection, boolean enabled) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetKeepAliveEnabledCommand",
				null);
		this.connection = connection;
		this.enabled=enabled;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Executing again writes the same captured value, and nothing here checks it against the
		// interval or timeout settings.
		connection.setKeepAliveEnabled(enabled);
		return CommandResult.newOKCommandResult();
	}

}
