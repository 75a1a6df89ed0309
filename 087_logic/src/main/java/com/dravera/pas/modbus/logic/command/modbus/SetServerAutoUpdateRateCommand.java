/*
 * Switches automatic update-rate handling of a Modbus server table on or off inside a transaction
 * on the editing domain that ModbusUtils obtains from the table.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusServerTable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetServerAutoUpdateRateCommand extends AbstractTransactionalCommand {
	private ModbusServerTable serverTable;
	private boolean enabled;

	public SetServerAutoUpdateRateCommand(ModbusServerTable serverTable, boolean enabled) {
		super(ModbusUtils.getTransactionalEditingDomain(serverTable), "SetServerAutoUpdateRateCommand", null);
		this.serverTable = serverTable;
		this.enabled = enabled;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Only the flag is set, and the command does not touch the table's update-rate value
		// itself. Execution always reports OK.
		serverTable.setAutoUpdateRateEnabled(enabled);
		return CommandResult.newOKCommandResult();
	}

}
