/*
 * Responds to a Modbus server table update for a configuration by building and running an
 * UpdateServerTableCommand for it at once.
 */
package com.dravera.pas.modbus.logic.listener;

import com.dravera.pas.modbus.logic.command.modbus.UpdateServerTableCommand;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.controller.IModbusServerTableListener;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ModbusServerTableListener implements IModbusServerTableListener{

	@Override
	public void modbusServerTableUpdated(ModbusConfiguration configuration) {
		final UpdateServerTableCommand command = new UpdateServerTableCommand(configuration);
		
		try {
			// Runs without progress reporting; an execution failure is logged and not passed on.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

	}

}
