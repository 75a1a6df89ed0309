package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command sets the multicast group IP address
 */
public class SetUDPMulticastGroupIPCommand extends AbstractTransactionalCommand {

  /** The connection */
  private final UDPConnection connection;

  /** The group IP of the multicast address */
  private final String groupIP;

  /**
   * Constructor
   * 
   * @param connection the UDP connection
   * @param groupIP the multicast group IP
   */
  public SetUDPMulticastGroupIPCommand(final UDPConnection connection, final String groupIP) {
    // Runs in the connection's editing domain, which records the change for undo.
    super(ModbusUtils.getTransactionalEditingDomain(connection), "SetUDPMulticastGroupIPCommand", null);
    this.connection = connection;
    this.groupIP = groupIP;

  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // Only the group address changes, and the destination address has its own command. The string
    // is passed on unchecked, so validation belongs to the caller.
    connection.setMulticastGroupIP(groupIP);
    return CommandResult.newOKCommandResult();
  }

}
