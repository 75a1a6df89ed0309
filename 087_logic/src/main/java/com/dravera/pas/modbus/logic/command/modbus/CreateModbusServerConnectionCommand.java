package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.command.AddConnectionCommand;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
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

/**
 * Builds a server-mode ModbusConnection and adds it to the configuration. Unlike the client
 * command, it attaches no client settings.
 */
public class CreateModbusServerConnectionCommand extends AbstractTransactionalCommand {

	private final ModbusConfiguration modbusConfiguration;

	public CreateModbusServerConnectionCommand(ModbusConfiguration modbusConfiguration) {
		super(ModbusUtils.getTransactionalEditingDomain(modbusConfiguration), "Add Modbus TCP Server Connection", null);
		this.modbusConfiguration = modbusConfiguration;
	}

	public static org.apache.log4j.Logger getLogger() {
		return PlatformCorePlugin.getLogger(CreateModbusServerConnectionCommand.class);
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		// The name is derived from the configuration and the default server name. The same string
		// fills the name, display name and connection name.
		final String name = ModbusUtils.getModbusConnectionName(modbusConfiguration,
				Messages.DEFAULT_SERVER_CONNECTION_NAME);
		connection.setName(name);
		connection.setDisplayName(name);
		connection.setConnectionName(name);
		connection.setAspectID(9);
		IfaceDataTypeArray arrayDataType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		// A server connection serves the registers of the server table.
		arrayDataType.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeWord());
		connection.setDatatype(arrayDataType);
		connection.setServerMode(true);
		// The server listens on 502, the standard Modbus TCP port. Partner port and cycle time are
		// left at 0.
		connection.setLocalPort(502);
		connection.setPartnerPort(0);
		connection.setConnectionCycleTime(0);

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
