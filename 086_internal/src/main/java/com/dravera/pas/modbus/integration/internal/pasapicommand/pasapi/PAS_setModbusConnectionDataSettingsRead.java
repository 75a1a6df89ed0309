/*
 * Handles a PAS API request that sets how a Modbus client connection on a named device reads data:
 * the start address, the data length and whether multiple-telegram transmission is optimised.
 * startCommand reads these from the parameter map. It then checks in turn that the device exists,
 * has a Modbus configuration and holds the named connection, and that this is a client-mode Modbus
 * connection with a read function code. Once the length and address ranges also pass, it writes
 * the settings, saves the configuration and runs semantic batch validation. Any failed check
 * returns a negative result and leaves the configuration unchanged.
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

public class PAS_setModbusConnectionDataSettingsRead extends BasePASAPICommand{
	/**
	 * The logger is looked up on every call rather than kept in a field.
	 */
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_setModbusConnectionDataSettingsRead.class);
	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsRead";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public boolean initialise(Map<String , Object> paramData , IPASAPIManager pasAPICommandManager) {	
		return super.initialise(paramData, pasAPICommandManager);
	}

	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
		// Values are cast by fixed key; StartAddress and DataLength are unboxed by the range
		// checks below, so they must be present when a device name is given.
		String deviceName = (String) this.getParamData().get("Name");
		String connectionName = (String) this.getParamData().get("ConnectionName");
		Integer startAddress = (Integer) this.getParamData().get("StartAddress");
		Integer dataLength = (Integer) this.getParamData().get("DataLength");
		Boolean isOptimiseMTT = (Boolean) this.getParamData().get("OptimiseMTT");
		
		//Check if Device Exist
		if((deviceName != null) && (!deviceName.equals(""))){
			// A null or empty device name skips all checks and falls through to the invalid-device
			// result at the end.
			Device device = DeviceServiceUtils.getDevice(deviceName);
			if(device == null){
				return createNegativeResult(NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage , deviceName));
			}
			
			//Check if there is a modbus Configuration
			ModbusConfiguration configuration = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
			if(configuration	== null){
				return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage , deviceName));
			}
			//Validate existence of the connection
			
			Connection connection = ModbusIntegrationUtils.getConnectionOnDeviceByName(configuration,connectionName);
			if(connection	==	null){
				return createNegativeResult(NLS.bind(Messages.PASAPI_NoConnectionErrorMessage,connectionName , deviceName));
			}
			
			// Validate Modbus Connection type
			if(!ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection))
			{
				return createNegativeResult(NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage , deviceName , connectionName));
			}
			
			ModbusConnection modbusConnection = (ModbusConnection) connection;
			
			// Also validate the ModbusTCP/IP Master
			if(modbusConnection.isServerMode())
			{
				return createNegativeResult(NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage,deviceName , connectionName));
			}
			//Original Function Code, may be not user visible
			ModbusFunctionCodes fnCode = modbusConnection.getModbusClientSettings().getFunctionCode();
			
			// Only read codes get past this switch; write and read-write codes return a negative
			// result. Coils and discrete inputs refuse optimisation outright. With optimisation
			// off they fall through into the register case, whose check also passes, and the
			// switch breaks.
			switch(fnCode){
			//CANNOT Optimize
			case	READ_COILS0X:
			case	READ_DISCRETE_INPUTS1X:
				if(isOptimiseMTT)
					return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotOptimizeMultipleTelegramTransmissionType,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
				case	READ_INPUT_REGISTERS3X:
				case	READ_HOLDING_REGISTERS4X:
			// Register reads may be optimised only for at least 126 items: DataLength 125 with
			// OptimiseMTT true is rejected, and 126 passes.
			if(isOptimiseMTT && (dataLength < 126))
				return	createNegativeResult(Messages.PASAPI_CannotOptimizeMultipleTelegramTransmissionLength_126);
				break;
						
				case	WRITE_SINGLE_COIL0X:
				case	WRITE_MULTIPLE_COILS0X:
				case	WRITE_SINGLE_REGISTER4X:
				case	WRITE_MULTIPLE_REGISTERS4X:
					return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotWriteErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
					
					case	READ_WRITE_MULTIPLE_REGISTERS4X:	
						return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotReadAndWriteErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));	
			}
			
			
			//Additionnal command Validation here.
			if((dataLength < 1) || (dataLength >2000))
				return	this.createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthModbusClientReceiveErrorMessage,dataLength));
			
			// The data length has just been limited to 1 to 2000, and the start address must lie
			// in 0 to 65535.
			if(((startAddress < 0) || (startAddress > 65535)))
				return	this.createNegativeResult(NLS.bind(Messages.PASAPI_ReceiveStartAddressErrorMessage,startAddress));
			// The last address read is startAddress + dataLength - 1, so the sum may reach 65536.
			// Start 65535 with length 1 passes, while start 65000 with length 600 gives 65600 and
			// is rejected.
			if((startAddress + dataLength) > 65536)
				return	this.createNegativeResult(Messages.PASAPI_ReceiveAddressPlusDataLengthErrorMessage);
			
			
			//Now the command can be setting
			ModbusEditCommandUtilPASAPI.setModbusTCPClientConnectionDataSettingsUnidirectional(configuration,(ModbusConnection)connection, startAddress, dataLength,isOptimiseMTT);
			
			//Save
			ModbusIntegrationUtils.saveConfiguration(configuration);
			//Validate
			ModbusInputValidation.performBatchValidationViaSemantic(configuration);
			
			// By this point the settings have been written, then the configuration saved, then
			// batch-validated. Nothing from that validation is checked before the empty positive
			// result is returned.
			getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
			return	this.createPositiveResult("");
			}
		
		//Invalid device
		return this.createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage,deviceName));
	}

	/**
	 * Both stopCommand and inspectCommand return null.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}	
}
