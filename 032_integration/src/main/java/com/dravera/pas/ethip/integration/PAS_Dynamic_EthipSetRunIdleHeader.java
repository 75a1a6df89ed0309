/*
 * Turns the run/idle header on or off for one ST input assembly, picked by instance number, in the
 * EtherNet/IP configuration of a named device in the active project. startCommand reads
 * DeviceName, InstanceNbr and RunIdleHeader and rejects a missing or non-EtherNet/IP device. It
 * searches only the configuration's ST input assembly list, validates the flag against that
 * assembly, then applies it and saves the resource. No SWR notification is sent.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * API to Set the RunIdleHeader On ST Assemblies
 */
public class PAS_Dynamic_EthipSetRunIdleHeader extends BasePASAPICommand{
	
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.set.runidleheader";
	}
	
	
	/**
	 * Configure EtherNet/IP specific settings. Verify functional coherence.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start " + this.getClass().getName() + " :: " + "startCommand() method.");
		
		String deviceName = (String) getParamData().get("DeviceName");
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		// The flag must arrive as a Boolean; it is passed unchanged to both the validator and the
		// edit.
		Boolean setRunIdleHeader = (Boolean) getParamData().get("RunIdleHeader");
		
		
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		
		// Result of the method, operation status
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		if (device == null || !EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())) {
			methodResult = createNegativeResult("Device does not support EtherNet/IP.");
			return methodResult;
		}
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
		StInputAssembly selectedInputAssembly = null;
		// The loop stops at the first assembly whose instance number matches. Output assemblies
		// are never searched, so their numbers end in the not-found result.
		for (StInputAssembly inputAssembly : ethipConfig.getStInputAssemblyList()) {
			if (inputAssembly.getInstanceNbr() == instanceNbr) {
				selectedInputAssembly = inputAssembly;
				break;
			}
		}
		// No match leaves selectedInputAssembly null and returns before validation or any edit.
		if (selectedInputAssembly == null) {
			methodResult = createNegativeResult(
					"Failed " + this.getClass().getName() + " :: instance nbr not found, for ST Output Scanner Assembly");
			return methodResult;
		}
		
		//Check for functional coherence
        List<BaseValidator.ValidationResult> results = EthipValidationUtils.canSetRunIdleHeader(selectedInputAssembly, setRunIdleHeader);
        
        // On success the resource is saved after the header is set, and this command's class name
        // goes into the positive result text.
        if(EthipValidationUtils.isValidResult(results)) {
        	//Perform the set and return
        	EthipEditUtil.setRunIdleHeader(selectedInputAssembly, setRunIdleHeader);
   			//Save the resource containing EthernetIP changes
			PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
			
			methodResult = createPositiveResult(this.getClass().getName() + " successful. ");
		        
			Activator.getLogger().debug("End "+this.getClass().getName()+" :: "+"startCommand () method.");

			return methodResult;
        }
        
        // Only the first error-severity message is returned, unlike the joined messages used by
        // the instance number and cycle time commands.
        return createNegativeResult(EthipValidationUtils.getFirstMessage(results, BaseValidator.Severity.error));
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null; only startCommand acts.
		return null;
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
