/*
 * Builds a client-mode ModbusConnection named from the configuration and the default client name,
 * fills in fixed defaults and an empty array datatype, attaches client settings through
 * AddClientSettingsCommand, chooses the array element type, and then adds the connection to the
 * configuration through AddConnectionCommand. Both inner commands are executed directly from
 * within this command's own execution. If the settings step fails, the failure is only logged and
 * the connection is still added. If the add step fails, the failure is logged and returned as an
 * error result.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.command.AddConnectionCommand;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class CreateModbusClientConnectionCommand extends AbstractTransactionalCommand {

	private final ModbusConfiguration modbusConfiguration;

	public CreateModbusClientConnectionCommand(ModbusConfiguration modbusConfiguration) {
		super(ModbusUtils.getTransactionalEditingDomain(modbusConfiguration), "Add Modbus TCP Client Connection", null);
		this.modbusConfiguration = modbusConfiguration;
	}

	public static org.apache.log4j.Logger getLogger() {
		return PlatformCorePlugin.getLogger(CreateModbusClientConnectionCommand.class);
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		final String name = ModbusUtils.getModbusConnectionName(modbusConfiguration,
				Messages.DEFAULT_CLIENT_CONNECTION_NAME);
		connection.setName(name);
		connection.setDisplayName(name);
		connection.setConnectionName(name);
		connection.setAspectID(9);
		IfaceDataTypeArray arrayDataType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		connection.setDatatype(arrayDataType);
		connection.setServerMode(false);
		connection.setLocalPort(0);
		// 502 is the standard Modbus TCP port, used here on the partner side, while the client's
		// local port is left at 0.
		connection.setPartnerPort(502);
		connection.setPartnerIP("1.1.1.1");
		// Integer division truncates, so a device default of 2500 becomes 2 and any default below
		// 1000 becomes 0.
		connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfiguration)
				/ 1000);

		// Runs before the array type is chosen, so the connection already carries its client
		// settings when the lookup below reads it.
		AddClientSettingsCommand addClient = new AddClientSettingsCommand(connection);
		try {
			addClient.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
			getLogger().trace("Unable to create modbus connection client settings", ex);
		}
		// The registers of the connection are those of its function code.
		arrayDataType.setArrayType(ModbusModelUtils.getKnownDataTypeOfConnection(connection));

		AddConnectionCommand addCommand = new AddConnectionCommand(modbusConfiguration, connection);
		try {
			// A failure to add is logged, and the result is an error.
			addCommand.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
			getLogger().trace("Unable to create modbus connection", ex);
			return CommandResult.newErrorCommandResult(ex);
		}
		return CommandResult.newOKCommandResult();
	}

}
