package com.dravera.pas.modbus.logic.command.raw;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.RawConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set "receive in sequence enabled" attribute of a given raw
 * connection.
 * 
 */
public class SetRawReceiveInSequenceEnabledCommand extends AbstractTransactionalCommand {

	private final RawConnection connection;
	private final boolean receiveInSequenceEnabled;

	/**
	 * Creates a command to set the "receive in sequence enabled" flag.
	 * 
	 * @param connection
	 *            The raw connection.
	 * @param receiveInSequenceEnabled
	 *            The new flag.
	 */
	public SetRawReceiveInSequenceEnabledCommand(RawConnection connection, boolean receiveInSequenceEnabled) {
		// Runs within the transaction of the connection's editing domain; the null list declares
		// no affected files.
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetRawReceiveInSequenceEnabledCommand", null);
		this.connection = connection;
		this.receiveInSequenceEnabled = receiveInSequenceEnabled;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Only this flag changes; no other reception option is adjusted.
		// SetRawTransmissionTypeCommand overwrites it with its own default whenever the type
		// changes.
		connection.setReceiveInSequence(receiveInSequenceEnabled);
		return CommandResult.newOKCommandResult();
	}

}
