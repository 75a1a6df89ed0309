/*
 * Implements a server API command that changes the length of a raw connection's send or receive
 * data access in a device's Modbus configuration and then saves it. startCommand reads the
 * parameters and maps the direction aliases onto "Send" or "Receive". It then finds the device,
 * its ModbusConfiguration and the named connection, and checks that the connection is a
 * RawConnection. Finally it picks the matching data access, rejects lengths of zero or below,
 * applies the edit and saves. The class is abstract, so a concrete subclass such as
 * PAS_updateRawTCPConnectionDataAccessLength supplies the command namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds all of the validation and editing logic, so a subclass only needs to add
 * getCommandNamespace.
 */
public abstract class PAS_updateRawConnectionDataAccessLength extends BasePASAPICommand {

	/**
	 * The logger is fetched from the platform plugin on every call instead of being kept in a
	 * static field.
	 */
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_updateRawConnectionDataAccessLength.class);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null, so this command gives no inspection data.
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
		// Delegates entirely to the base class, and startCommand later reads the parameters
		// through getParamData.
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
			// If the utility reports a problem with the parameter map, the command stops with that
			// utility's message and changes no configuration.
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}
		String deviceName = (String)getParamData().get("Name");
		String connectionName = (String)getParamData().get("ConnectionName");
		String transmissionType = (String)getParamData().get("Direction");
		// These casts expect a String for Direction and an Integer for Length, and a value of any
		// other type throws ClassCastException.
		Integer length = (Integer)getParamData().get("Length");
		
		// The two aliases are matched without regard to case: for example "reception" becomes
		// "Receive" here, and "TRANSMISSION" becomes "Send".
		if (transmissionType.equalsIgnoreCase("Transmission")){
			transmissionType = "Send";
		}
 
		if (transmissionType.equalsIgnoreCase("Reception")){
			transmissionType = "Receive";
		}
		
		// This check is case-sensitive, so a direction of "send" in lower case matches neither
		// alias and is rejected with its text quoted in the message.
		if (!(transmissionType.equals("Send")) && !(transmissionType.equals("Receive"))){
			return createNegativeResult(String.format("Please define correct direction? ('%s')", transmissionType));
		}
		// Device, configuration and connection are resolved in that order, and each missing link
		// ends the command with its own message.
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
		} else {
			// Tests the type through the model package's RawConnection class, which guarantees
			// that the cast below succeeds.
			if (!ModbusPackage.eINSTANCE.getRawConnection().isInstance(connection)) {
				return createNegativeResult(String.format(
						"Device ('%s'), connection named ('%s') is the wrong type!, please revise test", deviceName, connectionName));
			}
		}
		RawConnection rawConnection = (RawConnection) connection;
		// At this point the direction is exactly "Send" or "Receive", so one of the two branches
		// below always runs.
		ModbusDataAccess dataAccess = null;

		if (transmissionType.equals("Send")) {
			dataAccess = rawConnection.getTransmissionDataAccess();
		}
		else if (transmissionType.equals("Receive")) {
			dataAccess = rawConnection.getReceptionDataAccess();
		}
		
		// A connection may have no data access for the chosen direction, so the message includes
		// the connection's communication type.
		if (dataAccess == null ) {				
			return createNegativeResult(String.format("Cannot modify the %s of %s, as it does not exist when code is %s", transmissionType, rawConnection.getName(), rawConnection.getCommunicationType()));
		}
				
		// Non-positive lengths are rejected: for example, Length 0 with direction "Send" on
		// connection X gives "Cannot set the Send of X to 0".
		if ((dataAccess != null) && (length <= 0)) {
			return createNegativeResult(String.format("Cannot set the %s of %s to %s", transmissionType, rawConnection.getName(), length));
		}
		
		// The edit is applied to the configuration before the save below, so the saved
		// configuration holds the new length.
		ModbusEditCommandUtil.setDataAccessLengthCommand(modbusConfiguration, rawConnection, dataAccess, length, null);
		ModbusIntegrationUtils.saveConfiguration(modbusConfiguration);
			
		// Success carries an empty message.
		return createPositiveResult("");
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Returns null, so there is no state for a stop request to undo.
		return null;
	}
}
