/*
 * Handles one API request that adds a raw TCP connection to the Modbus configuration of a named
 * device. startCommand reads its inputs from the parameter map and runs a fixed chain of checks:
 * device, Modbus configuration, connection limit, name, ports, IP address, transmission type,
 * timeout and cycle time. The first failing check returns a negative result with a bound message,
 * so rejected input leaves the configuration unedited. Only after every check passes is the
 * connection created, the configuration saved and a semantic batch validation run.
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

public class PAS_createRawTCPConnectionParameterized extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_createRawTCPConnectionParameterized.class);
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.createRawTCPConnectionParameterized";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// No inspection data is offered; callers get null rather than a map.
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// Adds nothing to the base initialisation, so the outcome is whatever the base class
		// returns.
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {

		getLogger().debug("Start " + getClass().getName() + " :: startCommand () method.");

		// Inputs are looked up by fixed keys and cast directly, so a value of another type in the
		// map raises ClassCastException here rather than giving a negative result.
		String connectionName = (String) getParamData().get("ConnectionName");
		Integer localPort = (Integer) getParamData().get("LocalPort");
		String remoteIP = (String) getParamData().get("RemoteIP");
		Integer remotePort = (Integer) getParamData().get("RemotePort");
		Boolean isServer = (Boolean) getParamData().get("IsServer");
		String transmissionType = (String) getParamData().get("TransmissionType");
		// Device input parameter
		String deviceName = (String) getParamData().get("Name");
		Integer connectionCyclesTimeoutValue = (Integer) getParamData().get("ConnectionCyclesTimeoutValue");

		String cycleTimeStringValue = (String) getParamData().get("CycleTimeValue");

		// Defaults that stay in force unless the cycle time block below changes them: "Auto" turns
		// the flag on and leaves the number at 0.
		int cycleTimeValue = 0;
		boolean isCycleTimeAuto = false;

		// Check whether Device exist
		if (deviceName == null || deviceName.equals("")) {
			// A missing or empty device name fails before any device lookup is attempted.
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
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, deviceName));
		}

		if (ModbusInputValidation.isConnectionLimitReached(modbusConfigurationOnDevice)) {
			// The limit is checked before the name, so a full configuration reports the limit even
			// when the name is also invalid.
			return createNegativeResult(Messages.PASAPI_MaximumNumberOfConnectionsReached);
		}

		Map<String, Object> validatenameResult = ModbusInputValidation.validateConnectionName(connectionName, modbusConfigurationOnDevice);
		// validateConnectionName reports its verdict under the "MethodResult" key, and only an
		// explicit FALSE rejects the name here.
		if (validatenameResult.get("MethodResult").equals(Boolean.FALSE)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidConnectionNameErrorMessage, connectionName));
		}

		// validate ports
		if (isServer && localPort == 0) {
			// In server mode a local port of 0 is refused; because this runs before the range
			// check, a negative local port on a server gets the range message instead.
			return createNegativeResult(Messages.PASAPI_LocalPortZeroErrorMessage);
		}

		if (localPort < 0 || localPort > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_LocalPortErrorMessage, localPort));
		}

		if (localPort == 123 || localPort == 40000) {
			// Ports 123 and 40000 are refused for both roles with their own message, even though
			// they lie inside the valid range.
			return createNegativeResult((Messages.PASAPI_LocalPortErrorMessage123_40000));
		}

		if (remotePort < 0 || remotePort > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_RemotePortErrorMessage, remotePort));
		}
		
		if (!isServer && remotePort == 0) {
			// Mirror of the server rule: a client needs a nonzero remote port. With IsServer
			// false, RemotePort 0 fails here, while IsServer true with RemotePort 0 passes.
			return createNegativeResult(Messages.PASAPI_RemotePortZeroErrorMessage);
		}

		// validate ip
		if (!ModbusIntegrationUtils.validIP(remoteIP)) {
			// The IP is checked for both roles, so a server still needs a remote IP that validIP
			// accepts.
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidIPErrorMessage, remoteIP));
		}

		// validate communication type
		RawCommunicationTypes rawTransmissionType = RawCommunicationTypes.get(convertTransmissionType(transmissionType));

		// The caller's text is first mapped by convertTransmissionType; a null lookup means it
		// matched no type, and the message shows the original text.
		if (rawTransmissionType == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_CouldNotDetermineCommTypeErrorMessage, transmissionType));
		}

		// Validate connection cycle timeout
		if (!((connectionCyclesTimeoutValue >= 1 && connectionCyclesTimeoutValue <= 65535)|| connectionCyclesTimeoutValue == 0)) {
			// Accepts 0 or 1 to 65535, which together is 0 to 65535; for example -1 and 65536 are
			// both refused.
			return createNegativeResult(NLS.bind(Messages.PASAPI_ValidRangeTimeoutErrorMessage, connectionCyclesTimeoutValue));
		}

		try {

			// The cycle time is either "Auto" in any letter case or a decimal integer; a missing
			// value throws on equalsIgnoreCase and lands in the catch below.
			if (cycleTimeStringValue.equalsIgnoreCase("Auto")) {
				isCycleTimeAuto = true;
			} else {
				// A non-number such as "10ms" makes parseInt throw; a number is then checked
				// against the range this device's Modbus configuration allows.
				cycleTimeValue = Integer.parseInt(cycleTimeStringValue);
				if (!ModbusInputValidation.isWithinModbusConnectionCycleTimeRange(cycleTimeValue, modbusConfigurationOnDevice)) {
					return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeRangeErrorMessage, cycleTimeValue));
				}
			}
		} catch (Exception e) {
			// Any exception in this block, from a null value or an unparsable number, becomes the
			// invalid cycle time message carrying the raw string.
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeErrorMessage, cycleTimeStringValue));
		}

		// Call Command
		ModbusEditCommandUtilPASAPI.createRawTCPConnectionCommand(modbusConfigurationOnDevice, connectionName, localPort, remoteIP, remotePort,
				isServer, rawTransmissionType, connectionCyclesTimeoutValue, isCycleTimeAuto, cycleTimeValue);

		// The edit is saved first, then the semantic batch validation runs on the same
		// configuration object; its outcome does not change the positive result returned below.
		ModbusIntegrationUtils.saveConfiguration(modbusConfigurationOnDevice);
		// Perform validation
		ModbusInputValidation.performBatchValidationViaSemantic(modbusConfigurationOnDevice);

		getLogger().debug("End " + getClass().getName() + "  :: startCommand () method.");
		return createPositiveResult("");
	}

	/**
	 * Maps the API words Send, Receive and SendReceive, in any letter case, to the names passed to
	 * RawCommunicationTypes.get.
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
		// Null or unrecognised input falls through to this literal instead of null, so the lookup
		// is always called with a non-null name.
		return "invalidtransmissiontype";

	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Nothing to stop, since the command finishes inside startCommand; null is returned.
		return null;
	}

}
