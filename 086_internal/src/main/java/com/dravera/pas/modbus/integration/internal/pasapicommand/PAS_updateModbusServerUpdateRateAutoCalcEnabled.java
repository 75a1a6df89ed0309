/*
 * Handles an API command that turns automatic calculation of the Modbus server update rate on or
 * off for a device. startCommand reads the device name and the AutoCalcEnabled flag from the
 * parameter map. It resolves the device and its Modbus configuration, and returns a negative
 * result if either one is missing. Otherwise it passes the configuration's server table and the
 * flag to the edit-command helper, saves the configuration and returns a positive result with an
 * empty message.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateModbusServerUpdateRateAutoCalcEnabled extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateModbusServerUpdateRateAutoCalcEnabled.class);
	}

	@Override
	public String getCommandNamespace() {

		// Namespace string that identifies this command to the API framework.
		return "pas.server.api.offline.dynamic.updateModbusServerUpdateRateAutoCalcEnabled";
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

                getLogger().debug("Start " + this.getClass().getName() + ":: startCommand () method.");

		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData())) {

			return createNegativeResult(
					ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
		}

		String deviceName = (String) getParamData().get("Name");

		// AutoCalcEnabled must be a Boolean, or the cast throws; this class does not check it for
		// null and hands it to the helper as read.
		Boolean autoCalcEnabled = (Boolean) getParamData().get("AutoCalcEnabled");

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

		// The edit targets the configuration's whole server table, not one range or connection,
		// and the second and last arguments are null.
		ModbusEditCommandUtil.setServerAutoUpdateRateCommand(config, null, config.getModbusServerTable(),autoCalcEnabled,null);

		// Saving after the edit makes the new flag persist in the configuration.
		ModbusUtils.saveConfiguration(config);


                getLogger().debug("End " + this.getClass().getName() + " :: startCommand () method.");
		return createPositiveResult("");
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {

		// Stopping has no effect for this command and returns null.
		return null;
	}
}
