/*
 * Handles one API request that adds a raw UDP connection to the Modbus configuration of a named
 * device. startCommand pulls its inputs from the parameter map and checks the device, Modbus
 * configuration, connection limit and name. It then checks the partner port, partner IP, local
 * port, transmission type and the zero-port rules that depend on direction, and finally the
 * timeout and cycle time. Each failed check returns a negative result at once, before the
 * configuration is touched. When all pass, the connection is created with the broadcast flag, the
 * configuration is saved and a semantic batch validation is run.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class PAS_createUDPConnectionParameterized extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_createUDPConnectionParameterized.class);
	}

	@Override
	public String getCommandNamespace() {
		// The literal names a raw UDP command and is what getCommandNamespace reports, whatever
		// the class is called.
		return "pas.server.api.offline.dynamic.pasapi.createRawUDPConnectionParameterized";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// No inspection data; null is returned.
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// Pure delegation to the base initialisation.
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {

		getLogger().debug("Start " + getClass().getName() + " :: startCommand () method.");

		// Inputs are read by fixed keys with direct casts; RemoteIP and RemotePort hold the
		// partner address, and IsEnableBroadcast is passed on to the create command without being
		// checked.
		String connectionName = (String) getParamData().get("ConnectionName");
		Integer localPort = (Integer) getParamData().get("LocalPort");
		String partnerIP = (String) getParamData().get("RemoteIP");
		Integer partnerPort = (Integer) getParamData().get("RemotePort");
		Boolean isBroadcastReceptionEnabled = (Boolean) getParamData().get("IsEnableBroadcast");
		String transmissionType = (String) getParamData().get("TransmissionType");
		// Device input parameter
		String deviceName = (String) getParamData().get("Name");
		
		Integer connectionCyclesTimeoutValue = (Integer) getParamData().get("ConnectionCyclesTimeoutValue");
		
		String cycleTimeStringValue = (String) getParamData().get("CycleTimeValue");
		
		// Kept at 0 and false unless the cycle time block below sets them.
		int cycleTimeValue = 0;
		boolean isCycleTimeAuto = false;

		// Check whether Device exist
		if (deviceName == null || deviceName.equals("")) {
			// A missing or empty device name fails first, before any lookup.
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, deviceName));
		}

		Device device = DeviceServiceUtils.getDevice(deviceName);

		if (device == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, deviceName));
		}

		// Check whether Device configuration exist
		ModbusConfiguration modbusConfigurationOnDevice = DeviceServiceUtils
				.getConfigurationOnDevice(device, ModbusConfiguration.class);
		if (modbusConfigurationOnDevice == null) {
			// A device without a Modbus configuration has nowhere to hold the connection, so the
			// request stops here.
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, deviceName));
		}

		if (ModbusInputValidation.isConnectionLimitReached(modbusConfigurationOnDevice)) {
			// The limit is checked before the name is validated.
			return createNegativeResult(Messages.PASAPI_MaximumNumberOfConnectionsReached);
		}

		Map<String, Object> validatenameResult = ModbusInputValidation.validateConnectionName(connectionName, modbusConfigurationOnDevice);
		if (validatenameResult.get("MethodResult").equals(Boolean.FALSE)) {
			// The name is rejected when the validation map reports FALSE under "MethodResult".
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidConnectionNameErrorMessage, connectionName));
		}

		// validate ports
		
		if (partnerPort < 0 || partnerPort > 65535) {
			// Unlike the TCP command, no port is zero-checked at this point; that depends on the
			// direction and happens once the transmission type is known.
			return createNegativeResult(NLS.bind(Messages.PASAPI_RemotePortErrorMessage, partnerPort));
		}

		// validate ip

		if (!ModbusIntegrationUtils.validIP(partnerIP)) {
			// The partner IP is checked for every direction, including pure reception.
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidIPErrorMessage, partnerIP));
		}
		
		if (localPort < 0 || localPort > 65535) {
			// The local port range check comes after the IP check, so a bad IP is reported before
			// a bad local port.
			return createNegativeResult(NLS.bind(Messages.PASAPI_LocalPortErrorMessage, localPort));
		}
		
		if (localPort == 123 || localPort == 40000) {
			// Ports 123 and 40000 are refused even though they are in range.
			return createNegativeResult((Messages.PASAPI_LocalPortErrorMessage123_40000));
		}

		// validate communication type
		
		RawCommunicationTypes rawTransmissionType = RawCommunicationTypes.get(convertTransmissionType(transmissionType));

		if (rawTransmissionType == null) {
			// Unmatched text gives a null type, and the message shows the original
			// TransmissionType string.
			return createNegativeResult(NLS.bind(Messages.PASAPI_CouldNotDetermineCommTypeErrorMessage, transmissionType));
		}
		
		// Zero ports are judged by direction: reception needs a nonzero local port, transmission a
		// nonzero partner port. A reception type with LocalPort 0 fails here, while a transmission
		// type with LocalPort 0 and RemotePort 502 passes. A combined send and receive type
		// matches neither branch, so it passes even with both ports 0.
		if(localPort == 0 && rawTransmissionType.equals(RawCommunicationTypes.RECEPTION)){
			return createNegativeResult(Messages.PASAPI_RAWLocalPortZeroErrorMessage);		
		} else if(partnerPort == 0 && rawTransmissionType.equals(RawCommunicationTypes.TRANSMISSION)){
			return createNegativeResult(Messages.PASAPI_RAWRemotePortZeroErrorMessage);
		}
		
		// Validate connection cycle timeout
		if (!((connectionCyclesTimeoutValue >= 1 && connectionCyclesTimeoutValue <= 65535)|| connectionCyclesTimeoutValue == 0)) {
			// The same window as the TCP command, 0 or 1 to 65535, so 0 is allowed and 70000 is
			// refused.
			return createNegativeResult(NLS.bind(Messages.PASAPI_ValidRangeTimeoutErrorMessage, connectionCyclesTimeoutValue));
		}
		
		// Null, "Auto" and unparsable values are sorted out here: null and non-numbers throw and
		// reach the catch, while "Auto" in any case only sets the flag.
		try {
		
		if (cycleTimeStringValue.equalsIgnoreCase("Auto")) {
			isCycleTimeAuto = true;
		} else {
			cycleTimeValue = Integer.parseInt(cycleTimeStringValue);
			// A parsed number must fall in the cycle time range allowed by this device's Modbus
			// configuration.
			if (!ModbusInputValidation.isWithinModbusConnectionCycleTimeRange(cycleTimeValue, modbusConfigurationOnDevice)) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeRangeErrorMessage, cycleTimeValue));
			}
		}
		} catch (Exception e) {
			// Every exception raised in the block ends as the invalid cycle time message with the
			// raw string.
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeErrorMessage, cycleTimeStringValue));
		}
		

		// Call Command
		ModbusEditCommandUtilPASAPI.createRawUDPConnectionCommand(modbusConfigurationOnDevice, connectionName, localPort, partnerIP, partnerPort,
				isBroadcastReceptionEnabled, rawTransmissionType, connectionCyclesTimeoutValue, isCycleTimeAuto, cycleTimeValue);

		// Saved after the edit and before the semantic batch validation, whose outcome does not
		// alter the positive result.
		ModbusIntegrationUtils.saveConfiguration(modbusConfigurationOnDevice);
		// Perform validation
		ModbusInputValidation.performBatchValidationViaSemantic(modbusConfigurationOnDevice);

		getLogger().debug("End " + getClass().getName() + "  :: startCommand () method.");
		// A successful result carries an empty string.
		return createPositiveResult("");
	}

	/**
	 * Same word mapping as the TCP command: Send, Receive and SendReceive in any case; anything
	 * else, including null, gives a fallback literal so the lookup never receives null.
	 */
	private String convertTransmissionType(String transmissiontype) {
		if (transmissiontype != null) {
			if (transmissiontype.equalsIgnoreCase("Send")) {
				return "Transmission";
			} else if (transmissiontype.equalsIgnoreCase("Receive")) {
				return "Reception";
			} else if (transmissiontype.equalsIgnoreCase("SendReceive")) {
				return "TransmissionReception";
			}
		}
		return "invalidtransmissiontype";

	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Nothing to stop; returns null.
		return null;
	}

}
