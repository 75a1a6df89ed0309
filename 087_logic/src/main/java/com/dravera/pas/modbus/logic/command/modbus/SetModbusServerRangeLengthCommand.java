/*
 * Changes the length of one Modbus server range inside a transaction on the registry-held
 * workspace editing domain. It writes only when the new length differs from the current one. Like
 * the start-address command, it leaves the array size and the register list alone.
 * UpdateServerTableRangeCommand later recomputes both from the range's current start and length.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetModbusServerRangeLengthCommand extends AbstractTransactionalCommand {
	private ModbusConfiguration modbusConfig;
	private int length;
	private ModbusServerRange range;

	/**
	 * The logger is fetched from the platform plugin on every call rather than cached in a field.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SetModbusServerRangeLengthCommand.class);
	}

	public SetModbusServerRangeLengthCommand(ModbusConfiguration configuration,ModbusServerRange range, int length) {
		super(TransactionalEditingDomain.Registry.INSTANCE
				.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID), "Update Server Table Range",
				null);
		modbusConfig = configuration;
		this.range = range;
		this.length = length;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Skipping an equal length avoids a needless model write. A length of 0 is stored as
		// given, and UpdateServerTableRangeCommand then removes the valid bit of such a range if
		// it is a producer.
		if(range.getLength() != length) {
			range.setLength(length);
		}
		return CommandResult.newOKCommandResult();
	}

}
