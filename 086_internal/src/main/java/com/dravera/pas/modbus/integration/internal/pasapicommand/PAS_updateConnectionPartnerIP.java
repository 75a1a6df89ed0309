/*
 * Sets the partner IP address of a named connection on a named device from the "PartnerIP" string
 * in the parameter map. startCommand checks the map and validates the address with
 * ModbusIntegrationUtils.validIP. It then resolves device, Modbus configuration and connection by
 * name, returning a negative result with a message at the first failure. The address is applied
 * whatever the connection type, the configuration is saved, and a positive result with an empty
 * message is returned.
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

public class PAS_updateConnectionPartnerIP extends BasePASAPICommand {
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateConnectionPartnerIP.class);
	}
	
	@Override
	public String getCommandNamespace() {
		// Resolves to "pas.server.api.offline.dynamic.updateConnectionPartnerIP"; like the other
		// commands here, it differs only in its last segment.
		return "pas.server.api.offline.dynamic" + ".updateConnectionPartnerIP";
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
		String iPartnerIP = (String) getParamData().get("PartnerIP");

		// The address is validated before the device lookup, so a rejected string fails without
		// touching the device, and the message quotes it as given.
		if(!ModbusIntegrationUtils.validIP(iPartnerIP)){
			return createNegativeResult(String.format("The IP ('%s'), is not a valid IP address", iPartnerIP));
		}
		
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
		
		// Like the local-port edit, this helper takes the configuration, the connection and the
		// value, with no trailing null argument.
		ModbusEditCommandUtil.setConnectionPartnerIPAddressCommand(iConfig, iExistingConnection, iPartnerIP);
		// Saves via ModbusUtils; the "End" log below is reached only once every check has passed.
		ModbusUtils.saveConfiguration(iConfig);
				
		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

		return createPositiveResult("");
	}
	
	/**
	 * Returns null, like inspectCommand; the command does all its work in startCommand.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		return null;
	}
	
	
}
