/*
 * Changes the start address of the read or write data access on a named device's client Modbus
 * connection, using a parameter map from the PAS API command framework. startCommand reads the
 * device name, connection name, direction and address. It then looks up, in order, the device, its
 * Modbus configuration, the named connection and the data access, and returns a negative result at
 * the first step that is missing or unsuitable. Only after every check passes does it apply the
 * edit through ModbusEditCommandUtil and save the configuration. A rejected request reaches
 * neither the edit nor the save. The other overrides return fixed values or defer to the base
 * class.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateModbusConnectionDataAccessAddress extends BasePASAPICommand {

  /**
   * Fetches the logger from the platform plugin on every call instead of keeping it in a field.
   */
  private static Logger getLogger () {
    return PlatformCorePlugin.getLogger(PAS_updateModbusConnectionDataAccessAddress.class);
  }

  @Override
  public String getCommandNamespace () {
    // The API framework addresses this command by this name, which differs from the sibling update
    // commands only in its last segment.
    return "pas.server.api.offline.dynamic.updateModbusConnectionDataAccessAddress";
  }

  @Override
  public Map<String, Object> inspectCommand (Map<String, Object> map) {
    // Returns null instead of a result map, so this command offers nothing on inspection.
    return null;
  }

  @Override
  public boolean initialise (Map<String, Object> paramData, IPASAPIManager pasapiManager) {
    return super.initialise(paramData, pasapiManager);
  }

  @Override
  public Map<String, Object> startCommand () {
    getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
    // Rejects the request before any lookup when the helper reports a null parameter entry, and
    // passes on the helper's own message.
    if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
      return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
    }

    String deviceName = (String) getParamData().get("Name");
    String connectionName = (String) getParamData().get("ConnectionName");
    String direction = (String) getParamData().get("Direction");
    // A missing key yields null, which the next line reports. A value of another type makes this
    // cast throw ClassCastException instead.
    Integer address = ((Integer) getParamData().get("Address"));
    if (address == null) return createNegativeResult("The start address value was not provided, please revise test");

    /*
     * get device
     */
    Device device = DeviceServiceUtils.getDevice(deviceName);
    // The lookup is by the Name parameter, so an unknown or misspelt device name ends here.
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
    // A device can exist without a Modbus configuration, and everything after this point needs
    // one.
    if (modbusConfiguration == null) {
      return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
    }

    /*
     * get the connection
     */
    Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(
        modbusConfiguration,
        connectionName
    );
    // The connection is looked up by name inside this device's configuration only.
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
    // This cast relies on the model-type check above, which has already returned for any other
    // kind of connection.
    ModbusConnection modbusConnection = (ModbusConnection) connection;

    /*
     * check connection mode
     */
    if (modbusConnection.isServerMode()) {
      // Server-mode connections are turned away with the same message as a wrong type, because the
      // data access is taken from the client settings below.
      return createNegativeResult(String.format("Device ('%s'), found connection named ('%s'), but that is the wrong connection type!, please revise test",
              deviceName,
              connectionName
          )
      );
    }

    ModbusDataAccess modbusDataAccess = null;
    // Matching is case-sensitive. "Write" selects the transmission access and "Read" the reception
    // access; "write" or "READ" falls through to the unknown-direction result.
    if (direction.equals("Write")) {
      modbusDataAccess = modbusConnection.getModbusClientSettings().getTransmissionDataAccess();
    } else if (direction.equals("Read")) {
      modbusDataAccess = modbusConnection.getModbusClientSettings().getReceptionDataAccess();
    } else {
      return createNegativeResult(String.format("Direction not known - ('%s')", direction));
    }
    // A null here means the connection has no data access for that direction under its current
    // function code, and the message names that code's literal.
    if (modbusDataAccess == null) {
      return createNegativeResult(String.format(
          "Cannot modify the %s of %s, as it does not exist when code is %s",
          direction,
          modbusConnection.getName(),
          modbusConnection.getModbusClientSettings().getFunctionCode().getLiteral()
      ));
    }

    // The range check runs only after every lookup has succeeded. Its bounds are those of a 16-bit
    // unsigned address: 0 and 65535 pass, while -1 and 65536 are rejected.
    if (address < 0 || address > 65535) {
      return createNegativeResult(String.format("Cannot set the Start Address '%s', outside of range 0..65535", address));
    }
    // Records the new start address on the selected data access within the configuration.
    ModbusEditCommandUtil.setDataAccessAddressCommand(
        modbusConfiguration,
        modbusConnection,
        modbusDataAccess,
        address,
        null
    );

    // Saving comes after the edit, so the stored configuration holds the new address.
    ModbusIntegrationUtils.saveConfiguration(modbusConfiguration);

    getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
    // Success carries an empty message.
    return createPositiveResult("");
  }

  @Override
  public Map<String, Object> stopCommand (Map<String, Object> map) {
    // Returns null, because all the work happens in startCommand.
    return null;
  }
}
