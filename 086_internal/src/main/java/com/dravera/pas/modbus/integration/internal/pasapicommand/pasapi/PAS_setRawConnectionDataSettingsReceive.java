/*
 * Handles a PAS API request that changes the receive-side data settings of a raw Modbus connection
 * on a device. startCommand reads the device path, connection name, data length and two flags from
 * the parameter map, then runs a fixed chain of checks: path, device, Modbus configuration, named
 * connection, raw type, reception direction and length range. The first check that fails returns a
 * negative result with a localized message. Only when every check passes is the connection edited,
 * the configuration saved and revalidated, and an empty positive result returned.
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

public class PAS_setRawConnectionDataSettingsReceive extends BasePASAPICommand {
	
	/**
	 * The logger is fetched from the platform plugin on each call instead of being kept in a
	 * static field.
	 */
	private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(PAS_setRawConnectionDataSettingsReceive.class);
    }

	@Override
    public String getCommandNamespace() {
        // Namespace string that identifies this command to the PAS API framework.
        return "pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsReceive";
    }

    @Override
    public Map<String, Object> inspectCommand( Map<String, Object> _oParamData ) {
        /* no implementation */
        return null;
    }

    @Override
    public boolean initialise( Map<String, Object> _oParamData, IPASAPIManager _oPASAPIManager ) {
        // Adds nothing to the base-class setup; startCommand later reads the parameters through
        // getParamData.
        return super.initialise( _oParamData, _oPASAPIManager );
    }

    @Override
    public Map<String, Object> startCommand() {
        
    	getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
    	
    	// Keys are case-sensitive and a missing key yields null; a value of another type fails its
    	// cast with a ClassCastException.
    	Map<String, Object> oParam = getParamData();
    	String strDeviceProjectPath = (String)oParam.get("Name");
    	String strConnectionRef = (String)oParam.get("ConnectionName");
    	Integer dataLength = (Integer) oParam.get("DataLength");
    	Boolean option = (Boolean)oParam.get("Option");
    	Boolean acceptShorterReceiveDataLength = (Boolean)oParam.get("AcceptShorterReceiveDataLength");
        
        // An absent or empty path is refused before any lookup, and the message binds the raw
        // value, which may be null.
        if (strDeviceProjectPath == null || strDeviceProjectPath.equals("")) {
        	return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, strDeviceProjectPath) );
        }else{
        	Device oDevice = DeviceServiceUtils.getDevice(strDeviceProjectPath);
        	if(oDevice==null){
        		return createNegativeResult( NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, strDeviceProjectPath));
        	}else{
        		
        		// A device may carry no Modbus configuration, and a null here ends the command
        		// before any connection is searched.
        		ModbusConfiguration oModbus = DeviceServiceUtils.getConfigurationOnDevice(oDevice, ModbusConfiguration.class);
                if (oModbus == null) {
                	return createNegativeResult( NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, strDeviceProjectPath));
                }else{
                	// The connection is looked up by name within this configuration only, with
                	// strConnectionRef passed exactly as received.
                	Connection oConnection =  ModbusIntegrationUtils.getConnectionOnDeviceByName(oModbus,strConnectionRef);
                	
                	if(oConnection==null){
                		return createNegativeResult( NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, strConnectionRef,strDeviceProjectPath));
                	}else{
                		// The EMF metaclass test guards the cast below, so any other connection
                		// kind gets the wrong-type message instead of a cast failure.
                		if(!ModbusPackage.eINSTANCE.getRawConnection().isInstance(oConnection)){
                    		return createNegativeResult( NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, strDeviceProjectPath,strConnectionRef));
                    	}else{
                    		
                    		RawConnection raw = (RawConnection)oConnection;
                    		RawCommunicationTypes commtype = raw.getCommunicationType();
                    		
                    		// Receive settings apply only to reception connections; a transmission
                    		// connection is refused here and is handled by the Send command
                    		// instead.
                    		if(!(commtype.equals(RawCommunicationTypes.RECEPTION))){
                    			return createNegativeResult( NLS.bind(Messages.PASAPI_ReceptionIncorrectConnectionTypeErrorMessage, strConnectionRef));
                    		}else{
                    			
                    			// Lengths from 1 to 1024 inclusive are accepted: 1024 passes,
                    			// while 0 or 1025 returns the data-length error carrying the
                    			// rejected value.
                    			if(!(1<=dataLength && dataLength<= 1024)){
                        			return createNegativeResult( NLS.bind(Messages.PASAPI_DataLength1024ErrorMessage, dataLength));
                        		}else{
                        			
                        			// Both flags are handed over without checks, so their values
                        			// reach the edit utility exactly as they came in the request.
                        			ModbusEditCommandUtilPASAPI.setRawConnectionDataSettingsReceive(oModbus, raw, dataLength, option, acceptShorterReceiveDataLength);

                        			// Saving follows the edit so the stored configuration holds
                        			// the new values; the semantic validation that runs next has
                        			// no effect on the positive result returned.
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
