/*
 * Handles the API request that renames an existing connection on a named device. startCommand
 * reads Name, ConnectionName and NewConnectionName, then resolves the device, its
 * ModbusConfiguration and the connection by its current name. It passes the connection and the new
 * name to ModbusEditCommandUtil, then saves the configuration through ModbusIntegrationUtils. The
 * lookups run in that order, and each one stops the call with a negative result naming what was
 * not found.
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

public class PAS_refactorConnectionName extends BasePASAPICommand {

  // ###########################************************####################
  // ############################## Accessors / Modifiers ####################
  // ###########################************************####################

  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(PAS_refactorConnectionName.class);
  }

  // ############################# Overrides ##################################

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.dynamic.refactorConnectionName";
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
    getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

    if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
      return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
    }

    String deviceName = (String) getParamData().get("Name");
    // Both names are read as Strings with unchecked casts, so a non-String value in the map would
    // throw ClassCastException here.
    String connectionName = (String) getParamData().get("ConnectionName");
    String newConnectionName = (String) getParamData().get("NewConnectionName");

    Device device = DeviceServiceUtils.getDevice(deviceName);
    if (device == null) {
      return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));
    }

    ModbusConfiguration modbusConfigurationOnDevice =
        DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
    if (modbusConfigurationOnDevice == null) {
      return createNegativeResult(
          String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
    }

    // Finds the connection by its current name only. This method does not check the new name
    // against existing connections before the rename.
    Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfigurationOnDevice,
        connectionName);
    if (connection == null) {
      return createNegativeResult(String.format(
          "Connection ('%s'), could not be found on Device ('%s'), please revise test", connectionName, deviceName));
    }

    // Renames only after all three lookups succeed, and saves straight after, so a failed lookup
    // leaves the saved configuration as it was.
    ModbusEditCommandUtil.refactorConnectionNameCommand(modbusConfigurationOnDevice, connection, newConnectionName,
        null);
    ModbusIntegrationUtils.saveConfiguration(modbusConfigurationOnDevice);

    getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
    // Unlike the create commands, the reply carries no connection name, since the caller supplied
    // NewConnectionName itself.
    return createPositiveResult("");
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> stopCommandMessage) {
    // REVISIT: stop Command for change a connection name
    return null;
  }

}
