/*
 * Handles an API request that turns multicast sending on or off for a named UDP connection in a
 * device's Modbus configuration. startCommand reads its parameters and checks, in order, that the
 * device name is given, that the device exists, that it has a Modbus configuration, that the named
 * connection exists and that it is a UDP connection, returning a negative result for the first
 * failed check. When multicast is requested, the destination and TTL are also checked. Only after
 * that is the edit applied, the configuration saved and semantic batch validation run.
 * inspectCommand and stopCommand return null.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * PAS API command to configure multicast sending on a Modbus UDP connection.
 */
public class PAS_setUDPConnectionMulticastSend extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_setUDPConnectionMulticastSend.class);
	}

	/**
	 * Identifier this command reports to the API framework; callers use this string, which differs
	 * from the class name.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastSend";
	}

	public Map<String, Object> inspectCommand(Map<String, Object> pasparam) {
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> pasparam, IPASAPIManager pasapiManager) {
		return super.initialise(pasparam, pasapiManager);
	}

	public Map<String, Object> startCommand() {

		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

		// Parameters come from the map handed to initialise; a missing key yields null, and a
		// value of another type makes the cast throw ClassCastException.
		String deviceName = (String) getParamData().get("Name");
		String connectionName = (String) getParamData().get("ConnectionName");
		Boolean isMulticast = (Boolean) getParamData().get("IsMulticast");
		Boolean allowLoopback = (Boolean) getParamData().get("AllowLoopback");
		String destination = (String) getParamData().get("Destination");
		Integer timeToLive = (Integer) getParamData().get("MulticastTTL");

		// An empty or missing name is rejected before any lookup, so the device service is never
		// queried with it.
		if (deviceName == null || deviceName.equals("")) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, deviceName));
		}

		Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, deviceName));
		}

		ModbusConfiguration modbusConfiguration = DeviceServiceUtils
				.getConfigurationOnDevice(device, ModbusConfiguration.class);
		if (modbusConfiguration == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, deviceName));
		}

		Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfiguration, connectionName);
		if (connection == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, connectionName, deviceName));
		}

		// The check against the model's UDPConnection class guarantees the cast to UDPConnection
		// further down succeeds.
		if (!ModbusPackage.eINSTANCE.getUDPConnection().isInstance(connection)) {
			return createNegativeResult(
					NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, deviceName, connectionName));
		}

		// Destination and TTL are checked only when enabling multicast, and TTL must lie in
		// 1..255, so 0 or 256 is rejected while 1 and 255 pass.
		if (isMulticast) {
			if (!ModbusInputValidation.isValidMulticastRangeIPAddress(destination)) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidMulticastDestinationErrorMessage,
						destination));
			} else if (timeToLive < 1 || timeToLive > 255) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidTTLErrorMessage, timeToLive));
			}
		}

		UDPConnection udpConnection = (UDPConnection) connection;

		// TTL is narrowed to short for the edit command; any value that passed the 1..255 check
		// keeps its value, for example 255 stays 255.
		ModbusEditCommandUtilPASAPI.setUDPMulticastReceptionEnabledCommandSend(modbusConfiguration, udpConnection,
				isMulticast, allowLoopback, destination, timeToLive.shortValue());

		// The change is saved before semantic validation runs, and the validation result is not
		// inspected, so the reply is positive once the edit is applied.
		ModbusUtils.saveConfiguration(modbusConfiguration);

		ModbusInputValidation.performBatchValidationViaSemantic(modbusConfiguration);

		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

		return createPositiveResult("");
	}

	public Map<String, Object> stopCommand(Map<String, Object> pasparam) {
		return null;
	}

}
