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
 * Command for removing a connection from a Modbus configuration
 * 
 */
public class RemoveConnectionCommand extends AbstractTransactionalCommand {
    
	/** ModbusProfile that should be modified */
	private ModbusConfiguration modbusProfile;

	/** Connection that should be removed */
	private Connection conn;
	

	
	/**
	 * Constructor.
	 * 
	 * @param modbusProfile ModbusProfile that should be modified
	 * @param conn Connection that should be removed
	 */
	public RemoveConnectionCommand(ModbusConfiguration modbusProfile, Connection conn) {
		// The editing domain comes from the configuration, which must already be attached to a
		// domain when the command is built.
		super( ModbusUtils.getTransactionalEditingDomain( modbusProfile ), "Add Modbus TCP UDP Connection", null );
		this.modbusProfile = modbusProfile;
		this.conn = conn;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Remove connection
		modbusProfile.getConnections().remove( conn );
		// Removing a connection that is not in the list changes nothing, and the result is still
		// OK.
		return CommandResult.newOKCommandResult();
	}	
}
