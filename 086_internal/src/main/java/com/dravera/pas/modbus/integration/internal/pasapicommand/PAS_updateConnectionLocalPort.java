/*
 * Sets the local port of a named connection on a named device to the "LocalPort" integer from the
 * parameter map. startCommand checks the parameter map and rejects a missing or negative port. It
 * then resolves device, Modbus configuration and connection by name, answering with a negative
 * result at the first failure. Unlike the cycle-time command, it applies the value whatever the
 * connection type, then saves the configuration and returns a positive result with an empty
 * message.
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

public class PAS_updateConnectionLocalPort extends BasePASAPICommand {
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateConnectionLocalPort.class);
	}
	
	@Override
	public String getCommandNamespace() {
		// Resolves to "pas.server.api.offline.dynamic.updateConnectionLocalPort".
		return "pas.server.api.offline.dynamic" + ".updateConnectionLocalPort";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> result) {
		return null;
	}
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager pasApiServer) {
		return super.initialise(paramData, pasApiServer);
	}
	
	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData()))
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));

		String iDeviceName = (String) getParamData().get("Name");
		String iConnectionName = (String) getParamData().get("ConnectionName");
		Integer iLocalServerPort = (Integer) getParamData().get("LocalPort");
		// Checked before the comparison below so that a null Integer is never unboxed, which would
		// throw NullPointerException.
		if (iLocalServerPort == null) return createNegativeResult("The local port value was not provided, please revise test");
		
		// Only values below zero are refused, so 0 and 1024 both continue, while -1 returns a
		// negative result quoting the value.
		if(iLocalServerPort < 0)
			return createNegativeResult(String.format("The local port value cannot be negative, value provided: ('%s')", iLocalServerPort));

		// The device lookup runs only once the port value has passed both checks.
		Device iDevice = DeviceServiceUtils.getDevice(iDeviceName);
		if (null == iDevice) {
			return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", iDeviceName));
		}

		ModbusConfiguration iConfig = DeviceServiceUtils.getConfigurationOnDevice(iDevice, ModbusConfiguration.class);
		if (null == iConfig) {
			return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", iDeviceName));
		}

		Connection iExistingConnection = ModbusIntegrationUtils.getConnectionOnDeviceByName(iConfig, iConnectionName);

		if (null == iExistingConnection) {
			return createNegativeResult(String.format("Device ('%s'), could not find connection named ('%s'), please revise test", iDeviceName,
					iConnectionName));
		}
		
		// This edit helper takes three arguments, with no trailing null as in the cycle-time and
		// name edits.
		ModbusEditCommandUtil.setConnectionLocalPortCommand(iConfig, iExistingConnection, iLocalServerPort);
		// Saving follows the edit; the "End" log is reached only when every check has passed.
		ModbusUtils.saveConfiguration(iConfig);

		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

		return createPositiveResult("");
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		return null;
	}
}
