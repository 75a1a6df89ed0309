/*
 * Handles a PAS API request that sets data settings on a raw connection that both sends and
 * receives. It sets the send and receive lengths plus the FIFO, send-only-if-changed and
 * accept-shorter-receive flags. startCommand runs the same device, Modbus configuration and
 * named-connection lookups as the Modbus commands. It then requires a raw connection whose
 * communication type is TRANSMISSION_RECEPTION. Both lengths must lie in 1 to 1024. After that the
 * settings are written, the configuration saved and semantic batch validation run. Any failed
 * check returns a negative result without changing the configuration.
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
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class PAS_setRawConnectionDataSettingsBidirectional extends BasePASAPICommand{
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(PAS_setRawConnectionDataSettingsBidirectional.class);
	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsBidirectional";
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
		Integer sendDataLength = (Integer) this.getParamData().get("SendDataLength");
		Integer receiveDataLength = (Integer) this.getParamData().get("ReceiveDataLength");
		// The three Boolean flags are passed on unchecked; a key missing from the map yields null.
		Boolean  isEnableFIFO = (Boolean) this.getParamData().get("IsEnableFIFO");
		Boolean  isSendOnlyIfChanged = (Boolean) this.getParamData().get("IsSendOnlyIfChanged");
		Boolean  acceptShorterReceiveDataLength = (Boolean) this.getParamData().get("AcceptShorterReceiveDataLength");

		//Check if Device Exist
		if((deviceName != null) && (!deviceName.equals(""))){
			// A null or empty device name skips every check and ends at the invalid-device result.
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
			
			// Validate Raw Connection type
			if(!ModbusPackage.eINSTANCE.getRawConnection().isInstance(connection))
			{
				return createNegativeResult(NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage , deviceName , connectionName));
			}
			
			RawConnection modbusConnection = (RawConnection) connection;
			RawCommunicationTypes commtype=modbusConnection.getCommunicationType();
			// Raw connections of any other communication type are refused, because this command
			// sets both the send and the receive side.
			if (!commtype.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION ))
			{
				return createNegativeResult(NLS.bind(Messages.PASAPI_TransmissionAndReceptionIncorrectConnectionTypeErrorMessage, connectionName));
			}
			
			//Validate if lengths are in valid range
			if((sendDataLength < 1) || (sendDataLength >1024))
				return	this.createNegativeResult(NLS.bind(Messages.PASAPI_SendDataLength1024ErrorMessage,sendDataLength));
			
			// Each length is checked on its own against the same range. With send 1024 and receive
			// 1025, only the receive check fails. When both are out of range, only the send error
			// is reported because that check runs first.
			if((receiveDataLength < 1) || (receiveDataLength >1024))
				return	this.createNegativeResult(NLS.bind(Messages.PASAPI_ReceiveDataLength1024ErrorMessage,receiveDataLength));
			
			// The cast here yields the same object as modbusConnection above.
			ModbusEditCommandUtilPASAPI.setRawConnectionDataSettingsBidirectional(configuration, (RawConnection)connection, sendDataLength, receiveDataLength, isEnableFIFO, isSendOnlyIfChanged, acceptShorterReceiveDataLength);
			
			//Save
			ModbusIntegrationUtils.saveConfiguration(configuration);
			//Validate
			ModbusInputValidation.performBatchValidationViaSemantic(configuration);
			// The configuration is saved and then validated. Nothing from that validation is
			// checked before the empty positive result is returned.
			return	this.createPositiveResult("");
			}
		
		//Invalid device
		return this.createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage,deviceName));
	}
}
