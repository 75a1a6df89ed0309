package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set the PartnerIPAddress of a Modbus IP
 * connection
 *
 */
public class SetConnectionPartnerIPAddressCommand extends AbstractTransactionalCommand {
	/**
     * Contains the Connection to be set.
     */
	private Connection conn;
	
	/**
	 * Contains the PartnerIP as string
	 */
	private final String partnerIPAddress;
	  
	/**
     * Creates a command to set ipaddress to a connection.
     *
     * @param conn the connection to be given the ipaddress
     * @param partnerIPAddress the partnerIPAddress to be set
     */
	public SetConnectionPartnerIPAddressCommand(Connection conn, String partnerIPAddress) {
		// The editing domain comes from the connection itself; the address change runs as one
		// undoable transaction in that domain.
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Add Modbus TCP UDP Connection",
				null);
		this.conn = conn;
		this.partnerIPAddress = partnerIPAddress;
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
		
		// The address string is stored as given, with no format check here; null or an empty
		// string reaches the model unchanged.
		conn.setPartnerIP(partnerIPAddress);
		return CommandResult.newOKCommandResult();
	}

}
