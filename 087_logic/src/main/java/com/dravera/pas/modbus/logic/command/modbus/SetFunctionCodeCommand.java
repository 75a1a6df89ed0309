/*
 * Stores a new function code in a ModbusConnection's client settings, turns off combined requests,
 * and resets to 1 the length of each data direction the code uses.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetFunctionCodeCommand extends AbstractTransactionalCommand {


	private final ModbusConnection connection;
	private ModbusFunctionCodes code;

	public SetFunctionCodeCommand(final ModbusConnection connection, ModbusFunctionCodes code) {
		super(ModbusUtils.getTransactionalEditingDomain(connection), "Set Function Code",
				null);
		this.connection = connection;
		this.code=code;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The connection must already have client settings, and code must not be null, because the
		// switch below throws on a null enum.
		connection.getModbusClientSettings().setFunctionCode(code);
		connection.setDataBlockingCombinedRequests(false);
		// Read codes reset only the reception length, write codes only the transmission length,
		// and the read-write code resets both. The unused direction keeps its length, and any
		// other code leaves both lengths unchanged.
		switch (code) {
		case READ_COILS0X:
		case READ_DISCRETE_INPUTS1X:
		case READ_INPUT_REGISTERS3X:
		case READ_HOLDING_REGISTERS4X:
			connection.getModbusClientSettings().getReceptionDataAccess().setLength(1);
			break;

		case WRITE_SINGLE_COIL0X:
		case WRITE_MULTIPLE_COILS0X:
		case WRITE_SINGLE_REGISTER4X:			
		case WRITE_MULTIPLE_REGISTERS4X:
			connection.getModbusClientSettings().getTransmissionDataAccess().setLength(1);
			break;
			
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			connection.getModbusClientSettings().getReceptionDataAccess().setLength(1);
			connection.getModbusClientSettings().getTransmissionDataAccess().setLength(1);
			break;
			
		default:
			break;
		}
		
		return CommandResult.newOKCommandResult();
	}

}
