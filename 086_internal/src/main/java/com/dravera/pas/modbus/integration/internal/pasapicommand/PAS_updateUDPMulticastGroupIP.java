/*
 * Sets the multicast group address of one named UDP connection in a device's Modbus configuration.
 * startCommand validates the address from the parameter map first, then resolves the device, its
 * Modbus configuration and the named connection. Each failure returns its own negative result.
 * Only after all checks pass is the edit issued through the edit utility and the configuration
 * saved.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateUDPMulticastGroupIP extends BasePASAPICommand {

	/**
	 * The logger comes from the platform plugin on every call rather than from a stored field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateUDPMulticastGroupIP.class);
	}

	@Override
	public String getCommandNamespace() {
		// This namespace identifies the command to the API server; callers must send it verbatim.
		return "pas.server.api.offline.dynamic.updateUDPMulticastGroupIP";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		// No inspection data exists for this command, so null is returned.
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager pasapiManager) {
		return super.initialise(paramData, pasapiManager);
	}

	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + getClass().getName() + " :: startCommand () method.");

		// A parameter map flagged by the helper produces a negative result with a message built
		// from that map, and nothing else runs.
		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {
			return (createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData())));
		}

		String name = (String) getParamData().get("Name");
		String connectionName = (String) getParamData().get("ConnectionName");
		// The cast throws ClassCastException if the entry is not a String.
		String groupIP = (String) getParamData().get("MulticastGroupIP");

		// Validation comes before any lookup. For example, a malformed group address together with
		// a missing connection reports only the IP error, because the command never reaches the
		// connection lookup.
		if (!ModbusIntegrationUtils.validIP(groupIP)) {
			return createNegativeResult(String.format("The IP ('%s'), is not a valid IP address", groupIP));
		}

		// determine the hardware device
		Device device = DeviceServiceUtils.getDevice(name);

		// Each of the three lookups that follow has its own message, so a failure shows the caller
		// which name did not resolve.
		if (device == null) {
			return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", name));
		}

		// get the modbus configuration from the device
		ModbusConfiguration modbusConfiguration = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);

		if (modbusConfiguration == null) {
			return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", name));
		}

		// The name is resolved only among the connections of this device's configuration.
		Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfiguration, connectionName);

		if (connection == null) {
			return createNegativeResult(String.format("Could not determine the connection named '%s' on device '%s'", connectionName, name));
		}

		// The named connection must be a UDPConnection; any other Connection type is reported as
		// a negative result. The edit is issued before saving so the saved
		// configuration holds the new group address.
		if (!(connection instanceof UDPConnection)) {
			return createNegativeResult(String.format("The connection named '%s' on device '%s' is not a UDP connection", connectionName, name));
		}
		UDPConnection udpConnection = (UDPConnection) connection;
		
		// command added to command stack in order to adjust the multicast group IP
		ModbusEditCommandUtil.setUDPMulticastGroupIPCommand(modbusConfiguration, udpConnection, groupIP, null);
		
		// now save the modbusConfiguration
		ModbusUtils.saveConfiguration(modbusConfiguration);

		// Only the success path gets here; the negative results return earlier without logging an
		// end line.
		getLogger().debug("End " + getClass().getName() + "  :: startCommand () method.");
		return createPositiveResult("");
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		// There is nothing to stop after startCommand, so null is returned.
		return null;
	}
}
