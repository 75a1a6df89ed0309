/*
 * Handles the API request that adds a Modbus server connection to a named device's Modbus
 * configuration and saves it. startCommand resolves the device from the Name parameter and finds
 * its ModbusConfiguration. It then creates the connection through ModbusEditCommandUtil, persists
 * it via ModbusUtils, and replies with the new connection's name. Each failed lookup ends the call
 * with a negative result carrying a message, before anything is changed.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_createModbusServerConnection extends BasePASAPICommand {

  // ###########################************************####################
  // ############################## Accessors / Modifiers ####################
  // ###########################************************####################

  private static Logger getLogger() {
    // Looks the logger up on each call through PlatformCorePlugin instead of caching it in a
    // field.
    return PlatformCorePlugin.getLogger(PAS_createModbusServerConnection.class);
  }

  // ############################# Overrides ##################################

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.dynamic.createModbusServerConnection";
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
    return null;
  }

  @Override
  public boolean initialise(Map<String, Object> paramData, IPASAPIManager apiManager) {
    // Adds nothing to the base behaviour. startCommand later reads the parameters through
    // getParamData().
    return super.initialise(paramData, apiManager);
  }

  @Override
  public Map<String, Object> startCommand() {
    getLogger().debug("Start PAS_createModbusServerConnection :: startCommand () method.");

    // Checked before any cast or lookup, so a null entry is reported with the message built by
    // ModbusIntegrationUtils rather than a later device message.
    if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
      return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
    }

    String deviceName = (String) getParamData().get("Name");
    Device device = DeviceServiceUtils.getDevice(deviceName);
    if (device == null) {
      return createNegativeResult(String.format("Device '%s' is not resolvable!?", deviceName));
    }
    ModbusConfiguration modbusConfigurationOnDevice = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
    if (modbusConfigurationOnDevice == null) {
      return createNegativeResult(String.format("Device '%s' has no modbus configuration!", deviceName));
    }

    ModbusEditCommandUtil.createModbusServerConnectionCommand(modbusConfigurationOnDevice);
    // Saves through ModbusUtils, whereas the raw TCP and rename commands save through
    // ModbusIntegrationUtils.
    ModbusUtils.saveConfiguration(modbusConfigurationOnDevice);

    getLogger().debug("End PAS_createModbusServerConnection :: startCommand () method.");

    Map<String, Object> successResult = createPositiveResult("");
    // Takes the last connection in the list as the one just created, which holds only while the
    // create call appends to the end. For example, on a device with two existing connections,
    // index 2 is read after the third is added.
    Connection lastAddedConnection =
        modbusConfigurationOnDevice.getConnections().get(modbusConfigurationOnDevice.getConnections().size() - 1);
    successResult.put("ConnectionName", lastAddedConnection.getName());
    return successResult;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> stopCommandMessage) {
    // REVISIT: stop Command for creating a Modbus Server Connection
    return null;
  }

}
