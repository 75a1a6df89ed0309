package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command enables or disables the reception of multicast messages on the UDP
 * connection.
 */
public class SetUDPMulticastReceptionEnabledCommand extends AbstractTransactionalCommand {

  /** The UDP connection */
  private final UDPConnection connection;

  /** Set to true if multicast is to be enabled */
  private final boolean enabled;

  /**
   * Constructor
   * 
   * @param connection the connection
   * @param enabled true if enabled, false otherwise
   */
  public SetUDPMulticastReceptionEnabledCommand(final UDPConnection connection, final boolean enabled) {
    super(ModbusUtils.getTransactionalEditingDomain(connection),
      "SetUDPMulticastReceptionEnabledCommand", null);
    this.connection = connection;
    this.enabled = enabled;
  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // Keeps the rule that loopback may stay on only while broadcast is on and multicast is off.
    connection.setMulticastReceptionEnabled(enabled);
    // Example: with broadcast and loopback on, enabling multicast clears both. Disabling multicast
    // with broadcast on keeps loopback, but with broadcast off it clears loopback.
    if (enabled) {
      // Broadcast and loopback reception are disabled if multicast reception is enabled
      connection.setBroadcastReceptionEnabled(false);
      connection.setLoopbackReceptionEnabled(false);
    } else {
      // Loopback reception is to be disabled if broadcast reception is not enabled
      if (!connection.isBroadcastReceptionEnabled()) {
        connection.setLoopbackReceptionEnabled(false);
      }
    }
    return CommandResult.newOKCommandResult();
  }
}
