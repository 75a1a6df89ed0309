/*
 * Implements a server API command that switches a raw connection's send-only-if-modified flag on
 * or off in a device's Modbus configuration. startCommand checks the parameters and resolves the
 * device, its ModbusConfiguration and the named connection. It requires a RawConnection, applies
 * the edit, saves, and then reads the flag back to confirm it took effect. The class is abstract,
 * and the TCP and UDP subclasses each supply their own namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Both PAS_updateRawTCPSendOnlyIfModified and PAS_updateRawUDPSendOnlyIfModified reuse this logic
 * unchanged.
 */
public abstract class PAS_updateRawSendOnlyIfModified extends BasePASAPICommand {

	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_updateRawSendOnlyIfModified.class);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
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
			// Stops before any lookup when the utility reports a problem with the parameter map.
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}
		// get the data!
		String deviceName = (String)getParamData().get("Name");
		String connectionName = (String)getParamData().get("ConnectionName");
		// The requested flag must be a Boolean, and it is unboxed later in the read-back check.
		Boolean sendOnlyIfModified = (Boolean)getParamData().get("SendOnlyIfModified");
		
		// Each missing link in the chain of device, configuration and connection ends the command
		// with a distinct message.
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
			// Any RawConnection subtype is accepted here, and that is what lets the TCP and UDP
			// subclasses share this logic.
			if (!(connection instanceof RawConnection)) {
				return createNegativeResult(String.format("Connection named '%s' on device '%s', is not a Raw TCP/UDP Connection, please revise test.", connectionName,deviceName));
			}
		}
		RawConnection rawTCPConnection = ( RawConnection) connection;
		// The edit goes through the edit-command utility with a null final argument, and the
		// configuration is saved afterwards.
		ModbusEditCommandUtil.setRawSendOnlyIfModifiedEnabledCommand(modbusConfiguration, rawTCPConnection, sendOnlyIfModified, null);
		
		// Now we need to save the configuration
		ModbusUtils.saveConfiguration(modbusConfiguration);
		
		// Reads the flag back after saving: if the requested value is true but the connection
		// still reports false, the command logs and returns a failure.
		if (rawTCPConnection.isSendOnlyIfModified() != sendOnlyIfModified.booleanValue()){
			String logMsg = String.format("Connection named '%s' on device '%s', failed to set Connection Role correctly, please revise test.", 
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
		// Returns null, so a stop request has no effect.
		return null;
	}	
}
