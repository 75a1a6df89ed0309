/*
 * Changes the cycle time of a named connection on a named device to the "CycleTime" integer from
 * the parameter map. startCommand validates the value first, then resolves device, Modbus
 * configuration and connection by name, returning a negative result with a message at the first
 * failure. Only a RawConnection or a ModbusConnection that is not in server mode may take the new
 * value. After the edit the configuration is saved and a positive result with an empty message is
 * returned.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_updateConnectionCycleTime extends BasePASAPICommand {
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_updateConnectionCycleTime.class);
	}
	
	@Override
	public String getCommandNamespace() {
		// Resolves to "pas.server.api.offline.dynamic.updateConnectionCycleTime".
		return "pas.server.api.offline.dynamic" + ".updateConnectionCycleTime";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> result) {
		return null;
	}
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager pasApiServer) {
		return super.initialise(paramData, pasApiServer);
	}
	
	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

		if (ModbusIntegrationUtils.isParamDataEntryNull(getParamData()))
			return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));

		String iDeviceName = (String) getParamData().get("Name");
		String iConnectionName = (String) getParamData().get("ConnectionName");
		Integer iCycleTime = (Integer) getParamData().get("CycleTime");
		// This null test must come before the comparison below, because unboxing a null Integer
		// for "< 0" would throw NullPointerException.
		if (iCycleTime == null) return createNegativeResult("The cycleTime value was not provided, please revise test");
		
		// Only strictly negative values are refused: for example -5 returns a negative result,
		// while 0 and 100 continue.
		if(iCycleTime < 0)
			return createNegativeResult(String.format("The cycleTime value cannot be negative, value provided: ('%s')", iCycleTime));
		
		// The device is resolved only after the value checks, so a bad cycle time fails without
		// any device lookup.
		Device iDevice = DeviceServiceUtils.getDevice(iDeviceName);
		if (null == iDevice) {
			return createNegativeResult(String.format("Device '%s' is not resolvable!?", iDeviceName));
		}

		ModbusConfiguration iConfig = DeviceServiceUtils.getConfigurationOnDevice(iDevice, ModbusConfiguration.class);
		if (null == iConfig) {
			return createNegativeResult(String.format("Device '%s' has no modbus configuration!", iDeviceName));
		}

		Connection iExistingConnection = ModbusIntegrationUtils.getConnectionOnDeviceByName(iConfig, iConnectionName);

		if (null == iExistingConnection) {
			return createNegativeResult(String.format("Device ('%s'), could not find connection named ('%s'), please revise test", iDeviceName,
					iConnectionName));
		}
		
		getLogger().trace(this.getClass().getName() + " :: assert connection is Raw or Modbus client");
		// Traced case by case: a RawConnection makes the first operand false, so the update
		// proceeds. A client-mode ModbusConnection makes the inner test true and its negation
		// false, so it proceeds too. A server-mode ModbusConnection, or any other connection type,
		// leaves both operands true and is rejected.
		if(!(iExistingConnection instanceof RawConnection) && !((iExistingConnection instanceof ModbusConnection) && !(((ModbusConnection)iExistingConnection).isServerMode()))){
			return createNegativeResult(String.format("The cycleTime value cannot be set, incorrect connection type!: ('%s')", iCycleTime));
		}
		
		// The value is applied with a null final argument; saving comes straight after, and the
		// "End" log is reached only on this path.
		ModbusEditCommandUtil.setCycleTimeValueConnectionCommand(iConfig, iExistingConnection, iCycleTime, null);
		ModbusUtils.saveConfiguration(iConfig);

		getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");

		return createPositiveResult("");
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		return null;
	}
}
