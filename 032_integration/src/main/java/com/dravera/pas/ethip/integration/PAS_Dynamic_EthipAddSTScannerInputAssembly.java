package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;

/**
*
* This class provides the PAS API Command to add an ST Scanner Input Assembly to
* an ethip configuration
* 
* 
* 
*/
public class PAS_Dynamic_EthipAddSTScannerInputAssembly extends BaseEthipPASAPICommand{

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.add.st.scanner.input.assembly";
	}

	/**
	 * There are two checks: the instance number must be usable in this configuration, and the
	 * built assembly must be accepted by the model. The configuration is changed only when both
	 * pass.
	 */
	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		Activator.getLogger().debug( "Start " + this.getClass().getName() + " :: startCommand() method.");
		
		// retrieve the instance nbr
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		
		//get the validation result of the instance nbr
		List<BaseValidator.ValidationResult> results = EthipValidationUtils.canUseInstanceNbr(ethipConfig, instanceNbr);
		
		//when you can add the assembly
		if (EthipValidationUtils.isValidResult(results)){
			
			//create an assembly
			StOutputAssembly stOutputAssembly = EthipModelInitializer.createStOutputAssembly(instanceNbr);
			
			//get the validation result of the model
			results = EthipValidationUtils.canAddAssemby(ethipConfig, stOutputAssembly);
			
			//when there are no failures, create the assembly
			if (EthipValidationUtils.isValidResult(results)){
				// This is the first point where the configuration is modified. A rejected
				// candidate from the checks above is never added.
				EthipEditUtil.addStOutputAssembly(ethipConfig, stOutputAssembly);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);		

				Activator.getLogger().debug( "End " + this.getClass().getName() + " :: startCommand () method.");

				return createPositiveResult(this.getClass().getName() + " successful.");
			}
			else {
				// All error-severity messages of the model check are returned together, so the
				// caller sees every reason at once.
				return createNegativeResult(EthipValidationUtils.getAllMessages(results, BaseValidator.Severity.error));
			}
		}
		else {//return a negative result
			// These messages come from the instance number check, and the model check never ran.
			return createNegativeResult(EthipValidationUtils.getAllMessages(results, BaseValidator.Severity.error));
		}
	}
}
