/*
 * Sets the send-only-if-modified flag on one raw TCP/UDP connection of a device in the project,
 * for offline tests. startCommand reads a device name, a connection name and the flag from the
 * parameter data. It then resolves the device, its Modbus configuration and the named connection.
 * It runs SetRawSendOnlyIfModifiedEnabledCommand on that connection, saves the configuration and
 * reads the flag back to confirm it. Each failed step logs at debug level and returns a negative
 * result carrying its message, so a test sees which lookup or check failed.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.command.raw.SetRawSendOnlyIfModifiedEnabledCommand;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class is used by test (pas.server.api.offline.dynamic.updateRawTCPUDPSendOnlyIfModified) on Modbus Raw TCP/UDP Connections.
 * It can be used to set the value of the Send Only If Modified Enabled property on a Raw TCP/UDP Connection, in test.
 */
public class PAS_updateRawTCPUDPSendOnlyIfModified extends BasePASAPICommand {

  /**
   * A new logger is requested from PlatformCorePlugin on every call, keyed by this class, so
   * static and instance code log under the same name.
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(PAS_updateRawTCPUDPSendOnlyIfModified.class);
  }

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.dynamic.updateRawTCPUDPSendOnlyIfModified";
  }

  @Override
  public Map<String, Object> inspectCommand(final Map<String, Object> data) {
    // Not implemented.
    return null;
  }

  @Override
  public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
    // Delegates to the base implementation.
    return super.initialise(paramData, mgr);
  }

  @Override
  public Map<String, Object> startCommand() {
    getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

    String deviceName = null;
    String connectionName = null;
    Boolean sendOnlyIfModified = null;
    try {
      // A key that is absent yields null here and is caught by the null check below, while a value
      // of another type makes its cast throw ClassCastException.
      deviceName = (String) this.getParamData().get("Name");
      connectionName = (String) this.getParamData().get("ConnectionName");
      // The flag must arrive as a Boolean object; a string such as "true" fails this cast rather
      // than being parsed.
      sendOnlyIfModified = (Boolean) this.getParamData().get("SendOnlyIfModified");
    } catch (final ClassCastException cce) {
      getLogger().debug(cce.getLocalizedMessage());
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(cce.getLocalizedMessage());
    }

    // All three parameters are required, and the message prints each value, so any missing one
    // shows as null in the test output.
    if (deviceName == null || connectionName == null || sendOnlyIfModified == null) {
      final String message = String.format("The device ('%s') or connection named ('%s') or the data ('%s') was null, please revise test.", deviceName, connectionName, sendOnlyIfModified);
      getLogger().debug(message);
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(message);
    }

    // Find the Raw TCP/UDP Connection.
    final Device device = DeviceServiceUtils.getDevice(deviceName);
    if (device == null) {
      final String message = String.format("The device ('%s'), could not be found in the Project, please revise test.", deviceName);
      getLogger().debug(message);
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(message);
    }
    // A device can exist without a Modbus configuration, in which case there is no connection to
    // look up.
    final ModbusConfiguration modbusConfigurationOnDevice = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);

    if (modbusConfigurationOnDevice == null) {
      final String message = String.format("The device ('%s'), does not have a Modbus configuration to configure, please revise test.", deviceName);
      getLogger().debug(message);
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(message);
    }
    // Lookup is by connection name within this device's Modbus configuration only, so the same
    // name on another device is never matched.
    final Connection connectionOnDeviceByName = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfigurationOnDevice, connectionName);
    if (connectionOnDeviceByName == null) {
      final String message = String.format("Could not determine the connection named '%s' on device '%s'", connectionName, deviceName);
      getLogger().debug(message);
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(message);
    }
    // Other connection types can share the name, and this check is what makes the cast to
    // RawConnection below safe.
    if (!(connectionOnDeviceByName instanceof RawConnection)) {
      final String message = String.format("Connection named '%s' on device '%s', is not a Raw TCP/UDP Connection, please revise test.", connectionName, deviceName);
      getLogger().debug(message);
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(message);
    }
    final RawConnection rawTCPConnection = (RawConnection)connectionOnDeviceByName;

    // Run the command.
    final SetRawSendOnlyIfModifiedEnabledCommand command = new SetRawSendOnlyIfModifiedEnabledCommand(rawTCPConnection, sendOnlyIfModified);
    try {
      // The command runs against the connection object itself with a no-op progress monitor; if it
      // throws, the method returns before saving, so nothing is persisted.
      command.execute(new NullProgressMonitor(), null);
    } catch (final ExecutionException e) {
      getLogger().debug(e.getMessage());
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(e.getMessage());
    }
    // Saving happens before the value is verified, so a connection whose flag did not take the
    // requested value is still saved.
    ModbusUtils.saveConfiguration(modbusConfigurationOnDevice);

    // Make sure that the change was actually made.
    if(rawTCPConnection.isSendOnlyIfModified() != sendOnlyIfModified) {
      final String message = String.format("Connection named '%s' on device '%s', failed to set Connection Role correctly, please revise test.", connectionName, deviceName);
      getLogger().debug(message);
      getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
      return createNegativeResult(message);
    }

    getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
    // Success carries an empty message, since the test only needs the positive outcome.
    return createPositiveResult("");
  }

  @Override
  public Map<String, Object> stopCommand(final Map<String, Object> data) {
    // Not implemented.
    return null;
  }
}
