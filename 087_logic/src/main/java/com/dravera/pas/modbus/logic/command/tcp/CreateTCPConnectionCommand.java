package com.dravera.pas.modbus.logic.command.tcp;

import com.dravera.pas.modbus.logic.command.AddConnectionCommand;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command creates a new TCP connection.
 */
public class CreateTCPConnectionCommand extends AbstractTransactionalCommand {

  /** The Modbus configuration */
  private final ModbusConfiguration modbusConfiguration;

  /**
   * Constructor
   * 
   * @param modbusConfiguration the Modbus configuration
   */
  public CreateTCPConnectionCommand(final ModbusConfiguration modbusConfiguration) {
    // Runs in the editing domain of the configuration that the new connection is added to.
    super(ModbusUtils.getTransactionalEditingDomain(modbusConfiguration), "Add TCP Connection", null);
    this.modbusConfiguration = modbusConfiguration;
  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // The connection is fully set up before AddConnectionCommand sees it, so it joins the
    // configuration with all defaults already in place.
    TCPConnection tcpConnection = ModbusFactory.eINSTANCE.createTCPConnection();

    String connectionName =
      ModbusUtils.getModbusConnectionName(modbusConfiguration, Messages.DEFAULT_TCP_CONNECTION_NAME);

    // All three names get the same generated value, derived from the configuration and the default
    // TCP name.
    tcpConnection.setName(connectionName);
    tcpConnection.setDisplayName(connectionName);
    tcpConnection.setConnectionName(connectionName);
    tcpConnection.setAspectID(9);

    IfaceDataTypeArray dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeByte());

    tcpConnection.setDatatype(dataTypeArray);

    // Server mode, i.e. raw TCP server, is disabled by default.
    tcpConnection.setServerMode(false);

    // Default for the port on the partner device.
    tcpConnection.setPartnerPort(1024);

    // Default port for the local Ethernet interface.
    tcpConnection.setLocalPort(0);

    // Default IP of the partner device on the local Ethernet interface.
    tcpConnection.setPartnerIP("192.168.1.100");

    // A raw connection holds both data accesses: the type switches and the interface names use each.
    ModbusModelUtils.initRawConnectionGivenType(tcpConnection, RawCommunicationTypes.TRANSMISSION_RECEPTION);
    tcpConnection.getTransmissionDataAccess().setLength(1);

    // Set the cycle time
    tcpConnection.setConnectionCycleTime(ModbusUtils
      .getDefaultModbusConnectionCycleTimeForDevice(modbusConfiguration)
      / 1000);

    // The defaults above match the client branch of SetRawTCPEnableServerRoleCommand, so change
    // both together. The nested command runs directly, not through an operation history.
    AddConnectionCommand cmd = new AddConnectionCommand(modbusConfiguration, tcpConnection);
    try {
      cmd.execute(null, null);
    } catch (ExecutionException e) {
      // A failure is logged, and this command returns an error result.
      ExceptionLogger.logException(e);
      PlatformCorePlugin.getLogger(CreateTCPConnectionCommand.class)
        .trace("Unable to create tcp connection", e);
      return CommandResult.newErrorCommandResult(e);
    }
    return CommandResult.newOKCommandResult();
  }

}
