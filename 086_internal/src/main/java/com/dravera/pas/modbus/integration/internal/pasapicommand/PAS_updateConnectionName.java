/*
 * Renames a connection on a named device: "ConnectionName" selects the connection and
 * "NewConnectionName" gives its new name. startCommand checks the parameter map, then resolves
 * device, Modbus configuration and connection in that order, stopping with a negative result and
 * message at the first one missing. The new name goes to the edit helper as it was read. The
 * configuration is saved through ModbusIntegrationUtils and a positive result with an empty
 * message is returned.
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

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateConnectionName extends BasePASAPICommand {
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateConnectionName.class);
	}
	


	/**
	 * Only calls the base constructor; the class declares no fields of its own.
	 */
	public PAS_updateConnectionName() {
		super();
	}

	@Override
	public String getCommandNamespace() {
		// Resolves to "pas.server.api.offline.dynamic.updateConnectionName".
		return "pas.server.api.offline.dynamic" + ".updateConnectionName";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> inspectionResult) {
		return null;
	}

	/**
	 * Adds nothing to the base initialisation; startCommand later reads its parameters through
	 * getParamData.
	 */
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
		String iNewConnectionName = (String) getParamData().get("NewConnectionName");

		Device iDevice = DeviceServiceUtils.getDevice(iDeviceName);
		if (null == iDevice) {
			return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", iDeviceName));
		}

		ModbusConfiguration iConfig = DeviceServiceUtils.getConfigurationOnDevice(iDevice, ModbusConfiguration.class);
		if (null == iConfig) {
			return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", iDeviceName));
		}

		// The lookup uses the current name from "ConnectionName"; the new name plays no part until
		// the edit below.
		Connection iExistingConnection = ModbusIntegrationUtils.getConnectionOnDeviceByName(iConfig, iConnectionName);

		if (null == iExistingConnection) {
			return createNegativeResult(String.format("Connection ('%s'), could not be found on Device ('%s'), please revise test", iConnectionName,
					iDeviceName));
		}
		
		// The new name is passed exactly as read from the map, with a null final argument.
		ModbusEditCommandUtil.setConnectionNameCommand(iConfig, iExistingConnection, iNewConnectionName, null);

		// Saving comes after the rename, and the "End" debug line below is logged only on this
		// path.
		ModbusIntegrationUtils.saveConfiguration(iConfig);
		
		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

		return createPositiveResult("");
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		return null;
	}
}
