/*
 * Sets the length of a Modbus data access and, on a Modbus connection, may clear its
 * data-blocking-combined-requests flag depending on the client function code and the new length.
 * It runs in the editing domain found from the connection.
 */
package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetDataAccessLengthCommand extends AbstractTransactionalCommand {

    private Connection connection;
    private ModbusDataAccess dataAccess;
    private int length;

    public SetDataAccessLengthCommand(Connection conn,
            ModbusDataAccess dataAccess, int length) {
        super(ModbusUtils.getTransactionalEditingDomain(conn),
                "Set Data Length", null);
        this.connection = conn;
        this.dataAccess = dataAccess;
        this.length = length;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
            IAdaptable info) throws ExecutionException {
        // The length is always stored first, whatever the connection type or function code.
        dataAccess.setLength(length);

        // Connections that are not Modbus connections only get the new length.
        if(connection instanceof ModbusConnection) {
            ModbusConnection modbusConn = (ModbusConnection)connection;
            // The flag is only ever cleared here, never set to true, so a flag already false stays
            // false.
            switch (modbusConn.getModbusClientSettings().getFunctionCode()) {
            // For these coil, discrete input and single or read-write register codes the flag is
            // cleared whatever the length.
            case READ_COILS0X:
            case WRITE_SINGLE_COIL0X:
            case WRITE_MULTIPLE_COILS0X:
            case READ_DISCRETE_INPUTS1X:
            case WRITE_SINGLE_REGISTER4X:
            case READ_WRITE_MULTIPLE_REGISTERS4X:
                modbusConn.setDataBlockingCombinedRequests(false);
                break;
            // For these two read codes the flag is cleared only up to 125: a length of 100 clears
            // it, 200 leaves it as it was.
            case READ_INPUT_REGISTERS3X:
            case READ_HOLDING_REGISTERS4X:
                if(length <= 125) {
                    modbusConn.setDataBlockingCombinedRequests(false);
                }
                break;
            // The bound is 123 here: a length of 123 clears the flag, 124 leaves it unchanged.
            case WRITE_MULTIPLE_REGISTERS4X:
                if(length <= 123) {
                    modbusConn.setDataBlockingCombinedRequests(false);
                }
                break;
            // Any other function code leaves the flag unchanged.
            default:
                break;
            }
        }

        return CommandResult.newOKCommandResult();
    }


}
