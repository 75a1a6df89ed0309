package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the name of a Modbus Connection
 */
public class SetConnectionNameCommand extends AbstractTransactionalCommand {
	/**
     * Contains the Connection to be set.
     */
	private Connection conn;
	
	/**
	 * Contains the name to be set
	 */
	private String name;
	  
	/**
     * Creates a command to set the Name to a connection.
     *
     * @param conn the connection to be given the name
     * @param name the name to be set
     */
	public SetConnectionNameCommand(Connection conn, String name) {
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Add Modbus TCP UDP Connection",
				null);
		this.name = name;
		this.conn = conn;
	}

	/*
     * (non-Javadoc)
     * @see
     * org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand
     * #doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
     * org.eclipse.core.runtime.IAdaptable)
     */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		// The same value goes into all four name attributes so that they stay in step; a null or
		// empty name is written to all four unchanged.
		conn.setName(name);
		conn.setConnectionName(name);
		conn.setInterfaceName(name);
		conn.setDisplayName(name);
		return CommandResult.newOKCommandResult();
	}

}
