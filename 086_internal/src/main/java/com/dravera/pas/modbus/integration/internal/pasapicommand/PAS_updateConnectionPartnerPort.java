/*
 * Handles a server API request that sets the partner port of one named connection in a device's
 * Modbus configuration. startCommand reads the device name, connection name and port from the
 * parameter map and checks the port. It then resolves device, Modbus configuration and connection
 * in that order, and returns a negative result at the first one that is missing. Only after all of
 * these succeed does it apply the edit, save the configuration and return an empty positive
 * result.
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

public class PAS_updateConnectionPartnerPort extends BasePASAPICommand {

	/**
	 * @return The logger.
	 */
	private static Logger getLogger() {
		// Fetches the logger for this class from PlatformCorePlugin on every call instead of
		// holding it in a field.
		return PlatformCorePlugin.getLogger(PAS_updateConnectionPartnerPort.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		// The last segment of this namespace matches the class name without its PAS_ prefix.
		return "pas.server.api.offline.dynamic.updateConnectionPartnerPort";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramDataEntry) {
		// Produces no inspection data and returns null for any entry.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#initialise(java.util.Map, com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager lIPASAPIMgr) {
		// Only delegates to the base class and adds no checks of its own.
		return super.initialise(paramData, lIPASAPIMgr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + getClass().getName() + " :: " + "startCommand () method.");

		// Check if param data has something in it
		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
			// A null or empty parameter map stops here before any key is read, with an error text
			// built from that same map.
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}

		String deviceName = (String) getParamData().get("Name");
		String connectionName = (String) getParamData().get("ConnectionName");
		// The map value must be an Integer, because another boxed type such as a Long makes this
		// cast throw ClassCastException instead of giving a negative result.
		Integer partnerPort = (Integer) getParamData().get("PartnerPort");

		// This null check has to come before the range check, because comparing a null Integer
		// with 0 unboxes it and throws NullPointerException.
		if (partnerPort == null) return createNegativeResult("The partner port value was not provided, please revise test");

		// Only negative values are rejected here: -1 fails, while 0 or 502 go on to the device
		// lookup.
		if (partnerPort < 0) return createNegativeResult(String.format("The parter port value cannot be negative, value provided: ('%s')", partnerPort));

		Device device = DeviceServiceUtils.getDevice(deviceName);

		if (device == null) return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));

		// The configuration is looked up by its class, so a device without one gives null and the
		// check below fails.
		ModbusConfiguration modbusConfigurationOnDevice = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);

		if (modbusConfigurationOnDevice == null) return createNegativeResult(
				String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));

		// The connection is found by name inside this configuration, so a name that exists only on
		// another device gives null.
		Connection connectionOnDeviceByName = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfigurationOnDevice, connectionName);

		if (connectionOnDeviceByName == null)
			return createNegativeResult(String.format("Device ('%s'), could not find connection named ('%s'), please revise test",
					deviceName, connectionName));

		// The edit receives the configuration together with the connection taken from it, and runs
		// only after every lookup and the port check have passed.
		ModbusEditCommandUtil.setConnectionPartnerPortCommand(modbusConfigurationOnDevice, connectionOnDeviceByName, partnerPort);

		// Saving comes after the edit, and each earlier negative return leaves the configuration
		// unsaved.
		ModbusUtils.saveConfiguration(modbusConfigurationOnDevice);

		// This is reached only on success, so a failed request logs a start with no matching end.
		getLogger().debug("End " + getClass().getName() + "  :: " + "startCommand () method.");
		return createPositiveResult("");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> calcData) {
		// Returns null because the command has no fields or other state to release.
		return null;
	}

}
