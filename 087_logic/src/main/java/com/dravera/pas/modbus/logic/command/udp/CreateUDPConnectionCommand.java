package com.dravera.pas.modbus.logic.command.udp;

import com.dravera.pas.modbus.logic.command.AddConnectionCommand;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * An instance of this command creates a new UDP connection.
 */
public class CreateUDPConnectionCommand extends AbstractTransactionalCommand {

  /** The Modbus configuration */
  private final ModbusConfiguration modbusConfiguration;

  /**
   * Constructor
   * 
   * @param modbusConfiguration the Modbus configuration
   */
  public CreateUDPConnectionCommand(final ModbusConfiguration modbusConfiguration) {
    super(ModbusUtils.getTransactionalEditingDomain(modbusConfiguration), "Add UDP Connection", null);
    this.modbusConfiguration = modbusConfiguration;
  }

  /**
   * Gets a logger to be used by this command class
   * 
   * @return the logger to be used by this class
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(CreateUDPConnectionCommand.class);
  }

  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException {

    // The connection is fully set up before AddConnectionCommand sees it, so it joins the
    // configuration with all defaults already in place.
    UDPConnection udpConnection = ModbusFactory.eINSTANCE.createUDPConnection();

    String connectionName =
      ModbusUtils.getModbusConnectionName(modbusConfiguration, Messages.DEFAULT_UDP_CONNECTION_NAME);

    // All three names share one generated value, derived from the configuration and the default
    // UDP name.
    udpConnection.setName(connectionName);
    udpConnection.setDisplayName(connectionName);
    udpConnection.setConnectionName(connectionName);
    udpConnection.setAspectID(9);

    IfaceDataTypeArray dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeByte());

    udpConnection.setDatatype(dataTypeArray);

    // Default values for multicast parameters
    udpConnection.setMulticastGroupIP("224.0.0.112");
    udpConnection.setMulticastDestinationIP("224.0.0.113");

    // The partner IP and port defaults are the same as in the client mode of a TCP connection.
    // Unlike TCP, no local port is set here.
    udpConnection.setPartnerIP("192.168.1.100");

    udpConnection.setPartnerPort(1024);

    // A raw connection holds both data accesses: the type switches and the interface names use each.
    ModbusModelUtils.initRawConnectionGivenType(udpConnection, RawCommunicationTypes.TRANSMISSION_RECEPTION);
    udpConnection.getTransmissionDataAccess().setLength(1);

    // Set the cycle time
    udpConnection.setConnectionCycleTime(ModbusUtils
      .getDefaultModbusConnectionCycleTimeForDevice(modbusConfiguration)
      / 1000);

    // The nested command runs directly, not through an operation history.
    AddConnectionCommand cmd = new AddConnectionCommand(modbusConfiguration, udpConnection);
    try {
      cmd.execute(null, null);
    } catch (ExecutionException e) {
      // A failure is logged and also traced through getLogger, and this command returns an error.
      ExceptionLogger.logException(e);
      getLogger().trace("Unable to create udp connection", e);
      return CommandResult.newErrorCommandResult(e);
    }
    return CommandResult.newOKCommandResult();
  }
}
