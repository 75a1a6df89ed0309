/*
 * Brings all six register ranges of a configuration's server table back in line with their start
 * and length. It does this by running one UpdateServerTableRangeCommand per range, directly from
 * inside its own execution. The order is fixed: read 0x, write 0x, read 1x, read 3x, read 4x, then
 * write 4x. A failure in one range is logged and the remaining ranges still run. The outer command
 * therefore reports OK even when some ranges were not updated.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to update the range model of a server
 */
public class UpdateServerTableCommand extends AbstractTransactionalCommand {
	private final ModbusConfiguration modbusConfiguration;

	public UpdateServerTableCommand(ModbusConfiguration configuration) {
		super(TransactionalEditingDomain.Registry.INSTANCE
				.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID), "Update Server Table Range",
				null);
		this.modbusConfiguration = configuration;
	}

	/**
	 * Update the {@link ModbusServerRange}
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// All six commands are built before any of them runs. Each captures its mapping range from
		// the server table in its constructor, so a missing server table fails here, before any
		// update happens.
		UpdateServerTableRangeCommand updateReadOx = new UpdateServerTableRangeCommand(modbusConfiguration,
				ModbusRegisterRanges.READ0X);

		UpdateServerTableRangeCommand updateWriteOx = new UpdateServerTableRangeCommand(modbusConfiguration,
				ModbusRegisterRanges.WRITE0X);

		UpdateServerTableRangeCommand updateRead1x = new UpdateServerTableRangeCommand(modbusConfiguration,
				ModbusRegisterRanges.READ1X);

		UpdateServerTableRangeCommand updateRead3x = new UpdateServerTableRangeCommand(modbusConfiguration,
				ModbusRegisterRanges.READ3X);

		UpdateServerTableRangeCommand updateRead4x = new UpdateServerTableRangeCommand(modbusConfiguration,
				ModbusRegisterRanges.READ4X);

		UpdateServerTableRangeCommand updateWrite4x = new UpdateServerTableRangeCommand(modbusConfiguration,
				ModbusRegisterRanges.WRITE4X);

		try {
			// Each nested execute gets a fresh NullProgressMonitor and no info object. Progress
			// and cancellation on the outer monitor therefore never reach the per-range work.
			updateReadOx.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Catching around each call keeps one failing range from stopping the others. Only
			// ExecutionException is caught, so a runtime exception from a range update still
			// propagates and skips every range after it.
			ExceptionLogger.logException(e);
		}
		try {
			updateWriteOx.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		try {
			updateRead1x.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		try {
			updateRead3x.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		try {
			updateRead4x.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		try {
			updateWrite4x.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		// OK is returned no matter how many nested executions failed. Callers learn of failures
		// only through the log.
		return CommandResult.newOKCommandResult();
	}

}
