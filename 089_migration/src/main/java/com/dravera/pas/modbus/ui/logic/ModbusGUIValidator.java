package com.dravera.pas.modbus.ui.logic;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Checks a Modbus configuration as a whole before it is built: its device must support Modbus and
 * its connections must have distinct names. Every failure is logged; the result is false when
 * any check failed.
 */
public final class ModbusGUIValidator {

	private ModbusGUIValidator() {
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusGUIValidator.class);
	}

	public static boolean performBatchValidationViaSemantic(ModbusConfiguration modbusConfiguration) {
		boolean result = true;
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		String deviceName = device == null ? null : device.getName();
		if (device != null && !ModbusModelUtils.deviceSupportsModbus(device)) {
			getLogger().error("Modbus is not supported by device " + deviceName); //$NON-NLS-1$
			result = false;
		}
		Set<String> names = new HashSet<String>();
		for (Connection connection : modbusConfiguration.getConnections()) {
			if (!names.add(connection.getConnectionName())) {
				getLogger().error("Modbus connection name " + connection.getConnectionName() //$NON-NLS-1$
						+ " is used more than once on device " + deviceName); //$NON-NLS-1$
				result = false;
			}
		}
		return result;
	}
}
