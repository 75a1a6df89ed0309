package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command sets the IP address of the source device for multicast messages
 */
public class SetUDPMulticastSourceIPCommand extends AbstractTransactionalCommand {

  /** The UDP connection */
  private final UDPConnection connection;

  /** IP Address */
  private final String sourceIPAddress;

  /**
   * Constructor
   * 
   * @param connection the UDP connection
   * @param sourceIPAddress the IP address
   */
  public SetUDPMulticastSourceIPCommand(final UDPConnection connection, final String sourceIPAddress) {
    // Runs in the connection's editing domain, so the change can be undone.
    super(ModbusUtils.getTransactionalEditingDomain(connection), "SetUDPMulticastSourceIPCommand", null);
    this.connection = connection;
    this.sourceIPAddress = sourceIPAddress;

  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // Only the source address is set, and the group and destination addresses stay untouched. No
    // format check happens here, so an invalid or null string reaches the setter.
    connection.setMulticastSourceIP(sourceIPAddress);
    return CommandResult.newOKCommandResult();
  }
}
