/*
 * Handles an API command that sets the start address of one entry in a device's Modbus server
 * table. startCommand reads the device name, the address and the range name from the parameter
 * map, and returns a negative result at once when the address is missing. It then resolves the
 * device, its Modbus configuration and the server range, and returns a negative result with a
 * message at the first one that is not found. An address in 0..65535 is passed to the edit-command
 * helper, the configuration is saved and a positive result with an empty message is returned.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateModbusServerRangeAddress extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateModbusServerRangeAddress.class);
	}

	@Override
	public String getCommandNamespace() {

		// Namespace string that identifies this command to the API framework.
		return "pas.server.api.offline.dynamic.updateModbusServerRangeAddress";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {

		// This command produces no inspection data, so callers get null.
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager apiManager) {

		return super.initialise(paramData, apiManager);
	}

	@Override
	public Map<String, Object> startCommand() {

                getLogger().debug("Start PAS_updateModbusServerRangeAddress :: startCommand () method.");

		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {

			return createNegativeResult(
					ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}

		String deviceName = (String) getParamData().get("Name");
		Integer setting = (Integer) getParamData().get("Address");
		// A missing Address is caught here, before any lookup, so the range check further down
		// never unboxes a null.
		if (setting == null) return createNegativeResult("The address value was not provided, please revise test");
		String rangeName = (String) getParamData().get("ModbusServerRange");

		Device device = DeviceServiceUtils.getDevice(deviceName);

		if (device == null) {

			return createNegativeResult(
					String.format("Device ('%s'), could not be found, please revise test", deviceName));
		}

		ModbusConfiguration config = (ModbusConfiguration) DeviceServiceUtils
				.getConfigurationOnDevice(device, ModbusConfiguration.class);

		if (config == null) {

			return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
		}

		// The range name is turned into a ModbusRegisterRanges value, and the server table returns
		// the range mapped to it, or null when none is mapped.
		ModbusServerRange range = config.getModbusServerTable()
				.getMappingRange(ModbusRegisterRanges.get(rangeName));
		if (range == null) {

			return createNegativeResult(String.format(
					"Device ('%s'), could not find server table entry named ('%s'), please revise test",
					deviceName, rangeName));
		}

		ModbusUtils.saveConfiguration(config);

		// This is an inclusive 16-bit range: 0 and 65535 pass, while -1 or 65536 return a negative
		// result before the edit.
		if (setting < 0 || setting > 65535) {

			return createNegativeResult(
					String.format("The setting for address %s, is out of range 0..65535", setting));
		}

		// The helper receives the configuration, the range and the new address, with null in the
		// other two argument positions.
		ModbusEditCommandUtil.setModbusServerRangeAddressCommand(config, range, null,setting, null);

		// Saving after the edit makes the stored configuration carry the new address.
		ModbusIntegrationUtils.saveConfiguration(config);

                getLogger().debug("End PAS_updateModbusServerRangeAddress :: startCommand () method.");
		return createPositiveResult("");
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {

		// Stopping has no effect for this command and returns null.
		return null;
	}
}
