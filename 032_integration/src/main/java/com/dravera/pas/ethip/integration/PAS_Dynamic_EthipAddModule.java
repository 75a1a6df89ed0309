/*
 * Adds a named module to the assembly chosen by instance number in a device's ethip configuration.
 * The parameters InstanceNbr and ModuleName pick the assembly and name the module. The add runs
 * only when the validation checks raise no blocking result; otherwise the first error message is
 * returned.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;

public class PAS_Dynamic_EthipAddModule extends BaseEthipPASAPICommand {	
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.add.module";
	}
	
	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		// The runtime class name is used in log and failure text, so a subclass would report its
		// own name.
		String className = this.getClass().getName();	
		Activator.getLogger().debug( "Start " + className + " :: startCommand() method.");

		//get parameters
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		String moduleName = (String) getParamData().get("ModuleName");	
		
		//get Assembly
		EthipAssembly selectedAssembly = EthipModelUtils.getAssembly(ethipConfig, instanceNbr);	
		// An instance number with no matching assembly, including a missing parameter that maps to
		// no assembly, stops here before any validation or save.
		if (selectedAssembly == null) {
			return createNegativeResult("Failed " + className + " :: instance nbr not found.");
		}
		
		//check if module can be added
		List<BaseValidator.ValidationResult> results = EthipValidationUtils.canAddModuleToAssembly(selectedAssembly, moduleName);
		// Validation is checked before the instanceof branches, so a blocked module is never
		// created.
		if (EthipValidationUtils.isValidResult(results)) {
			//create a new Input Module
			if (selectedAssembly instanceof StInputAssembly )
				EthipEditUtil.addModule(ethipConfig, (StInputAssembly) selectedAssembly, moduleName, 1);
	        
			//create a new Output Module
			else if (selectedAssembly instanceof StOutputAssembly ) 
				EthipEditUtil.addModule(ethipConfig, (StOutputAssembly)selectedAssembly, moduleName, 1);
			
			// Saved here and then saved again by the base class after its mutual-exclusivity
			// validation.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);		
			
			Activator.getLogger().debug( "End " +  className +" :: startCommand () method.");
			
			// Success text is fixed and does not include the module or assembly name.
			return createPositiveResult("Success");
		}
		
		//return message why module could not be added
		else {
			// Returns the message that getFirstMessage picks at error severity; the add-assembly
			// commands join all messages instead.
			return createNegativeResult(EthipValidationUtils.getFirstMessage(results, BaseValidator.Severity.error));
		}
	}
}
