package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Set UDP time to live command
 */
public class SetUDPTimeToLiveCommand extends AbstractTransactionalCommand {

  /** The UDP connection */
  private UDPConnection udpConn;

  /** The time to live */
  private final short timeToLive;

  /**
   * Constructor
   * 
   * @param conn the UDP connection
   * @param timeToLive the time to live
   */
  public SetUDPTimeToLiveCommand(final UDPConnection conn, final short timeToLive) {
    // Runs in the connection's editing domain. udpConn is assigned only here.
    super(ModbusUtils.getTransactionalEditingDomain(conn), "Add Modbus TCP UDP Connection", null);
    this.udpConn = conn;
    this.timeToLive = timeToLive;
  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // The short is passed on with no range check, so zero or negative values reach the setter as
    // given.
    udpConn.setTimeToLive(timeToLive);

    return CommandResult.newOKCommandResult();
  }
}
