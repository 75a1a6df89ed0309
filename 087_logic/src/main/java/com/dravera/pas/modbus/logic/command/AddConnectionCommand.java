package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command for adding a connection to a Modbus configuration
 * 
 */
public class AddConnectionCommand extends AbstractTransactionalCommand {
    
	/** ModbusProfile that should be modified */
	private ModbusConfiguration modbusProfile;

	/** Connection that should be added */
	private Connection conn;
	


	/**
	 * Constructor.
	 * 
	 * @param modbusProfile ModbusProfile that should be modified
	 * @param conn Connection that should be added
	 */
	public AddConnectionCommand(ModbusConfiguration modbusProfile, Connection conn) {
		// The editing domain is looked up from the configuration once, here, so the configuration
		// must already belong to a transactional editing domain when the command is built.
		super( ModbusUtils.getTransactionalEditingDomain( modbusProfile ), "Add Modbus TCP UDP Connection", null );
		this.modbusProfile = modbusProfile;
		this.conn = conn;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Add connection
		modbusProfile.getConnections().add( conn );
		// The add runs inside the command's transaction, which records the list change for undo
		// and redo. The result is always OK.
		return CommandResult.newOKCommandResult();
	}	
}
