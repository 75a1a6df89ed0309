/*
 * Stores a new update-rate value on a Modbus server table inside a transaction on the editing
 * domain that ModbusUtils derives from that table.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusServerTable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the update rate value of the associated {@link ModbusServerTable}
 */
public class SetModbusServerUpdateRateValueCommand extends AbstractTransactionalCommand {

	private ModbusServerTable modbusServerTable;
	private int value;

	public SetModbusServerUpdateRateValueCommand(ModbusServerTable modbusServerTable, int value) {
		super(ModbusUtils.getTransactionalEditingDomain(modbusServerTable), "SetModbusServerUpdateRateValueCommand",
				null);
		this.modbusServerTable = modbusServerTable;
		this.value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Unlike the range commands, this one writes without comparing against the current value
		// and without bounds checks. Zero or negative rates therefore pass straight into the
		// model, and execution always reports OK.
		modbusServerTable.setUpdateRateValue(value);
		return CommandResult.newOKCommandResult();
	}
}
