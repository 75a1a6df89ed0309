/*
 * Sets the address of one Modbus data access inside a transaction of the connection's editing
 * domain. The value is written as given and nothing else is changed.
 */
package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusDataAccess;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetDataAccessAddressCommand extends AbstractTransactionalCommand {

    private ModbusDataAccess dataAccess;
    private int address;

    /**
     * The connection is used only to find the editing domain and is not kept; the data access is
     * the object actually changed.
     */
    public SetDataAccessAddressCommand(Connection conn,
            ModbusDataAccess dataAccess, int address) {
        super(ModbusUtils.getTransactionalEditingDomain(conn),
                "Set Data address", null);
        this.dataAccess = dataAccess;
        this.address = address;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
            IAdaptable info) throws ExecutionException {
        // No range check is done here, so any int passed in, negative included, is stored.
        dataAccess.setAddress(address);

        return CommandResult.newOKCommandResult();
    }


}
