/*
 * Handles one API request that sets the send and receive register windows of an existing Modbus
 * TCP client connection on a named device. startCommand finds the device, its Modbus configuration
 * and the connection by name. It then requires a Modbus connection in client mode whose client
 * function code is READ_WRITE_MULTIPLE_REGISTERS4X. Next it checks each start address and data
 * length, and that each window ends inside the 65536-register address space. Only then are the
 * settings written, the configuration saved and a semantic batch validation run; any failed check
 * returns a negative result with nothing changed.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class PAS_setModbusConnectionDataSettingsBidirectional extends BasePASAPICommand {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_setModbusConnectionDataSettingsBidirectional.class);
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsBidirectional";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// No inspection data; null is returned.
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// Adds nothing to the base initialisation.
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {

		getLogger().debug("Start " + getClass().getName() + " :: startCommand () method.");

		// All six inputs come from the parameter map by fixed keys, with the addresses and lengths
		// cast to Integer.
		String deviceName = (String) getParamData().get("Name");
		String connectionName = (String) getParamData().get("ConnectionName");
		Integer sendStartAddress = (Integer) getParamData().get("SendStartAddress");
		Integer sendDataLength = (Integer) getParamData().get("SendDataLength");
		Integer receiveStartAddress = (Integer) getParamData().get("ReceiveStartAddress");
		Integer receiveDataLength = (Integer) getParamData().get("ReceiveDataLength");

		if (deviceName == null || deviceName.equals("")) {
			// A missing or empty device name fails before any lookup.
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, deviceName));
		}

		Device device = DeviceServiceUtils.getDevice(deviceName);

		if (device == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, deviceName));
		}

		ModbusConfiguration modbusConfigurationOnDevice = DeviceServiceUtils
				.getConfigurationOnDevice(device, ModbusConfiguration.class);
		if (modbusConfigurationOnDevice == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, deviceName));
		}

		
		// Looks the connection up by name inside this device's configuration; null means no
		// connection of that name exists there.
		Connection connectionOnDeviceByName = ModbusIntegrationUtils.getConnectionOnDeviceByName(modbusConfigurationOnDevice,  connectionName);
		
		if (connectionOnDeviceByName==null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, connectionName, deviceName));
		}
		
		
		// The name may belong to another kind of connection, so the model's package metadata
		// confirms the object is a ModbusConnection before the cast below.
		if (!ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connectionOnDeviceByName)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, deviceName, connectionName));
		}
		
		ModbusConnection connection = (ModbusConnection) connectionOnDeviceByName;
		
		// A server-mode connection is refused with the same wrong-type message as a connection
		// that is not a Modbus connection.
		if (connection.isServerMode()) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, deviceName, connectionName));
		}
		
		
		

		// Bidirectional windows are accepted only when the client's function code is the
		// read/write multiple registers code; any other code returns a fixed message.
		if (!connection.getModbusClientSettings().getFunctionCode().equals(ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X)) {
			return createNegativeResult(Messages.PASAPI_OnlyForReadWriteErrorMessage);
		}

		// validate ranges
		
		if (!(receiveStartAddress >= 0 && receiveStartAddress <= 65535)) {
			// Start addresses must lie from 0 to 65535, receive first, then send.
			return createNegativeResult(NLS.bind(Messages.PASAPI_ReceiveStartAddressErrorMessage, receiveStartAddress));
		}

		if (!(sendStartAddress >= 0 && sendStartAddress <= 65535)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_SendStartAddressErrorMessage, sendStartAddress));
		}

		if (!(1 <= receiveDataLength && receiveDataLength <= 125)) {
			// The receive length must be 1 to 125 and the send length, checked next, 1 to 121; 0
			// is refused for both.
			return createNegativeResult(NLS.bind(Messages.PASAPI_125ReceiveDataLengthErrorMessage, receiveDataLength));
		}

		if (!(1 <= sendDataLength && sendDataLength <= 121)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_121SendDataLengthErrorMessage, sendDataLength));
		}

		// validate sum of address + dataLength
		if (receiveStartAddress + receiveDataLength > 65536) {
			// Start plus length may reach 65536 at most, so the last register is 65535. Start
			// 65500 with length 36 gives 65536 and passes; length 40 gives 65540 and fails. The
			// range checks above keep these sums far from int overflow.
			return createNegativeResult(Messages.PASAPI_ReceiveAddressPlusDataLengthErrorMessage);
		}
		if (sendStartAddress + sendDataLength > 65536) {
			// The same end-of-space rule applies to the send window; the receive window is checked
			// first, so it is the one reported when both overflow.
			return createNegativeResult(Messages.PASAPI_SendAddressPlusDataLengthErrorMessage);
		}

		// Call Command
		ModbusEditCommandUtilPASAPI.setModbusTCPClientConnectionDataSettingsBidirectional(modbusConfigurationOnDevice, connection, sendStartAddress,
				sendDataLength, receiveStartAddress, receiveDataLength);

		// Saved after the edit, then batch validation runs on the same configuration object; its
		// outcome does not change the result returned.
		ModbusIntegrationUtils.saveConfiguration(modbusConfigurationOnDevice);
		// Perform validation
		ModbusInputValidation.performBatchValidationViaSemantic(modbusConfigurationOnDevice);

		getLogger().debug("End " + getClass().getName() + "  :: startCommand () method.");

		// A successful result carries an empty string.
		return createPositiveResult("");
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Nothing to stop; returns null.
		return null;
	}

}
