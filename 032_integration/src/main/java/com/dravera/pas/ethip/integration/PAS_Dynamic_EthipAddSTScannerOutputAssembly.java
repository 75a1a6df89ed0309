package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;

/**
*
* This class provides the PAS API Command to add an ST Scanner Output Assembly to
* an ethip configuration
* 
*
*/
public class PAS_Dynamic_EthipAddSTScannerOutputAssembly extends BaseEthipPASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.add.st.scanner.output.assembly";
	}

	/**
	 * The instance number is checked against the configuration before any assembly is built. A
	 * number that fails there is rejected without creating anything.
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
			StInputAssembly stInputAssembly = EthipModelInitializer.createStInputAssembly(instanceNbr);
			
			//get the validation result of the model
			results = EthipValidationUtils.canAddAssemby(ethipConfig, stInputAssembly);
			
			//when there are no failures, create the assembly
			if (EthipValidationUtils.isValidResult(results)){
				
				// The configuration is modified only here, after both the instance number check
				// and the model check passed.
				EthipEditUtil.addStInputAssembly(ethipConfig, stInputAssembly);		
				PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);		

				Activator.getLogger().debug( "End " + this.getClass().getName() + " :: startCommand () method.");
				
				return createPositiveResult(this.getClass().getName()+ " successful.");				
			}
			else {
				// Joins every error-severity message of the model check into one negative result.
				return createNegativeResult(EthipValidationUtils.getAllMessages(results, BaseValidator.Severity.error));
			}
		}
		else {//return a negative result
			// Here only the instance number check has run, so only its errors are reported.
			return createNegativeResult(EthipValidationUtils.getAllMessages(results, BaseValidator.Severity.error));
		}
	}
}
