/*
 * Sets whether a named connection on a named device has its cycle time calculated automatically,
 * taking the flag from "AutoCalcEnabled" in the parameter map. startCommand checks the map, then
 * resolves device, Modbus configuration and connection by name in that order, returning a negative
 * result with a message at the first one that is missing. A ModbusConnection in server mode is
 * refused; any other connection gets the flag through the edit helper. The configuration is then
 * saved and a positive result with an empty message is returned.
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

public class PAS_updateConnectionAutoCalcEnabled extends BasePASAPICommand {
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateConnectionAutoCalcEnabled.class);
	}
	
	@Override
	public String getCommandNamespace() {
		// Resolves to "pas.server.api.offline.dynamic.updateConnectionAutoCalcEnabled".
		return "pas.server.api.offline.dynamic" + ".updateConnectionAutoCalcEnabled";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> inspectionResult) {
		return null;
	}
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager pasApiServer) {
		return super.initialise(paramData, pasApiServer);
	}

	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + this.getClass().getName() + ":: startCommand () method.");

		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData()))
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));

		String iDeviceName = (String) getParamData().get("Name");
		String iConnectionName = (String) getParamData().get("ConnectionName");
		// Read as a Boolean object and handed on unchanged to the edit helper below.
		Boolean iboolVal = (Boolean) getParamData().get("AutoCalcEnabled");

		Device iDevice = DeviceServiceUtils.getDevice(iDeviceName);
		if (null == iDevice) {
			return createNegativeResult(String.format("Device '%s' is not resolvable!?", iDeviceName));
		}

		ModbusConfiguration iConfig = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(iDevice, ModbusConfiguration.class);
		if (null == iConfig) {
			return createNegativeResult(String.format("Device '%s' has no modbus configuration!", iDeviceName));
		}

		Connection iExistingConnection = ModbusIntegrationUtils.getConnectionOnDeviceByName(iConfig, iConnectionName);

		if (null == iExistingConnection) {
			return createNegativeResult(String.format("Device ('%s'), could not find connection named ('%s'), please revise test", iDeviceName,
					iConnectionName));
		}

		// The type test goes through the model package's ModbusConnection class object, so the
		// cast on the next line only runs on ModbusConnection instances; connections of other
		// types skip the server-mode test altogether.
		if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(iExistingConnection)) {
			// Example: a ModbusConnection whose isServerMode() returns true is rejected here; one
			// in client mode falls through to the update.
			if (((ModbusConnection) iExistingConnection).isServerMode())
				return createNegativeResult(String.format(
						"Device ('%s'), cannot set cycle time for connection named ('%s'), as its a Modbus Connection (server-mode), please revise test",
						iDeviceName, iConnectionName));
		}

		// The last argument is passed as null, as in the other connection edits of this package
		// that take four arguments.
		ModbusEditCommandUtil.setConnectionAutoCalcCycleTimeCommand(iConfig, iExistingConnection, iboolVal, null);

		// Saves through ModbusUtils, whereas removeConnection and updateConnectionName save
		// through ModbusIntegrationUtils.
		ModbusUtils.saveConfiguration(iConfig);

		return createPositiveResult("");
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		return null;
	}
}
