/*
 * Handles a PAS API request that sets the UDP multicast options of a Modbus connection on a
 * device. startCommand reads the device path, connection name, multicast and loopback flags,
 * group, source and destination addresses and a TTL from the parameter map. It resolves device,
 * Modbus configuration and a UDP connection, returning a negative result at the first failure.
 * When multicast is requested it also checks the addresses and TTL, then edits the connection,
 * saves, revalidates and returns an empty positive result.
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

public class PAS_setUDPConnectionMulticastBidirectional extends BasePASAPICommand {
	
	 private static Logger getLogger() {
	        // The logger is looked up again on every call.
	        return PlatformCorePlugin.getLogger(PAS_setUDPConnectionMulticastBidirectional.class);
	    } 
	
    public String getCommandNamespace() {
        // Namespace string that identifies this command to the PAS API framework.
        return "pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastBidirectional";
    }

   
    /**
     * Inspection is not supported and always returns null.
     */
    public Map<String, Object> inspectCommand( Map<String, Object> _oParamData ) {
        /* no implementation */
        return null;
    }

    
    /**
     * Delegates to the base class without any setup of its own.
     */
    public boolean initialise( Map<String, Object> _oParamData, IPASAPIManager _oPASAPIManager ) {
        return super.initialise( _oParamData, _oPASAPIManager );
    }

    
    public Map<String, Object> startCommand() {
    	
    	getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");
    	
    	// Absent keys yield null; a value of the wrong type fails its cast with a
    	// ClassCastException.
    	Map<String, Object> oParam = getParamData();
    	String strDeviceProjectPath = (String)oParam.get("Name");
    	String strConnectionRef = (String)oParam.get("ConnectionName");
    	Boolean bIsMulticast = (Boolean)oParam.get("IsMulticast");
    	Boolean bAllowLoopback = (Boolean)oParam.get("AllowLoopback");
    	String strGroup = (String)oParam.get("Group");
    	String strSource = (String)oParam.get("Source");
    	String strDestination = (String)oParam.get("Destination");
    	Integer iMulticastTTL = (Integer)oParam.get("MulticastTTL");
    	
        // An absent or empty device path is refused before any device lookup.
        if (strDeviceProjectPath == null || strDeviceProjectPath.equals("")) {
        	return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, strDeviceProjectPath) );
        }else{
        	Device oDevice = DeviceServiceUtils.getDevice(strDeviceProjectPath);
        	if(oDevice==null){
        		return createNegativeResult( NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, strDeviceProjectPath));
        	}else{
        		
        		// A device without a Modbus configuration ends the command here.
        		ModbusConfiguration oModbus = DeviceServiceUtils.getConfigurationOnDevice(oDevice, ModbusConfiguration.class);
                if (oModbus == null) {
                	return createNegativeResult( NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, strDeviceProjectPath));
                }else{
                	// The name is matched against the connections of this configuration only.
                	Connection oConnection =  ModbusIntegrationUtils.getConnectionOnDeviceByName(oModbus,strConnectionRef);
                	
                	if(oConnection==null){
                		return createNegativeResult( NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, strConnectionRef,strDeviceProjectPath));
                	}else{
                		// Only UDP connections qualify; this metaclass test is what makes the cast
                		// further down valid.
                		if(!ModbusPackage.eINSTANCE.getUDPConnection().isInstance(oConnection)){
                    		return createNegativeResult( NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, strDeviceProjectPath,strConnectionRef));
                    	}else{
                    		// Address and TTL checks run only when multicast is requested; with
                    		// multicast off, the group, source, destination and TTL pass to the
                    		// edit unchecked.
                    		if(bIsMulticast.booleanValue()){
                    			// The group must lie in the multicast address range, whereas the
                    			// source below only needs to be a valid IP address.
                    			if(!ModbusInputValidation.isValidMulticastRangeIPAddress(strGroup)){
                            		return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidMulticastGroupErrorMessage, strGroup));
                            	}
                            	
                            	if(!ModbusIntegrationUtils.validIP(strSource)){
                            		return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidIPErrorMessage, strSource));
                            	}
                            	
                            	// The destination must also fall within the multicast range.
                            	if(!ModbusInputValidation.isValidMulticastRangeIPAddress(strDestination)){
                            		return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidMulticastDestinationErrorMessage, strDestination));
                            	}
                            	
                            	// The TTL must be between 1 and 255 inclusive: 1 and 255 pass,
                            	// while 0 or 256 return the TTL error with that value bound into
                            	// the message.
                            	if(!(iMulticastTTL.intValue() >= 1 && iMulticastTTL.intValue() <= 255)){
                            		return createNegativeResult( NLS.bind(Messages.PASAPI_InvalidTTLErrorMessage, iMulticastTTL));
                            	}
                    		}
                    		
                    		// Reached only after the checks above, so the cast cannot fail for a
                    		// connection that passed the UDP test.
                    		UDPConnection oUDP = (UDPConnection)oConnection;
                    		// The TTL is narrowed to a short for the edit; any value that passed
                    		// the range check, up to 255, fits without loss.
                    		ModbusEditCommandUtilPASAPI.setUDPMulticastReceptionEnabledCommand(oModbus, oUDP, bIsMulticast, bAllowLoopback, strGroup, strSource,strDestination,iMulticastTTL.shortValue());
                    		// Saving goes through ModbusUtils here, and the semantic validation
                    		// that follows has no effect on the positive result.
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
