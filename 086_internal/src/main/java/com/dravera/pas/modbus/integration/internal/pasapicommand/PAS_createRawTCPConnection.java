/*
 * Handles the API request that adds a raw TCP connection to a named device's Modbus configuration.
 * startCommand resolves the device from the Name parameter and then its ModbusConfiguration. It
 * asks ModbusEditCommandUtil to create the TCP connection, saves through ModbusIntegrationUtils,
 * and returns the new connection's name under ConnectionName. A null parameter entry, an unknown
 * device or an absent configuration ends the call early with a negative result, before the create
 * and save.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_createRawTCPConnection extends BasePASAPICommand {

  // ###########################************************####################
  // ############################## Accessors / Modifiers ####################
  // ###########################************************####################

  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(PAS_createRawTCPConnection.class);
  }

  // ############################# Overrides ##################################

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.dynamic.createRawTCPConnection";
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
    return null;
  }

  @Override
  public boolean initialise(Map<String, Object> paramData, IPASAPIManager apiManager) {
    return super.initialise(paramData, apiManager);
  }

  @Override
  public Map<String, Object> startCommand() {
    // Logs the runtime class name, so a subclass would appear under its own name in this message.
    getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

    // Runs first, so the cast and the device lookup below only see a parameter map that passed the
    // ModbusIntegrationUtils check.
    if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
      return createNegativeResult(
          ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
    }

    String deviceName = (String) getParamData().get("Name");
    Device device = DeviceServiceUtils.getDevice(deviceName);
    if (device == null) {
      return createNegativeResult(
          String.format("Device '%s' is not resolvable!?", deviceName));
    }
    ModbusConfiguration modbusConfigurationOnDevice =
        DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
    if (modbusConfigurationOnDevice == null) {
      return createNegativeResult(
          String.format("Device '%s' has no modbus configuration!", deviceName));
    }

    // Creation comes before the save so that the saved configuration includes the new connection.
    // The second argument is passed as null here.
    ModbusEditCommandUtil.createTCPConnectionCommand(modbusConfigurationOnDevice, null);
    ModbusIntegrationUtils.saveConfiguration(modbusConfigurationOnDevice);

    getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

    Map<String, Object> successResult = createPositiveResult("");
    // Reads the newest connection from the end of the list. With one existing connection, size()
    // is 2 after the create, so index 1 is returned.
    Connection lastAddedConnection =
        modbusConfigurationOnDevice.getConnections()
            .get(modbusConfigurationOnDevice.getConnections().size() - 1);
    successResult.put("ConnectionName", lastAddedConnection.getName());
    return successResult;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> stopCommandMessage) {
    // REVISIT: stop Command for creating a Raw TCP Connection
    return null;
  }

}
