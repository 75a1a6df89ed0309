/*
 * Sets the cycle offset of a raw connection as one undoable step inside a transaction. The offset
 * is stored exactly as given, with no range check, so negative values pass through.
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

public class SetRawCycleOffsetCommand extends AbstractTransactionalCommand {

	private RawConnection dataAccess;
	private final int cycleOffset;

	/**
	 * The editing domain comes from conn, but the setter runs on dataAccess, so both are expected
	 * to live in that domain.
	 */
	public SetRawCycleOffsetCommand(Connection conn, RawConnection dataAccess, int cycleOffset) {
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Set Raw Cycle Offset", null);
		this.dataAccess = dataAccess;
		this.cycleOffset = cycleOffset;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		dataAccess.setCycleOffset(this.cycleOffset);
		return CommandResult.newOKCommandResult();
	}
}
