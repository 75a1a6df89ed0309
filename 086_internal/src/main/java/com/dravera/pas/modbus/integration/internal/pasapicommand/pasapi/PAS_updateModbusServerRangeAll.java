/*
 * Handles an API request that sets, in one call, the start address and data length of six Modbus
 * server ranges (0x read and write, 1x read, 3x read, 4x read and write) together with the
 * connection cycle time. startCommand resolves the device and its Modbus configuration. It then
 * checks each range in a fixed order and parses the cycle time, returning a negative result for
 * the first check that fails. Only when every check passes is a single edit command applied, the
 * configuration saved and semantic batch validation run. inspectCommand and stopCommand return
 * null.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class PAS_updateModbusServerRangeAll extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateModbusServerRangeAll.class);
	}

	/**
	 * Identifier this command reports to the API framework; callers must send exactly this string.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.updateModbusServerRangeAll";
	}

	public Map<String, Object> inspectCommand(Map<String, Object> pasparam) {
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> pasparam, IPASAPIManager pasapiManager) {
		return super.initialise(pasparam, pasapiManager);
	}

	public Map<String, Object> startCommand() {

		getLogger().debug("Start PAS_updateModbusServerRangeAddress :: startCommand () method.");

		// Get update parameter values
		String deviceName = (String) getParamData().get("Name");
		// Each range arrives as an Integer pair (start address, data length) and is unboxed by the
		// comparisons below.
		Integer startAddress0xRead = (Integer) getParamData().get("StartAddress0xRead");
		Integer datalength0xRead = (Integer) getParamData().get("Datalength0xRead");
		Integer startAddress0xWrite = (Integer) getParamData().get("StartAddress0xWrite");
		Integer datalength0xWrite = (Integer) getParamData().get("Datalength0xWrite");
		Integer startAddress1xRead = (Integer) getParamData().get("StartAddress1xRead");
		Integer datalength1xRead = (Integer) getParamData().get("Datalength1xRead");
		Integer startAddress3xRead = (Integer) getParamData().get("StartAddress3xRead");
		Integer datalength3xRead = (Integer) getParamData().get("Datalength3xRead");
		Integer startAddress4xRead = (Integer) getParamData().get("StartAddress4xRead");
		Integer datalength4xRead = (Integer) getParamData().get("Datalength4xRead");
		Integer startAddress4xWrite = (Integer) getParamData().get("StartAddress4xWrite");
		Integer datalength4xWrite = (Integer) getParamData().get("Datalength4xWrite");
		// Cycle time arrives as a string: either the word Auto in any letter case, or a decimal
		// number.
		String cycleTime = (String) getParamData().get("CycleTimeValue");
		// With Auto, the numeric value stays 0 but is still passed to the edit command alongside
		// the flag.
		int cycleTimeValue = 0;
		Boolean isCycleTimeAuto = false;

		// Check PAS Api parameters inputs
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

		// Datalength and Startaddress out off range check
		if (startAddress0xRead < 0 || startAddress0xRead > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, "0xRead", startAddress0xRead)); //$NON-NLS-1$
		} else if (datalength0xRead < 0 || datalength0xRead > 8000) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, "0xRead", datalength0xRead)); //$NON-NLS-1$
		} else if (startAddress0xRead + datalength0xRead > 65536) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage, "0xRead")); //$NON-NLS-1$
		} else if (startAddress0xWrite < 0 || startAddress0xWrite > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, "0xWrite", startAddress0xWrite)); //$NON-NLS-1$
		} else if (datalength0xWrite < 0 || datalength0xWrite > 8000) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, "0xWrite", datalength0xWrite)); //$NON-NLS-1$
		} else if (startAddress0xWrite + datalength0xWrite > 65536) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage, "0xWrite")); //$NON-NLS-1$
		} else if (startAddress1xRead < 0 || startAddress1xRead > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, "1xRead", startAddress1xRead)); //$NON-NLS-1$
		} else if (datalength1xRead < 0 || datalength1xRead > 8000) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, "1xRead", datalength1xRead)); //$NON-NLS-1$
		} else if (startAddress1xRead + datalength1xRead > 65536) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage, "1xRead")); //$NON-NLS-1$
		} else if (startAddress3xRead < 0 || startAddress3xRead > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, "3xRead", startAddress3xRead)); //$NON-NLS-1$
		} else if (datalength3xRead < 0 || datalength3xRead > 8000) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, "3xRead", datalength3xRead)); //$NON-NLS-1$
		} else if (startAddress3xRead + datalength3xRead > 65536) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage, "3xRead")); //$NON-NLS-1$
		} else if (startAddress4xRead < 0 || startAddress4xRead > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, "4xRead", startAddress4xRead)); //$NON-NLS-1$
		} else if (datalength4xRead < 0 || datalength4xRead > 8000) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, "4xRead", datalength4xRead)); //$NON-NLS-1$
		} else if (startAddress4xRead + datalength4xRead > 65536) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage, "4xRead")); //$NON-NLS-1$
		} else if (startAddress4xWrite < 0 || startAddress4xWrite > 65535) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, "4xWrite", startAddress4xWrite)); //$NON-NLS-1$
		} else if (datalength4xWrite < 0 || datalength4xWrite > 8000) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, "4xWrite", datalength4xWrite)); //$NON-NLS-1$
		} else if (startAddress4xWrite + datalength4xWrite > 65536) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage, "4xWrite")); //$NON-NLS-1$
		}

		// Cycle time validation
		try {
			if (cycleTime.equalsIgnoreCase("Auto")) {
				isCycleTimeAuto = true;
			} else {
				cycleTimeValue = Integer.parseInt(cycleTime);
				// The validation helper receives the configuration, so the allowed cycle-time
				// range may depend on that configuration rather than being fixed here.
				if (!ModbusInputValidation.isWithinModbusConnectionCycleTimeRange(cycleTimeValue, modbusConfiguration)) {
					return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeRangeErrorMessage,
							cycleTimeValue));
				}
			}
		} catch (Exception e) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeErrorMessage, cycleTime));
		}

		// All twelve range values and both cycle-time fields go through one edit command, so the
		// ranges are only changed after every check has passed.
		ModbusEditCommandUtilPASAPI.setModbusServerRangeAddressCommand(modbusConfiguration, startAddress0xRead,
				datalength0xRead, startAddress0xWrite, datalength0xWrite, startAddress1xRead, datalength1xRead,
				startAddress3xRead, datalength3xRead, startAddress4xRead, datalength4xRead, startAddress4xWrite,
				datalength4xWrite, isCycleTimeAuto, cycleTimeValue);

		// The configuration is saved before semantic validation runs. The validation result is not
		// inspected, so the reply is positive once the edit is applied.
		ModbusIntegrationUtils.saveConfiguration(modbusConfiguration);

		ModbusInputValidation.performBatchValidationViaSemantic(modbusConfiguration);

		getLogger().debug("End PAS_updateModbusServerRangeAddress :: startCommand () method.");

		return createPositiveResult("");
	}

	public Map<String, Object> stopCommand(Map<String, Object> pasparam) {
		return null;
	}

}
