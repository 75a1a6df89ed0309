package com.dravera.pas.modbus.logic.command.tcp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.TCPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command enables or disables server mode, i.e. enables raw TCP server on the
 * TCP connection, and sets the default IP address and ports for the selected mode.
 */
public class SetRawTCPEnableServerRoleCommand extends AbstractTransactionalCommand {

  /** The connection where server role is to be enabled or disabled */
  private final TCPConnection connection;

  /** Set to true if the server role is to be enabled */
  private final boolean isServerRole;

  /**
   * Constructor
   * 
   * @param connection the connection
   * @param isServerRole the flag which indicates if the server role is to be enabled or disabled
   */
  public SetRawTCPEnableServerRoleCommand(final TCPConnection connection, final boolean isServerRole) {
    super(ModbusUtils.getTransactionalEditingDomain(connection), "SetRawTCPEnableServerRoleCommand", null);
    this.connection = connection;
    this.isServerRole = isServerRole;
  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {
    // Every call overwrites both ports and the partner IP with the defaults for the new mode, so
    // values entered before the switch are lost.
    connection.setServerMode(isServerRole);
    // Server mode puts 1024 on the local port and client mode puts it on the partner port. The
    // client values match the defaults in CreateTCPConnectionCommand.
    if (isServerRole) {
      // The default settings for the server mode
      connection.setLocalPort(1024);
      connection.setPartnerPort(0);
      connection.setPartnerIP("0.0.0.0");
    } else {
      // The default settings for the client mode
      connection.setLocalPort(0);
      connection.setPartnerPort(1024);
      connection.setPartnerIP("192.168.1.100");
    }

    return CommandResult.newOKCommandResult();
  }

}
