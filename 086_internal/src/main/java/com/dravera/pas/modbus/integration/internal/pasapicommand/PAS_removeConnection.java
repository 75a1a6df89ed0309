/*
 * Removes a named connection from the Modbus configuration of a named device. startCommand does
 * all the work: it checks the parameter map, resolves the device from "Name", finds its
 * ModbusConfiguration, looks up the connection from "ConnectionName", then removes it and saves
 * the configuration. Each failed step ends the call with a negative result carrying a message,
 * before anything is edited. inspectCommand and stopCommand return null.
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

import java.util.Collections;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_removeConnection extends BasePASAPICommand {
	
	/**
	 * The logger is fetched from the platform on each call rather than held in a static field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_removeConnection.class);
	}
	

	public PAS_removeConnection() {
		super();
	}

	@Override
	public String getCommandNamespace() {
		// Resolves to "pas.server.api.offline.dynamic.removeConnection".
		return "pas.server.api.offline.dynamic" + ".removeConnection";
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
		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

		// Runs before any lookup, so a flagged parameter map fails with the helper's message and
		// no device is touched.
		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData()))
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));


		String iDeviceName = (String) getParamData().get("Name");
		String iConnectionName = (String) getParamData().get("ConnectionName");

		Device iDevice = DeviceServiceUtils.getDevice(iDeviceName);
		if (null == iDevice) {
			return createNegativeResult(String.format("Device '%s' is not resolvable!?", iDeviceName));
		}
		ModbusConfiguration iConfig = DeviceServiceUtils.getConfigurationOnDevice(iDevice, ModbusConfiguration.class);
		if (null == iConfig) {
			return createNegativeResult(String.format("Device '%s' has no modbus configuration!", iDeviceName));
		}

		Connection iConnectionForRemoval = ModbusIntegrationUtils.getConnectionOnDeviceByName(iConfig, iConnectionName);
		if (null == iConnectionForRemoval) {
			return createNegativeResult(String.format("Connection named '%s', on Device '%s' - does not exist!", iConnectionName,
					iDeviceName));
		}
		
		// The edit helper takes a collection, so the single match is wrapped in a one-element set;
		// the final argument is passed as null.
		ModbusEditCommandUtil.removeConnectionsCommand(iConfig, Collections.singleton(iConnectionForRemoval), null);
		
		// Saving follows the edit; the "End" log below is reached only on this success path, never
		// after an early return.
		ModbusIntegrationUtils.saveConfiguration(iConfig);
		
		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

		return createPositiveResult("");
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		return null;
	}
}
