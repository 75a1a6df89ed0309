/*
 * Sets the EtherNet/IP cycle time of a named device in the active project, either switching to
 * automatic timing or storing a fixed integer value. startCommand reads DeviceName and CycleTime
 * as strings and rejects a missing or non-EtherNet/IP device. It passes the raw string to the
 * validator before changing anything. On success the configuration's resource is saved and the SWR
 * notified; on failure the error messages are returned.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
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
 * API to set the EtherNET/IP cycle time in dynamic document
 * <p>
 */
public class PAS_Dynamic_EthipSetCycleTime extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.set.cycletime";
	}


	/**
	 * Configure EtherNET/IP specific settings. Verify functional coherence and notify SWR.
	 */
	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start "+this.getClass().getName()+" :: "+"startCommand() method.");

		String deviceName = (String) getParamData().get("DeviceName");
		String cycleTime = (String) getParamData().get("CycleTime");

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
        ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		
        //Result of the method, operation status
		Map<String, Object> methodResult =  new HashMap<String,Object>();

        
        // A missing device and an unsupported device share one message, so the caller cannot tell
        // them apart from the result.
        if (device == null || !EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())) {
        	methodResult = createNegativeResult("Device does not support EtherNet/IP.");
        	return methodResult;
        }
		
        //Get the current EthernetIP config of the Selected Device
        EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
        
        //Check for functional coherence
        List<BaseValidator.ValidationResult> results = EthipValidationUtils.canSetCycleTime(ethipConfig, cycleTime);
		
		// The validator above received the unparsed string, before any parsing to an integer
		// happens below.
		if (EthipValidationUtils.isValidResult(results)) {
		
			//Set cycle time
			if (cycleTime.equalsIgnoreCase("Auto")) {
				EthipEditUtil.setAutoCycleTime(ethipConfig, true);
			} else {
				// The auto flag is cleared before the value is stored. For CycleTime "10", the
				// flag becomes false and Integer.valueOf yields 10 as the fixed cycle time.
				EthipEditUtil.setAutoCycleTime(ethipConfig, false);
				EthipEditUtil.setCycleTime(ethipConfig, Integer.valueOf(cycleTime));
			}
	
	        //Save the resource containing EthernetIP changes
	        PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
	        
	        //Notify the SWR of file change
	        EthipIntegrationUtils.notifySWR(pasProject, deviceName);
	
			methodResult = createPositiveResult(this.getClass().getName() + " successful. ");
				        
			Activator.getLogger().debug("End "+this.getClass().getName()+" :: "+"startCommand () method.");
			//Configuration was successful
	        return createPositiveResult("Success!");
		}

		//Negative result
		String message = EthipValidationUtils.getAllMessages(results, BaseValidator.Severity.error);
		// The joined error-severity messages from all results are logged and returned as the
		// failure text.
		Activator.getLogger().error(message);
        return createNegativeResult(message);
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null; the command acts only in startCommand.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
