package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command enables or disables the loopback reception on the UDP connection.
 */
public class SetUDPLoopbackReceptionEnabledCommand extends AbstractTransactionalCommand {

  /** The UDP connection */
  private final UDPConnection connection;

  /** Set to true if loopback reception is to be enabled */
  private final boolean enabled;

  /**
   * Constructor
   * 
   * @param connection the connection
   * @param enabled true if enabled, false otherwise
   */
  public SetUDPLoopbackReceptionEnabledCommand(final UDPConnection connection, final boolean enabled) {
    // The change runs in the connection's editing domain, which records it for undo.
    super(ModbusUtils.getTransactionalEditingDomain(connection),
      "SetUDPLoopbackReceptionEnabledCommand", null);
    this.connection = connection;
    this.enabled = enabled;
  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // Only the loopback flag changes. Unlike SetUDPMulticastReceptionEnabledCommand, this does not
    // check or adjust the broadcast and multicast flags, so callers must keep them consistent.
    connection.setLoopbackReceptionEnabled(enabled);
    return CommandResult.newOKCommandResult();
  }

}
