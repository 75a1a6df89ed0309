/*
 * Handles a PAS API request that changes the send-side data settings of a raw Modbus connection on
 * a device. startCommand takes the device path, connection name, data length and one flag from the
 * parameter map and checks them in order: path, device, Modbus configuration, named connection,
 * raw type, transmission direction and length range. Each failure returns at once as a negative
 * result with a localized message. On success the connection is edited, the configuration is saved
 * and batch-validated, and an empty positive result is returned.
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

public class PAS_setRawConnectionDataSettingsSend extends BasePASAPICommand {
	
	private static Logger getLogger() {
        // A fresh logger lookup is made for every call.
        return PlatformCorePlugin.getLogger(PAS_setRawConnectionDataSettingsSend.class);
    }

	
    public String getCommandNamespace() {
        // Namespace string that identifies this command to the PAS API framework.
        return "pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsSend";
    }

    
    /**
     * Inspection is not supported and always returns null.
     */
    public Map<String, Object> inspectCommand( Map<String, Object> _oParamData ) {
        /* no implementation */
        return null;
    }

    
    public boolean initialise( Map<String, Object> _oParamData, IPASAPIManager _oPASAPIManager ) {
        // Setup is left entirely to the base class.
        return super.initialise( _oParamData, _oPASAPIManager );
    }

    
    public Map<String, Object> startCommand() {
        
    	
    	getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
    	
    	// Missing keys come back as null; a value of an unexpected type fails its cast with a
    	// ClassCastException.
    	Map<String, Object> oParam = getParamData();
    	String strDeviceProjectPath = (String)oParam.get("Name");
    	String strConnectionRef = (String)oParam.get("ConnectionName");
    	Integer dataLength = (Integer) oParam.get("DataLength");
    	Boolean option = (Boolean)oParam.get("Option");
    	
        // A null or empty device path is refused before the device service is consulted.
        if (strDeviceProjectPath == null || strDeviceProjectPath.equals("")) {
        	return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, strDeviceProjectPath) );
        }else{
        	Device oDevice = DeviceServiceUtils.getDevice(strDeviceProjectPath);
        	if(oDevice==null){
        		return createNegativeResult( NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, strDeviceProjectPath));
        	}else{
        		
        		// A null here means the device has no Modbus configuration, which ends the
        		// command.
        		ModbusConfiguration oModbus = DeviceServiceUtils.getConfigurationOnDevice(oDevice, ModbusConfiguration.class);
                if (oModbus == null) {
                	return createNegativeResult( NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, strDeviceProjectPath));
                }else{
                	// Connections are matched by name inside this configuration only.
                	Connection oConnection =  ModbusIntegrationUtils.getConnectionOnDeviceByName(oModbus,strConnectionRef);
                	
                	if(oConnection==null){
                		return createNegativeResult( NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, strConnectionRef,strDeviceProjectPath));
                	}else{
                		// The RawConnection metaclass check must precede the cast below, otherwise
                		// a non-raw connection would throw instead of getting the wrong-type
                		// message.
                		if(!ModbusPackage.eINSTANCE.getRawConnection().isInstance(oConnection)){
                    		return createNegativeResult( NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, strDeviceProjectPath,strConnectionRef));
                    	}else{
                    		
                    		RawConnection raw = (RawConnection)oConnection;
                    		RawCommunicationTypes commtype = raw.getCommunicationType();
                    		
                    		// Send settings are accepted only for transmission connections; a
                    		// reception connection is rejected here and is handled by the Receive
                    		// command instead.
                    		if(!(commtype.equals(RawCommunicationTypes.TRANSMISSION))){
                    			return createNegativeResult( NLS.bind(Messages.PASAPI_TransmissionIncorrectConnectionTypeErrorMessage, strConnectionRef));
                    		}else{
                    			// The same 1 to 1024 inclusive range as the receive command
                    			// applies: a length of 1 passes, while 2000 returns the
                    			// data-length error with 2000 bound into the message.
                    			if(!(1<=dataLength && dataLength<= 1024)){
                        			return createNegativeResult( NLS.bind(Messages.PASAPI_DataLength1024ErrorMessage, dataLength));
                        		}else{
                        			
                        			// The flag is passed on unchecked; unlike the receive variant
                        			// there is no setting for shorter data.
                        			ModbusEditCommandUtilPASAPI.setRawConnectionDataSettingsSend(oModbus, raw, dataLength, option);

                        			// The edit is saved before validation runs, and the validation
                        			// result is not consulted for the return value.
                        			ModbusIntegrationUtils.saveConfiguration(oModbus);
                        			ModbusInputValidation.performBatchValidationViaSemantic(oModbus);
                        			return createPositiveResult("");
                        		}
                    			
                    		}
                    		
                    	}
                		
                	}
                	
                }
        		
        	}
        }
        
    }
  
}
