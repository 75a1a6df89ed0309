/*
 * Implements a server API command that turns the server connection role of a TCP connection on or
 * off in a device's Modbus configuration. startCommand checks the parameter map and reads the
 * device name, connection name and IsConnectionRoleServer flag. It then resolves the device, its
 * ModbusConfiguration and the named connection, and rejects anything that is not a TCPConnection.
 * It applies the role through the edit-command utility and saves the configuration. Unlike the
 * send-only and short-data commands, it does not read the value back after saving, so success only
 * means the edit and save returned normally.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class provides the implementation of the method updateRawTCPEnableServerConnectionRole.
 * It will edit a raw TCP Connection, setting the server connection role to enabled/disabled.
 * 
 */
public class PAS_updateRawTCPEnableServerConnectionRole extends BasePASAPICommand {

	/**
	 * Get a class representative logger.
	 */
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_updateRawTCPEnableServerConnectionRole.class);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		// Returns the fixed namespace string that identifies this command.
		return "pas.server.api.offline.dynamic.updateRawTCPEnableServerConnectionRole";
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null, so no inspection data is offered.
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * BasePASAPICommand#initialise(java.util.Map,
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * IPASAPIManager)
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// Only delegates, and startCommand reads its inputs later through getParamData.
		return super.initialise(paramData, mgr);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
		// we need to check that the paramData values were supplied correctly.
		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())){
			// A problem with the parameter map ends the command before any device lookup.
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}
		// get the data!
		String deviceName = (String)getParamData().get("Name");
		String connectionName = (String)getParamData().get("ConnectionName");
		// The value must be a Boolean under the key "IsConnectionRoleServer", or the cast throws
		// ClassCastException.
		Boolean isServerRole = (Boolean)getParamData().get("IsConnectionRoleServer");
		
		// Device, configuration and connection are looked up in that order, and each missing one
		// returns its own failure message.
		Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null){
			return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));
		}
		// Now we need to get the configuration ModbusConfiguration
		ModbusConfiguration modbusConfiguration = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
		if (modbusConfiguration == null){
			return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
		}
		
		// Now we need to get the connection
		Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfiguration, connectionName);
		if (connection == null){
			return createNegativeResult(String.format("Could not determine the connection named '%s' on device '%s'", connectionName, deviceName));
		}
		else{
			// Non-TCP connections are refused because the role edit below takes a TCPConnection.
			if (!(connection instanceof TCPConnection)) {
				return createNegativeResult(String.format("Connection named '%s' on device '%s', is not a TCP Connection, please revise test.", connectionName, deviceName));
			}
		}
		TCPConnection rawTCPConnection = (TCPConnection) connection;
		// This edit call takes three arguments, with no trailing null as in the sibling commands,
		// and the configuration is saved straight after it.
		ModbusEditCommandUtil.setRawTCPEnableServerRoleCommand(modbusConfiguration, rawTCPConnection, isServerRole);
		
		// save the configuration
		ModbusUtils.saveConfiguration(modbusConfiguration);
		
		// The result is positive without a read-back check of the role.
		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
		return createPositiveResult("");
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Returns null, so a stop request has no effect.
		return null;
	}	
}
