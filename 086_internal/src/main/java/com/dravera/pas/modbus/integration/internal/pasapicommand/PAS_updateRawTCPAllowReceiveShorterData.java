/*
 * Implements a server API command that switches a raw TCP connection's allow-receive-short flag on
 * or off in a device's Modbus configuration. startCommand checks the parameter map, reads the
 * device name, connection name and requested flag, and resolves the device, its
 * ModbusConfiguration and the named connection. Only a TCPConnection is accepted. The flag is set
 * through the edit-command utility, the configuration is saved, and the connection's flag is read
 * back to confirm the change. Unlike the abstract raw commands beside it, this class is concrete
 * and declares its own namespace.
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
 * This class will manage the updating of allow shorter data.
 * 
 */
public class PAS_updateRawTCPAllowReceiveShorterData extends BasePASAPICommand {
	
	/**
	 * Get a class representative logger.
	 */
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_updateRawTCPAllowReceiveShorterData.class);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace(){
		// Returns the fixed namespace string that identifies this command.
		return "pas.server.api.offline.dynamic.updateRawTCPAllowReceiveShorterData";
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
		// Only delegates, and the base class supplies getParamData for startCommand.
		return super.initialise(paramData, mgr);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
		// we need to check that the paramData values were supplied correctly.
		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())){
			// A problem with the parameter map ends the command with the utility's message before
			// any device is looked up.
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}
		// get the data!
		String deviceName = (String)getParamData().get("Name");
		String connectionName = (String)getParamData().get("ConnectionName");
		// The requested flag must arrive as a Boolean under "AllowReceiveShorterData", or the cast
		// throws ClassCastException.
		Boolean allowReceiveShorterData = (Boolean)getParamData().get("AllowReceiveShorterData");
		
		// The device is resolved first because the configuration lookup below needs it.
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
			return createNegativeResult(String.format("Could not determine the connection named '%s' on device '%s'", connectionName,deviceName));
		}
		else{
			// This check requires a TCPConnection rather than a RawConnection, so only TCP
			// connections pass.
			if (!(connection instanceof TCPConnection)) {
				return createNegativeResult(String.format("Connection named '%s' on device '%s', is not a Raw TCP Connection, please revise test.", connectionName,deviceName));
			}
		}
		TCPConnection rawTCPConnection = (TCPConnection) connection;
		// Applies the change through the edit-command utility with a null last argument, and the
		// save follows so the new value is stored.
		ModbusEditCommandUtil.setRawTCPAllowReceiveShortEnabledCommand(modbusConfiguration, rawTCPConnection, allowReceiveShorterData, null);
		
		// Now we need to save the configuration
		ModbusUtils.saveConfiguration(modbusConfiguration);
		
		// Reads the flag back after the save: if false was requested but isAllowReceiveShort still
		// returns true, the command logs the mismatch and fails.
		if (rawTCPConnection.isAllowReceiveShort() != allowReceiveShorterData.booleanValue()){
			String logMsg = String.format("Connection named '%s' on device '%s', failed to set Allow short data correctly, please revise test.", 
					connectionName,deviceName);
			getLogger().debug(logMsg);
			getLogger().debug("Failed :: " + this.getClass().getName() + "  :: startCommand () method.");
			return createNegativeResult(logMsg);
		}
		
		// This end-of-method debug line is reached only on success.
		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
		return createPositiveResult("");
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Returns null, so a stop request does nothing.
		return null;
	}	
}
