/*
 * Changes the start register of one Modbus server range inside a transaction on the workspace
 * editing domain. That domain is looked up by ID in the global registry rather than derived from
 * the range. The configuration handed in is kept, but execution works only on the range and the
 * address.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the start address of a range of Modbus server
 */
public class SetModbusServerRangeAddressCommand extends AbstractTransactionalCommand {
	private final ModbusConfiguration modbusConfig;
	private ModbusServerRange range;
	private final int address;

	public SetModbusServerRangeAddressCommand(ModbusConfiguration configuration, ModbusServerRange range, int address) {
		// The domain is fetched once, when the command is constructed, not when it runs.
		super(TransactionalEditingDomain.Registry.INSTANCE
				.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID), "Update Server Table Range",
				null);
		modbusConfig = configuration;
		this.range = range;
		this.address = address;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The setter is called only when the address differs, so re-applying the current start
		// leaves the model untouched. Changing the start neither resizes the range's array
		// datatype nor drops registers outside the new bounds. UpdateServerTableRangeCommand
		// performs that step.
		if(range.getStartRegister() != address) {
			range.setStartRegister(address);
		}
		return CommandResult.newOKCommandResult();
	}

}
