package com.dravera.pas.ethip.integration;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

/**
*
* This class provides the PAS API Command to delete an Assembly from
* an ethip configuration
* 
*
*/
public class PAS_Dynamic_EthipDeleteAssembly extends BaseEthipPASAPICommand{
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.delete.assembly";
	}

	/**
	 * Deletes the assembly with the given "InstanceNbr" and logs the names of the modules it
	 * holds. An assembly of another type is not deleted, but the save, the link notification and
	 * "Success" still follow.
	 */
	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {	
		Activator.getLogger().debug( "Start " + this.getClass().getName() + " :: startCommand() method.");

		//get the instanceNbr
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		
		//get the assembly
		EthipAssembly selectedAssembly = EthipModelUtils.getAssembly(ethipConfig, instanceNbr);	
		
		//when no Assembly was found, return failure message
		if (selectedAssembly == null) {
			// Returns before any save or link notification, although the base class still
			// validates and saves afterwards.
			return createNegativeResult("Failed - " + "instance nbr not found.");
		}
		
		//when you have an Input Assembly log its modules first
		if (selectedAssembly instanceof StInputAssembly) {
			StInputAssembly inputAssembly = (StInputAssembly) selectedAssembly;
			if (!inputAssembly.getInputModuleList().isEmpty()) {
				for (EthipModule module : inputAssembly.getInputModuleList()) {
			        Activator.getLogger().debug("About to delete module: " + module.getModuleName());
				}
				}
			//now delete assembly
				EthipEditUtil.deleteAssembly(ethipConfig, inputAssembly);
				}
		else if (selectedAssembly instanceof StOutputAssembly) {
			StOutputAssembly outputAssembly = (StOutputAssembly) selectedAssembly;
			if (!outputAssembly.getOutputModuleList().isEmpty()) {
					for (EthipModule module : outputAssembly.getOutputModuleList()) {
					Activator.getLogger().debug("About to delete module: " + module.getModuleName());
					}
			}
			//now delete assembly
			EthipEditUtil.deleteAssembly(ethipConfig, outputAssembly);
			}	
		
		//save model
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfig);
		// The project is taken from the configuration itself before saving. Listeners are notified
		// only after the save, so they see the stored state.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);		

		//notify about the changed ethip link
		EthipIntegrationUtils.notifySWR(pasProject, deviceName);		
		
		Activator.getLogger().debug( "End " + this.getClass().getName() + " :: startCommand () method.");

		return createPositiveResult("Success!");
	}
}
