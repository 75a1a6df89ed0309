/*
 * Changes the instance number of an existing assembly in the EtherNet/IP configuration of a named
 * device in the active project, applying it through EthipEditUtil.setInstanceNbr. startCommand
 * reads DeviceName, OldInstanceNbr and NewInstanceNbr. Before any edit, it returns a logged
 * negative result for a missing device, a device without EtherNet/IP support, identical old and
 * new numbers, an old number with no assembly, or a new number the validator rejects. A passing
 * request updates the assembly, saves the configuration's resource and notifies the SWR.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;
import java.util.Map;

/**
 * API to set the EtherNET/IP assembly instance number in dynamic document
 * <p>
 */
public class PAS_Dynamic_EthipSetInstanceNbr extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.set.instancenbr";
	}


	/**
	 * Configure EtherNET/IP specific settings. Verify functional coherence and notify SWR.
	 */
	@Override
	public Map<String, Object> startCommand() {
		
		// Logged at debug level on entry, paired with the end message logged only on the success
		// path.
		Activator.getLogger().debug("Start "+this.getClass().getName()+" :: "+"startCommand() method.");

		String deviceName = (String) getParamData().get("DeviceName");
		Integer oldInstanceNbr = (Integer) getParamData().get("OldInstanceNbr");
		Integer newInstanceNbr = (Integer) getParamData().get("NewInstanceNbr");
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
        ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
        
        // Missing devices and unsupported devices get separate messages here, each naming the
        // device, and both are logged as warnings.
        if (device == null) {
        	String message = String.format("Device '%s' not found in active project.", deviceName);
    		Activator.getLogger().warn(message);
        	return createNegativeResult(message);
        }
        
        if (!EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())) {
        	String message = String.format("Device '%s' does not support EtherNet/IP.", deviceName);
    		Activator.getLogger().warn(message);
        	return createNegativeResult(message);
        }
		
		// Asking for the number the assembly already has, for example 100 to 100, is refused
		// before the configuration is even loaded.
		if (oldInstanceNbr.equals(newInstanceNbr)) {
			String message = "Old and New InstanceNbr are equivalent... please revise";
			Activator.getLogger().warn(message);
        	return createNegativeResult(message);
		}
		
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);

		//Check if oldInstanceNbr currently used
		
        //Select assembly
        EthipAssembly selectedAssembly = EthipModelUtils.getAssembly(ethipConfig, oldInstanceNbr);
		
		// This failure and validation failures are logged at error level, unlike the earlier
		// warnings.
		if (selectedAssembly == null) {
			String message = String.format("InstanceNbr '%s' not found in ethip config of device '%s'", 
					oldInstanceNbr, deviceName);
			Activator.getLogger().error(message);
        	return createNegativeResult(message);
		}
		
        //Check for functional coherence with new instance number
        List<BaseValidator.ValidationResult> results = EthipValidationUtils.canUseInstanceNbr(ethipConfig, newInstanceNbr);
		
		// canUseInstanceNbr above is given the whole configuration rather than the selected
		// assembly. Only a valid result lets the edit, save and notification run, in that order.
		if (EthipValidationUtils.isValidResult(results)) {
			
			//Set the new instance number on the assembly
	    	EthipEditUtil.setInstanceNbr(selectedAssembly, newInstanceNbr);
			
	        //Save the resource containing EthernetIP changes
	        PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
	        
	        //Notify the SWR of file change
	        EthipIntegrationUtils.notifySWR(pasProject, deviceName);
	        
			Activator.getLogger().debug("End "+this.getClass().getName()+" :: "+"startCommand () method.");
			//Configuration was successful
	        return createPositiveResult("Success!");
		}
		
		//Negative result
		String message = EthipValidationUtils.getAllMessages(results, BaseValidator.Severity.error);
		// Every error-severity message from the validation results is joined into this text.
		Activator.getLogger().error(message);
        return createNegativeResult(message);
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null; startCommand holds all of the command's work.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
