/*
 * Implements a server API command that sets the communication type of a raw connection in a
 * device's Modbus configuration. startCommand checks the parameter map, reads the device name,
 * connection name and type text, and resolves the device, its ModbusConfiguration and the named
 * connection. It requires a RawConnection and converts the text into a RawCommunicationTypes
 * value, failing if there is no match. It then applies the edit and saves. The class is abstract,
 * and PAS_updateRawTCPTransmissionType supplies the namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds all of the update logic, so a concrete subclass only adds getCommandNamespace.
 */
public abstract class PAS_updateRawTransmissionType extends BasePASAPICommand {

	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_updateRawTransmissionType.class);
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
		// Only delegates, and startCommand later reads its parameters through getParamData.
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
			// A problem with the parameter map ends the command with the utility's message before
			// any lookup.
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}
		String deviceName = (String)getParamData().get("Name");
		String connectionName = (String)getParamData().get("ConnectionName");
		// The type arrives as text and is only checked against the enumeration after the
		// connection has been found.
		String transmissionType = (String)getParamData().get("TransmissionType");
		
		Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null) {
			return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));
		}
		ModbusConfiguration modbusConfiguration = DeviceServiceUtils
				.getConfigurationOnDevice(device, ModbusConfiguration.class);
		if (modbusConfiguration == null) {
			return createNegativeResult(String.format(
					"Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
		}
		Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfiguration, connectionName);
		if (connection == null) {
			return createNegativeResult(String.format(
					"Device ('%s'), could not find connection named ('%s'), please revise test", deviceName, connectionName));
		} 
		// The connection is checked for null first, so this instanceof test only decides whether
		// it is a RawConnection.
		if (!(connection instanceof RawConnection)) {
			return createNegativeResult(String.format(
					"Device ('%s'), connection named ('%s') is not a raw connection, please revise test", deviceName, connectionName));
		}
		RawConnection rawConnection = (RawConnection) connection;

		// Converts the text into an enumeration value, and null means the text matched none of
		// them.
		RawCommunicationTypes serialCommunicationType = RawCommunicationTypes.get(transmissionType); 

		// Unknown type text fails here and quotes the supplied value, and the configuration is
		// left unchanged.
		if (serialCommunicationType == null) {
			return createNegativeResult(String.format(
					"Device ('%s'), could not determine Communication Type ('%s'), please revise test", 
					deviceName, transmissionType));
		}

		// The edit is applied before the save below, so the saved configuration carries the new
		// communication type.
		ModbusEditCommandUtil.setRawTransmissionTypeCommand(modbusConfiguration, rawConnection, serialCommunicationType, null);
		ModbusIntegrationUtils.saveConfiguration(modbusConfiguration);
		
		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
		// Success carries an empty message.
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
