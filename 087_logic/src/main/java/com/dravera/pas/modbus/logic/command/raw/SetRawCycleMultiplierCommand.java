/*
 * Sets the cycle multiplier of a raw connection as one undoable step inside a transaction. The
 * value is stored exactly as given, so zero or negative multipliers are not rejected here.
 */
package com.dravera.pas.modbus.logic.command.raw;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.RawConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetRawCycleMultiplierCommand extends AbstractTransactionalCommand {

	private RawConnection dataAccess;
	private final int cycleMultiplier;

	/**
	 * The transaction is opened on the editing domain found from conn, while the write goes to
	 * dataAccess, so dataAccess is expected to belong to that same domain.
	 */
	public SetRawCycleMultiplierCommand(Connection conn, RawConnection dataAccess, int cycleMultiplier) {
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Set Raw Cycle Multiplier", null);
		this.dataAccess = dataAccess;
		this.cycleMultiplier = cycleMultiplier;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		dataAccess.setCycleMultiplier(this.cycleMultiplier);
		return CommandResult.newOKCommandResult();
	}
}
