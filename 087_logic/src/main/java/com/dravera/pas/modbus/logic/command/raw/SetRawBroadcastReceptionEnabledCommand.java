package com.dravera.pas.modbus.logic.command.raw;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set "broadcast reception enabled" attribute of a given raw
 * connection.
 * 
 */
public class SetRawBroadcastReceptionEnabledCommand extends AbstractTransactionalCommand {

	private final RawConnection connection;
	private final boolean broadcastReceptionEnabled;

	/**
	 * Creates a command to set the "broadcast reception enabled" flag.
	 * @param connection
	 *            The raw connection.
	 * @param broadcastReceptionEnabled
	 *            The new flag.
	 */
	public SetRawBroadcastReceptionEnabledCommand(RawConnection connection, boolean broadcastReceptionEnabled) {
		// All changes run inside the transaction of the editing domain that owns the connection.
		super(ModbusUtils.getTransactionalEditingDomain(connection), "SetRawBroadcastReceptionEnabledCommand", null);
		this.connection = connection;
		this.broadcastReceptionEnabled = broadcastReceptionEnabled;
	}

	/**
	 * The flag is written first. Only enabling clears multicast and loopback reception; disabling
	 * leaves those flags as they were.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Enabling broadcast reception disables multicast and loopback reception.
		connection.setBroadcastReceptionEnabled(broadcastReceptionEnabled);
		if (broadcastReceptionEnabled) {
			connection.setMulticastReceptionEnabled(false);
			connection.setLoopbackReceptionEnabled(false);
			// The communication type must be non-null here. Only transmission connections get
			// their partner IP reset; other types keep their configured partner.
			if(connection.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION)) {
				connection.setPartnerIP("0.0.0.0");
			}
		}
		return CommandResult.newOKCommandResult();
	}

}
