/*
 * Handles a PAS API request that sets how a Modbus client connection on a named device writes
 * data. It uses the same parameter keys, and the same device, configuration, connection and
 * client-mode checks, as the read command. Here read and read-write function codes are refused.
 * Each write code enters a chain of switch cases that fall into one another, so the single-item
 * codes also get the multiple-item checks. Shared ModbusInputValidation checks then cover data
 * length, start address and their total. After that the settings are written, the configuration
 * saved and semantic batch validation run. Any failed check returns a negative result and changes
 * nothing.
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

public class PAS_setModbusConnectionDataSettingsWrite extends BasePASAPICommand{
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_setModbusConnectionDataSettingsWrite.class);
	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.setModbusTCPClientConnectionDataSettingsWrite";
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
		String deviceName = (String) this.getParamData().get("Name");
		String connectionName = (String) this.getParamData().get("ConnectionName");
		Integer startAddress = (Integer) this.getParamData().get("StartAddress");
		Integer dataLength = (Integer) this.getParamData().get("DataLength");
		// Every write case below unboxes OptimiseMTT, so it must be present for any write function
		// code.
		Boolean isOptimiseMTT = (Boolean) this.getParamData().get("OptimiseMTT");
		//Check if Device Exist
		if((deviceName != null) && (!deviceName.equals(""))){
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
			//Function code not user visible
			
			ModbusFunctionCodes fnCode = modbusConnection.getModbusClientSettings().getFunctionCode();
			// Each of the four read codes returns the same cannot-read message naming the
			// user-visible function code.
			switch(fnCode){
			case	READ_COILS0X:
				return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotReadErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
			case	READ_DISCRETE_INPUTS1X:
				return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotReadErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
			case	READ_INPUT_REGISTERS3X:
				return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotReadErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
			case	READ_HOLDING_REGISTERS4X:
				return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotReadErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
			// Single coil and single register writes require exactly one item, then fall into the
			// multiple-coils checks. For example, DataLength 1 with OptimiseMTT false passes here,
			// is checked by validWriteDataLength, falls on through the register check and breaks.
			case	WRITE_SINGLE_COIL0X:
			case	WRITE_SINGLE_REGISTER4X:
					//Cannot optimize, but Length has to be one
				if(dataLength != 1)
					return	createNegativeResult(NLS.bind(Messages.PASAPI_ConnectionLengthOneErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
			// Multiple-coil writes, and the single writes falling into this case, refuse
			// optimisation and must pass validWriteDataLength. A failure here reports a
			// differently keyed message than the same check after the switch.
			case	WRITE_MULTIPLE_COILS0X:
					//Cannot optimize here
					if(isOptimiseMTT)
						return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotOptimizeMultipleTelegramTransmissionType,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));
					if(!ModbusInputValidation.validWriteDataLength(fnCode, dataLength))	
						return	createNegativeResult(NLS.bind(Messages.PASAPI_1968DataLengthModbusClientSendErrorMessage,dataLength));
			// Reached directly or by fall-through. Optimisation needs at least 124 items, so
			// DataLength 123 with OptimiseMTT true is rejected and 124 passes. Coil and single
			// writes have already refused optimisation above, so this check only matters for
			// multiple-register writes.
			case	WRITE_MULTIPLE_REGISTERS4X:
					if(isOptimiseMTT	&&	(dataLength < 124))
						return	createNegativeResult(Messages.PASAPI_CannotOptimizeMultipleTelegramTransmissionLength_124);
					break;
			case	READ_WRITE_MULTIPLE_REGISTERS4X:	
					return	createNegativeResult(NLS.bind(Messages.PASAPI_CannotReadAndWriteErrorMessage,ModbusInputValidation.translateToUserVisibleFNCode(fnCode)));	
			}
			
			// Runs for every write code that broke out of the switch, so codes from the earlier
			// cases pass through validWriteDataLength a second time.
			if(!ModbusInputValidation.validWriteDataLength(fnCode, dataLength))	
				return	createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthModbusClientSendErrorMessage,dataLength));
			if(!ModbusInputValidation.validWriteStartAddress(startAddress))
				return createNegativeResult(NLS.bind(Messages.PASAPI_SendStartAddressErrorMessage,startAddress));
			// The allowed span of start address plus length is decided inside
			// validAddressLengthTotal, not spelled out here as it is in the read command.
			if(!ModbusInputValidation.validAddressLengthTotal(startAddress, dataLength))	
				return	createNegativeResult(Messages.PASAPI_SendAddressPlusDataLengthErrorMessage);
			
			
			//Now the command can be setting
			ModbusEditCommandUtilPASAPI.setModbusTCPClientConnectionDataSettingsUnidirectional(configuration,(ModbusConnection)connection, startAddress, dataLength,isOptimiseMTT);
			
			//Save
			ModbusIntegrationUtils.saveConfiguration(configuration);
			//Validate
			ModbusInputValidation.performBatchValidationViaSemantic(configuration);
			// The settings were written, then the configuration saved, then batch-validated.
			// Nothing from that validation is checked before the empty positive result.
			getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
			return	this.createPositiveResult("");
			
		}
		
		//Invalid device
		return this.createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage,deviceName));
	}

	/**
	 * Returns null; no stop handling exists here.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}	
}
