package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the PartnerPort of a Modbus IP connection
 */
public class SetConnectionPartnerPortCommand extends AbstractTransactionalCommand {
	/**
     * Contains the Connection to be set.
     */
	private Connection conn;
	
	/**
	 * Contains the port to be set
	 */
	private final int port;
	
	/**
     * Creates a command to set the partner port of a connection.
     *
     * @param conn the connection to be given the partner port
     * @param partnerPort the port to be set
     */
	public SetConnectionPartnerPortCommand(Connection conn, int partnerPort) {
		// The editing domain comes from the connection itself; the port change runs as one
		// undoable transaction in that domain.
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Add Modbus TCP UDP Connection",
				null);
		this.conn = conn;
		this.port = partnerPort;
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
		conn.setPartnerPort(port);
		return CommandResult.newOKCommandResult();
	}
}
