/*
 * Sets the byte order of one assembly, chosen by instance number, in the EtherNet/IP configuration
 * of a named device in the active project. startCommand reads DeviceName, InstanceNbr and
 * Endianess and finds the device and its assembly. It asks the validator whether the string may be
 * applied, and only then writes it and saves the configuration's resource. Unlike the instance
 * number and cycle time commands, no SWR notification follows the save.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * API to set the EtherNET/IP assembly endianess in dynamic document
 * <p>
 */
public class PAS_Dynamic_EthipSetEndianess extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.set.endianess";
	}


	/**
	 * Configure EtherNET/IP specific settings. Verify functional coherence.
	 */
	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start "+this.getClass().getName()+" :: "+"startCommand() method.");

		String deviceName = (String) getParamData().get("DeviceName");
		// Given the casts, InstanceNbr must arrive as an Integer and Endianess as a String.
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		String endianess = (String) getParamData().get("Endianess");
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
        ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		
        //Result of the method, operation status
		Map<String, Object> methodResult =  new HashMap<String,Object>();
		
		// Check if the device exists and supports EtherNet/IP
		if (device != null && EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())){
			//Get the current EthernetIP config of the Selected Device
	        EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
	        
            //Select assembly
            EthipAssembly selectedAssembly = EthipModelUtils.getAssembly(ethipConfig, instanceNbr);
            
            // An unknown instance number returns before validation, so no edit or save happens.
            if (selectedAssembly == null) {
            	methodResult = createNegativeResult("Failed " + this.getClass().getName() + " :: instance nbr not found.");
            	return methodResult;
            }
            
    		//Check for functional coherence
            List<BaseValidator.ValidationResult> results = EthipValidationUtils.canSetEndianess(selectedAssembly, endianess);
    		
    		// Validation runs against the selected assembly with the raw string. When it passes,
    		// the string is written as received and the resource is saved after the change.
    		if (EthipValidationUtils.isValidResult(results)) {
			
				//Set endianess
				EthipEditUtil.setEndianess(selectedAssembly, endianess);
				//Save the resource containing EthernetIP changes
				PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
		
				methodResult = createPositiveResult(this.getClass().getName() + " successful. ");
					        
				Activator.getLogger().debug("End "+this.getClass().getName()+" :: "+"startCommand () method.");

				return methodResult;
    		}

			// Any failing validation result is reported with this fixed message about 'little' or
			// 'big', not with the validator's own text.
			methodResult = createNegativeResult("Failed " + this.getClass().getName() + " :: invalid endianess string, valid strings are 'little' or 'big'");
			return methodResult;
		}
		// Reached when the device is missing or lacks EtherNet/IP support; both cases share this
		// message.
		return createNegativeResult("Device does not support EtherNet/IP.");
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null; work is done only in startCommand.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
