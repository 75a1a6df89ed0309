/*
 * Handles an API command that turns receive-in-sequence on or off for a named RAW connection in a
 * device's Modbus configuration. The class is declared abstract, so it runs only through a
 * subclass. startCommand reads the device name, the connection name and the flag from the
 * parameter map. It resolves the device, the configuration and the connection in turn, and returns
 * a negative result at the first one that is missing or when the connection is not a
 * RawConnection. On success it applies the flag through the edit-command helper, saves the
 * configuration and returns a positive result with an empty message.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public abstract class PAS_updateRAWReceiveInSequenceEnabled extends BasePASAPICommand {

  /**
   * The logger is keyed to this abstract class, while the debug messages print the runtime class
   * name of the subclass.
   */
  private static Logger getLogger() {
      return PlatformCorePlugin.getLogger(PAS_updateRAWReceiveInSequenceEnabled.class);
  }


  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> paramData) {

      // This command produces no inspection data, so callers get null.
      return null;
  }

  @Override
  public boolean initialise(Map<String, Object> paramData, IPASAPIManager apiManager) {

      return super.initialise(paramData, apiManager);
  }

  @Override
  public Map<String, Object> startCommand() {

      getLogger().debug("Start " + this.getClass().getName() + ":: startCommand () method.");

      if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {

          return createNegativeResult(ModbusIntegrationUtils
              .createErrorMessageForParamData(getParamData()));
      }

      String deviceName = (String) getParamData().get("Name");
      String connectionName = (String) getParamData().get("ConnectionName");
      // ReceiveInSequenceEnabled must be a Boolean, or the cast throws; this class passes it to
      // the helper without a null check.
      Boolean receiveInSequenceEnabled = (Boolean)getParamData().get("ReceiveInSequenceEnabled");

      Device device = DeviceServiceUtils.getDevice(deviceName);

      if (device == null) {

          return createNegativeResult(
              String.format("Device ('%s'), could not be found, please revise test", deviceName));
      }

      ModbusConfiguration config =
          (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);

      if (config == null) {

          return createNegativeResult(String.format(
              "Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
      }

    								// The connection is found by name inside the configuration,
    								// and a name that matches nothing gives null.
    								Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(config, connectionName);

		if (connection == null) {

            return createNegativeResult(String.format(
                    "Device ('%s'), could not find connection named ('%s'), please revise test",
                    deviceName, connectionName));
        }

      // This type test is a plain instanceof, so any subtype of RawConnection is accepted, and the
      // cast just below cannot fail.
      if (!(connection instanceof RawConnection)) {

          return createNegativeResult(String.format(
              "Device ('%s'), connection named ('%s') is not a RAW connection, please revise test",
              deviceName, connectionName));
      }

      RawConnection rawConnection = (RawConnection) connection;

      // The edit runs only after every lookup and the type check pass, and its last argument is
      // null.
      ModbusEditCommandUtil.setRawReceiveInSequenceEnabledCommand(config, rawConnection, receiveInSequenceEnabled, null);

      // Saving after the edit makes the new flag persist in the configuration.
      ModbusUtils.saveConfiguration(config);

      getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

      return createPositiveResult("");

  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> paramData) {

      // Stopping has no effect for this command and returns null.
      return null;
  }
}
