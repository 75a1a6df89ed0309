package com.dravera.pas.modbus.logic.command.raw;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.RawConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set "send only if modified enabled" attribute of a given raw
 * connection.
 * 
 */
public class SetRawSendOnlyIfModifiedEnabledCommand extends AbstractTransactionalCommand {

	private final RawConnection connection;
	private final boolean sendOnlyIfModifiedEnabled;

	/**
	 * Creates a command to set the "send only if modified" flag.
	 * 
	 * @param connection
	 *            The raw connection.
	 * @param sendOnlyIfModifiedEnabled
	 *            The new flag.
	 */
	public SetRawSendOnlyIfModifiedEnabledCommand(RawConnection connection, boolean sendOnlyIfModifiedEnabled) {
		// Runs within the transaction of the connection's editing domain; the null list declares
		// no affected files.
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetRawSendOnlyIfModifiedEnabledCommand", null);
		this.connection = connection;
		this.sendOnlyIfModifiedEnabled = sendOnlyIfModifiedEnabled;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Only this flag changes. SetRawTransmissionTypeCommand resets it to false for reception
		// and transmission-reception types.
		connection.setSendOnlyIfModified(sendOnlyIfModifiedEnabled);
		return CommandResult.newOKCommandResult();
	}

}
