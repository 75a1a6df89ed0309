/*
 * Sets the keep-alive interval of a named Modbus connection on a device, in response to a PAS API
 * command. startCommand reads the device name, connection name and interval. It resolves the
 * device, then its Modbus configuration, then the named connection, and returns a negative result
 * at the first lookup that fails. It also rejects a connection that is not a Modbus connection. It
 * then passes the interval to ModbusEditCommandUtil and saves the configuration through
 * ModbusUtils. The other overrides return fixed values or defer to the base class.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateModbusConnectionKeepAliveInterval extends BasePASAPICommand {

  private static Logger getLogger () {
    // Fetches the logger from the platform plugin on each call.
    return PlatformCorePlugin.getLogger(PAS_updateModbusConnectionKeepAliveInterval.class);
  }

  @Override
  public String getCommandNamespace () {
    // The API framework dispatches this command by this name.
    return "pas.server.api.offline.dynamic.updateModbusConnectionKeepAliveInterval";
  }

  @Override
  public Map<String, Object> inspectCommand (Map<String, Object> map) {
    // Returns null, so this command has no inspection result.
    return null;
  }

  @Override
  public boolean initialise (Map<String, Object> paramData, IPASAPIManager pasapiManager) {
    return super.initialise(paramData, pasapiManager);
  }

  @Override
  public Map<String, Object> startCommand () {
    getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
    // A null parameter entry, as judged by the helper, ends the command before any lookup.
    if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
      return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
    }

    String deviceName = (String) getParamData().get("Name");
    String connectionName = (String) getParamData().get("ConnectionName");
    // No null or range check is made on the interval in this class. A non-Integer value makes the
    // cast throw ClassCastException.
    Integer keepAliveInterval = (Integer) getParamData().get("KeepAliveInterval");

    /*
     * get device
     */
    Device device = DeviceServiceUtils.getDevice(deviceName);
    if (device == null) {
      return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));
    }

    /*
     * get modbus configuration
     */
    ModbusConfiguration modbusConfiguration = DeviceServiceUtils.getConfigurationOnDevice(
        device,
        ModbusConfiguration.class
    );
    // A device without a Modbus configuration cannot be edited, so the command stops here.
    if (modbusConfiguration == null) {
      return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test",
              deviceName
          )
      );
    }

    /*
     * get the connection
     */
    Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(
        modbusConfiguration,
        connectionName
    );
    // The connection name is resolved only within this device's configuration.
    if (connection == null) {
      return createNegativeResult(String.format("Device ('%s'), could not find connection named ('%s'), please revise test",
              deviceName,
              connectionName
          )
      );
    }

    /*
     * check connection type
     */
    if (!ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)) {
      return createNegativeResult(String.format("Device ('%s'), found connection named ('%s'), but that is the wrong connection type!, please revise test",
              deviceName,
              connectionName
          )
      );
    }
    // This cast relies on the type check above. Server mode is not tested here, so connections in
    // either mode reach the edit.
    ModbusConnection modbusConnection = (ModbusConnection) connection;

    // Applies the interval to the connection within the configuration.
    ModbusEditCommandUtil.setModbusConnectionKeepAliveIntervalCommand(
        modbusConfiguration,
        modbusConnection,
        keepAliveInterval
    );

    // Saves after the edit, so the stored configuration reflects the new interval.
    ModbusUtils.saveConfiguration(modbusConfiguration);

    getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
    return createPositiveResult("");
  }

  @Override
  public Map<String, Object> stopCommand (Map<String, Object> map) {
    // Returns null, because startCommand completes the command.
    return null;
  }
}
