/*
 * Creates a fresh ModbusClientSettings with its reception data access length set to 1 and attaches
 * it to a connection, inside a transaction on that connection's editing domain. The connection
 * passed in must be a ModbusConnection because execution casts it, and any client settings it
 * already held are replaced.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class AddClientSettingsCommand extends AbstractTransactionalCommand {
	private Connection conn;

	public AddClientSettingsCommand(Connection conn) {
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Add Modbus TCP UDP Connection", null);
	
		this.conn = conn;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		ModbusClientSettings modbusClientSettings = ModbusFactory.eINSTANCE.createModbusClientSettings();
		// Relies on the newly made settings already carrying a reception data access object, since
		// the length is written on it directly.
		modbusClientSettings.getReceptionDataAccess().setLength(1);
		((ModbusConnection)conn).setModbusClientSettings(modbusClientSettings);
		return CommandResult.newOKCommandResult();
	}

}
