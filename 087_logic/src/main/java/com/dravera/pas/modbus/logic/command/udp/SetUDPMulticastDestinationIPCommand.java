package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command sets the multicast destination address
 */
public class SetUDPMulticastDestinationIPCommand extends AbstractTransactionalCommand {

  /** The UDP connection */
  private final UDPConnection connection;

  /** The multicast destination IP address */
  private final String destinationIP;

  /**
   * Constructor
   * 
   * @param connection the connection
   * @param destinationIP the multicast destination IP
   */
  public SetUDPMulticastDestinationIPCommand(final UDPConnection connection, final String destinationIP) {

    // Runs in the connection's editing domain, and the class name serves as the undo label.
    super(ModbusUtils.getTransactionalEditingDomain(connection),
      "SetUDPMulticastDestinationIPCommand", null);
    this.connection = connection;
    this.destinationIP = destinationIP;

  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // The string goes to the model as given. There is no format check, and null is not rejected
    // here. The group address has its own command.
    connection.setMulticastDestinationIP(destinationIP);
    return CommandResult.newOKCommandResult();
  }
}
