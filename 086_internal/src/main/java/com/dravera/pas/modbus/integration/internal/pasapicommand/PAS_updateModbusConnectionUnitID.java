/*
 * Handles an API command that changes the unit ID of a named Modbus connection in a device's
 * Modbus configuration. startCommand reads the device name, the connection name and the unit ID
 * from the parameter map. It then resolves the device, its configuration and the connection in
 * turn, and returns a negative result at the first lookup or check that fails. Only a Modbus
 * connection that is not in server mode, with a unit ID in 0..255, gets the edit; the
 * configuration is then saved and a positive result returned. The other overrides return null or
 * defer to the base class.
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

public class PAS_updateModbusConnectionUnitID extends BasePASAPICommand {

	/**
	 * The logger is looked up through the platform plugin on each call rather than kept in a
	 * field.
	 */
	private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(PAS_updateModbusConnectionUnitID.class);
    }

  @Override
  public String getCommandNamespace() {

      // Namespace string that identifies this command to the API framework.
      return "pas.server.api.offline.dynamic.updateModbusConnectionUnitID";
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

      getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

      // This guard runs before any lookup: if the helper flags the parameter map, the helper's
      // error text becomes the negative result.
      if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {

          return createNegativeResult(ModbusIntegrationUtils
              .createErrorMessageForParamData(getParamData()));
      }

      String deviceName = (String) getParamData().get("Name");
      String connectionName = (String) getParamData().get("ConnectionName");
      // UnitID must arrive as an Integer, because the cast throws for any other boxed number, such
      // as a Long.
      Integer unitID = (Integer)getParamData().get("UnitID");

      Device device = DeviceServiceUtils.getDevice(deviceName);

      if (device == null) {

          return createNegativeResult(
              String.format("Device ('%s'), could not be found, please revise test", deviceName));
      }

      // Asks for the device's configuration of Modbus type; a device without one gives null and
      // ends the command just below.
      ModbusConfiguration config =
          DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);

      if (config == null) {

          return createNegativeResult(String.format(
              "Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
      }

      								// The connection is looked up by name inside the Modbus
      								// configuration, not on the device itself.
      								Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(config, connectionName);
		if (connection == null) {

            return createNegativeResult(String.format(
                    "Device ('%s'), could not find connection named ('%s'), please revise test",
                    deviceName, connectionName));
        }else{
			// This checks the type through the EMF package metadata for ModbusConnection, so the
			// cast further down cannot fail once the check passes.
			boolean isModbusConnection = ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection);
                if(!isModbusConnection){				
                    return createNegativeResult(String.format(
                        "Device ('%s'), found connection named ('%s'), but that is the wrong connection type!, please revise test",
                        deviceName, connectionName)); 
                }
		}

      ModbusConnection modbusConnection =
          (ModbusConnection) connection;

						// A server-mode connection gets the same wrong-type message as a
						// non-Modbus connection, so the result text does not tell the two cases
						// apart.
						if(modbusConnection.isServerMode()){

							return createNegativeResult(String.format(
                    "Device ('%s'), found connection named ('%s'), but that is the wrong connection type!, please revise test",
                    deviceName, connectionName));
		}

      // validate the unitID entered
      if(unitID < 0 || unitID > 255){

							// The bounds are inclusive: 0 and 255 pass, while -1 or 256 end here
							// before any edit is made.
							return createNegativeResult(String
              .format("UnitID ('%s'), is out of range 0..255 for connection ('%s')", unitID, connectionName));
			}

      // This line is reached only after every check above passes, so a failed check leaves the
      // configuration neither edited nor saved.
      ModbusEditCommandUtil.setModbusConnectionUnitIDCommand(config, modbusConnection, unitID);

      // The save has to come after the edit, or the stored configuration would not hold the new
      // unit ID.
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
