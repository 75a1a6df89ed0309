package com.dravera.pas.modbus.logic.commands.validation;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.ModbusConstants;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Checks of values given for a Modbus configuration before they are edited in (PAS API commands).
 */
public class ModbusInputValidation {

	/** Key of the validation result map whose Boolean says whether the value passed. */
	public static final String METHOD_RESULT = "MethodResult";

	/** Key of the validation result map holding why a value failed. */
	public static final String METHOD_MESSAGE = "MethodMessage";

	/** Highest Modbus address (16 bits). */
	private static final int MAX_ADDRESS = 65535;

	/** Keep-alive times are 16-bit values; a timeout of 0 switches keep-alive off. */
	private static final int MAX_KEEP_ALIVE = 65535;

	/** A connection name becomes part of an interface name: an IEC identifier. */
	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	private static final Pattern IP = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");

	private ModbusInputValidation() {
	}

	/** True when the configuration already holds as many connections as its device allows. */
	public static boolean isConnectionLimitReached(ModbusConfiguration config) {
		return config.getConnections().size() >= ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(config);
	}

	/**
	 * A name passes when it is an identifier that no other connection of the configuration carries
	 * (letter case ignored). The map holds {@link #METHOD_RESULT} and, on failure, {@link #METHOD_MESSAGE}.
	 */
	public static Map<String, Object> validateConnectionName(String name, ModbusConfiguration config) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put(METHOD_RESULT, Boolean.TRUE);
		if (name == null || !IDENTIFIER.matcher(name).matches()) {
			result.put(METHOD_RESULT, Boolean.FALSE);
			result.put(METHOD_MESSAGE, "not a valid identifier");
			return result;
		}
		for (Connection connection : config.getConnections()) {
			if (name.equalsIgnoreCase(connection.getName())) {
				result.put(METHOD_RESULT, Boolean.FALSE);
				result.put(METHOD_MESSAGE, "already used");
			}
		}
		return result;
	}

	public static boolean isWithinKeepAliveTimeoutRange(int timeout) {
		return timeout >= 0 && timeout <= MAX_KEEP_ALIVE;
	}

	public static boolean isWithinKeepAliveIntervalRange(int interval) {
		return interval >= 1 && interval <= MAX_KEEP_ALIVE;
	}

	/** A connection cycle time may not be below the device's minimum Modbus connection cycle time. */
	public static boolean isWithinModbusConnectionCycleTimeRange(int cycleTime, ModbusConfiguration config) {
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		Device device = ModbusModelUtils.getDevice(config);
		return cycleTime >= ddfService.getMinimumModbusConnectionCycleTime(device.getOrderNo(),
				device.getReleaseCycleNumber());
	}

	/** True for a dotted IPv4 address in the multicast range 224.0.0.0 - 239.255.255.255. */
	public static boolean isValidMulticastRangeIPAddress(String ip) {
		if (ip == null) {
			return false;
		}
		java.util.regex.Matcher m = IP.matcher(ip.trim());
		if (!m.matches()) {
			return false;
		}
		for (int i = 1; i <= 4; i++) {
			if (Integer.parseInt(m.group(i)) > 255) {
				return false;
			}
		}
		int first = Integer.parseInt(m.group(1));
		return first >= 224 && first <= 239;
	}

	/** The function code a user gives (its Modbus number, as "3") as the literal of the model. */
	public static String translateToSystemFNCode(String userCode) {
		if (userCode != null && userCode.trim().matches("\\d+")) {
			ModbusFunctionCodes code = ModbusFunctionCodes.get(Integer.parseInt(userCode.trim()));
			if (code != null) {
				return code.getLiteral();
			}
		}
		return userCode;
	}

	/** The Modbus number a user knows a function code by. */
	public static String translateToUserVisibleFNCode(ModbusFunctionCodes code) {
		return code == null ? "" : String.valueOf(code.getValue());
	}

	/** The length written by one telegram of the function code: at least 1, at most its maximum. */
	public static boolean validWriteDataLength(ModbusFunctionCodes code, int length) {
		if (length < ModbusConstants.MIN_CONNECTION_DATA_LENGTH) {
			return false;
		}
		switch (code) {
		case WRITE_SINGLE_COIL0X:
			return length <= ModbusConstants.MAX_FN_05_DATA_LENGTH;
		case WRITE_SINGLE_REGISTER4X:
			return length <= ModbusConstants.MAX_FN_06_DATA_LENGTH;
		case WRITE_MULTIPLE_COILS0X:
			return length <= ModbusConstants.MAX_FN_15_DATA_LENGTH;
		case WRITE_MULTIPLE_REGISTERS4X:
			return length <= ModbusConstants.MAX_FN_16_DATA_LENGTH;
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			return length <= ModbusConstants.MAX_FN_23_WRITE_DATA_LENGTH;
		default:
			return false;
		}
	}

	public static boolean validWriteStartAddress(int address) {
		return address >= 0 && address <= MAX_ADDRESS;
	}

	/** The last address the access reaches (start + length - 1) must still be a Modbus address. */
	public static boolean validAddressLengthTotal(int address, int length) {
		return address + length - 1 <= MAX_ADDRESS;
	}

	/** Runs the model's validation on the configuration and logs what it reports. */
	public static Diagnostic performBatchValidationViaSemantic(ModbusConfiguration config) {
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(config);
		if (diagnostic.getSeverity() != Diagnostic.OK) {
			PlatformCorePlugin.getLogger(ModbusInputValidation.class).warn(diagnostic.getMessage());
		}
		return diagnostic;
	}
}
