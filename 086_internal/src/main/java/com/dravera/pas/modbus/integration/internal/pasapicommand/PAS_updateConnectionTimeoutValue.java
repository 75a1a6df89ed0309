/*
 * Handles a server API request that sets the timeout value of one named connection in a device's
 * Modbus configuration. startCommand reads the device name, connection name and timeout from the
 * parameter map. It then resolves device, Modbus configuration and connection in order, and stops
 * with a negative result at the first one that is missing. Once all of them are found, it hands
 * the value to ModbusEditCommandUtil, saves the configuration and returns an empty positive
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

public class PAS_updateConnectionTimeoutValue extends BasePASAPICommand {

	/**
	 * @return The logger.
	 */
	private static Logger getLogger() {
		// Gets this class's logger from PlatformCorePlugin on each call.
		return PlatformCorePlugin.getLogger(PAS_updateConnectionTimeoutValue.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		// The last segment of this namespace matches the class name without the PAS_ prefix.
		return "pas.server.api.offline.dynamic.updateConnectionTimeoutValue";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramDataEntry) {
		// Returns null, so no inspection data is reported.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces . BasePASAPICommand#initialise(java.util.Map, com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager lIPASAPIMgr) {
		// Relies entirely on the base class for initialisation.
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
		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));

		String deviceName = (String) getParamData().get("Name");
		String connectionName = (String) getParamData().get("ConnectionName");
		// The value must be an Integer, because a Long or a String in the map makes this cast
		// throw ClassCastException. Unlike the partner port, no null or range check follows, so 0
		// or -5 reach the edit unchanged.
		Integer timeoutValue = (Integer) getParamData().get("TimeoutValue");

		// The device lookup has to succeed first, because the configuration and the connection are
		// both reached through it.
		Device device = DeviceServiceUtils.getDevice(deviceName);

		if (device == null) return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));

		// A device that carries no ModbusConfiguration gives null here.
		ModbusConfiguration modbusConfigurationOnDevice = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);

		if (modbusConfigurationOnDevice == null) return createNegativeResult(
				String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));

		// The name is matched only against connections of this configuration.
		Connection connectionOnDeviceByName = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfigurationOnDevice, connectionName);

		if (connectionOnDeviceByName == null) return createNegativeResult(
				String.format("Device ('%s'), could not find connection named ('%s'), please revise test", deviceName, connectionName));

		// The edit receives the configuration, the connection found in it and the value exactly as
		// it was read.
		ModbusEditCommandUtil.setConnectionTimeoutValueCommand(modbusConfigurationOnDevice, connectionOnDeviceByName, timeoutValue);

		// Persisting happens only after the edit, and every failure above returns before this
		// point.
		ModbusUtils.saveConfiguration(modbusConfigurationOnDevice);

		// A request that failed returns earlier and never logs this line.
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
		// Returns null because the command keeps no state.
		return null;
	}

}
