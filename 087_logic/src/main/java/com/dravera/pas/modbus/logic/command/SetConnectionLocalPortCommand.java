package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the local port of a Modbus IP Connection
 */
public class SetConnectionLocalPortCommand extends AbstractTransactionalCommand {
	/**
     * Contains the Connection to be set.
     */
	private Connection conn;
	
	/**
	 * Contains the port to be set
	 */
	private final int port;
	  
	/**
     * Creates a command to set the local port of a connection.
     *
     * @param conn the connection to be given the local port
     * @param port the port to be set
     */
	public SetConnectionLocalPortCommand(Connection conn, int port) {
		// The editing domain comes from the connection itself, so the command can only run once
		// the connection belongs to a domain.
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Add Modbus TCP UDP Connection",
				null);
		this.conn = conn;
		this.port = port;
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
		
		// The port is stored as given; no range check is made here, so any int value, including
		// negatives or values above 65535, reaches the model.
		conn.setLocalPort(port);
		return CommandResult.newOKCommandResult();
	}

}
