/*
 * Handles a PAS API request that sets the receive-side UDP multicast options of a Modbus
 * connection on a device. startCommand reads the device path, connection name, multicast and
 * loopback flags, group and source address from the parameter map. It resolves the device, its
 * Modbus configuration and a UDP connection by name, returning a negative result at the first
 * failure. With multicast on it validates group and source, then edits the connection, saves and
 * revalidates the configuration, and returns an empty positive result.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class PAS_setUDPConnectionMulticastReceive extends BasePASAPICommand {
	
	private static Logger getLogger() {
        // A new logger lookup is made on each call.
        return PlatformCorePlugin.getLogger(PAS_setUDPConnectionMulticastReceive.class);
    } 
	
	
    public String getCommandNamespace() {
        // Namespace string that identifies this command to the PAS API framework.
        return "pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastReceive";
    }

   
    /**
     * Inspection is not supported and always returns null.
     */
    public Map<String, Object> inspectCommand( Map<String, Object> _oParamData ) {
        /* no implementation */
        return null;
    }

    
    /**
     * No setup beyond the base class.
     */
    public boolean initialise( Map<String, Object> _oParamData, IPASAPIManager _oPASAPIManager ) {
        return super.initialise( _oParamData, _oPASAPIManager );
    }

    
    public Map<String, Object> startCommand() {
    	
    	getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
    	
    	// Unlike the bidirectional command, no destination or TTL is read; missing keys yield
    	// null.
    	Map<String, Object> oParam = getParamData();
    	String strDeviceProjectPath = (String)oParam.get("Name");
    	String strConnectionRef = (String)oParam.get("ConnectionName");
    	Boolean bIsMulticast = (Boolean)oParam.get("IsMulticast");
    	Boolean bAllowLoopback = (Boolean)oParam.get("AllowLoopback");
    	String strGroup = (String)oParam.get("Group");
    	String strSource = (String)oParam.get("Source");
    	
        // A null or empty path is refused before the device service is asked.
        if (strDeviceProjectPath == null || strDeviceProjectPath.equals("")) {
        	return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, strDeviceProjectPath) );
        }else{
        	Device oDevice = DeviceServiceUtils.getDevice(strDeviceProjectPath);
        	if(oDevice==null){
        		return createNegativeResult( NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, strDeviceProjectPath));
        	}else{
        		
        		// A device with no Modbus configuration ends the command here.
        		ModbusConfiguration oModbus = DeviceServiceUtils.getConfigurationOnDevice(oDevice, ModbusConfiguration.class);
                if (oModbus == null) {
                	return createNegativeResult( NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, strDeviceProjectPath));
                }else{
                	// Connection names are resolved within this configuration only.
                	Connection oConnection =  ModbusIntegrationUtils.getConnectionOnDeviceByName(oModbus,strConnectionRef);
                	
                	if(oConnection==null){
                		return createNegativeResult( NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, strConnectionRef,strDeviceProjectPath));
                	}else{
                		// The UDP metaclass check protects the cast below and sends other
                		// connection kinds the wrong-type message.
                		if(!ModbusPackage.eINSTANCE.getUDPConnection().isInstance(oConnection)){
                    		return createNegativeResult( NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, strDeviceProjectPath,strConnectionRef));
                    	}else{
                    		// Validation applies only when multicast is requested; otherwise the
                    		// group and source reach the edit as given.
                    		if(bIsMulticast.booleanValue()){
                    			// The group must be in the multicast range, and the check stops at
                    			// the first bad value, so an invalid group is reported even if the
                    			// source is also wrong.
                    			if(!ModbusInputValidation.isValidMulticastRangeIPAddress(strGroup)){
                            		return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidMulticastGroupErrorMessage, strGroup));
                            	}
                            	
                            	// The source only needs to be a valid IP address, not a multicast
                            	// one.
                            	if(!ModbusIntegrationUtils.validIP(strSource)){
                            		return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidIPErrorMessage, strSource));
                            	}
                    			
                    		}
                    		
                    		
                    		UDPConnection oUDP = (UDPConnection)oConnection;
                    		// This edit takes no destination or TTL, matching the parameters read
                    		// above.
                    		ModbusEditCommandUtilPASAPI.setUDPMulticastReceptionEnabledCommandReceive(oModbus, oUDP, bIsMulticast, bAllowLoopback, strGroup, strSource);
                    		// The save comes before semantic validation, and the validation result
                    		// does not change what is returned.
                    		ModbusUtils.saveConfiguration(oModbus);
                            ModbusInputValidation.performBatchValidationViaSemantic(oModbus);
                        	
                        	getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
                            return createPositiveResult("");
                    		
                    	}
                		
                	}
                	
                }
        		
        	}
        }
        
    }

    
    /**
     * Stopping is not supported and always returns null.
     */
    public Map<String, Object> stopCommand( Map<String, Object> _oParamData ) {
        /* no implementation */
        return null;
    }
    
}
