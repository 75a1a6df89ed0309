/*
 * Removes one module, picked by position, from the input or output module list of an assembly
 * looked up by instance number in the EtherNet/IP configuration the base command supplies. It then
 * saves the configuration's resource and notifies the SWR. The InstanceNbr and Position parameters
 * are read from the command's parameter data. Every check returns a negative result before any
 * change is made, so a rejected request leaves the model untouched. Input and output assemblies
 * take parallel paths that differ only in the cast and in which module list is read.
 */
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * API to delete a module from the PAS Ethernet/IP assemblies in a dynamic document
 * <p>
 */
public class PAS_Dynamic_EthipDeleteModule extends BaseEthipPASAPICommand {

	/**
	 * Namespace under which the server routes requests to this command.
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.delete.module";
	}
	
	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		
		Activator.getLogger().debug("Start "+this.getClass().getName()+" :: "+"startCommand() method.");

		// Both parameters are cast straight to Integer, so callers must send them as integers.
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		Integer position = (Integer) getParamData().get("Position");
		
        //Select assembly
        EthipAssembly selectedAssembly = EthipModelUtils.getAssembly(ethipConfig, instanceNbr);
        
        // An instance number with no matching assembly ends the command here with no edit.
        if (selectedAssembly == null) {
        	return createNegativeResult("Failed - instance nbr not found.");
        }

        // An empty module list is rejected first, so the later get(position) for position 0 always
        // has an element to return.
        if (selectedAssembly instanceof StInputAssembly) {
            //Check available input modules in selected assembly
            if (((StInputAssembly) selectedAssembly).getInputModuleList().isEmpty()) {
    			return createNegativeResult("Failed - nothing to remove!");
            }
        }

        if (selectedAssembly instanceof StOutputAssembly) {
	        //Check available output modules in selected assembly
	        if (((StOutputAssembly) selectedAssembly).getOutputModuleList().isEmpty()) {
				return createNegativeResult("Failed - nothing to remove!");
	        }
        }
        
        // Position 0 skips the bound check because the emptiness check above already guarantees
        // that index 0 exists. For a list of 3 modules, position 3 fails here while position 2
        // passes.
        if (selectedAssembly instanceof StInputAssembly) {
	        if (position > 0) {
	            //Check available input modules in selected assembly
	            if (position >= ((StInputAssembly)selectedAssembly).getInputModuleList().size()) {
	    			return createNegativeResult(String.format("Failed - the index '%s' is out of bounds for assembly - '%s' " , position, instanceNbr));
	            }
	        }
        }
        
        if (selectedAssembly instanceof StOutputAssembly) {
	        if (position > 0) {
	            //Check available output modules in selected assembly
	            if (position >= ((StOutputAssembly)selectedAssembly).getOutputModuleList().size()) {
	    			return createNegativeResult(String.format("Failed - the index '%s' is out of bounds for assembly - '%s' " , position, instanceNbr));
	            }
	        }
        }
        
        // An assembly that is neither input nor output skips both branches and still reaches the
        // save and notification with nothing removed.
        if (selectedAssembly instanceof StInputAssembly) {
            StInputAssembly tempAssembly = (StInputAssembly) selectedAssembly;

            EthipModule deleteModule = tempAssembly.getInputModuleList().get(position);

        	// The single module is wrapped in a list because EthipEditUtil.deleteModule takes a
        	// list of modules together with the owning assembly and configuration.
        	List<EthipModule> deleteModules = new ArrayList<EthipModule>();
        	deleteModules.add(deleteModule);

            for (EthipModule module : deleteModules) {
            	Activator.getLogger().debug("Deleting module: "+module.getModuleName());
            }
        	
        	//Delete module from assembly
    		EthipEditUtil.deleteModule(ethipConfig, tempAssembly, deleteModules);
        	
        } else if (selectedAssembly instanceof StOutputAssembly) {
        	StOutputAssembly tempAssembly = (StOutputAssembly) selectedAssembly;

            EthipModule deleteModule = tempAssembly.getOutputModuleList().get(position);

        	List<EthipModule> deleteModules = new ArrayList<EthipModule>();
        	deleteModules.add(deleteModule);

            for (EthipModule module : deleteModules) {
            	Activator.getLogger().debug("Deleting module: "+module.getModuleName());
            }
        	
        	//Delete module from assembly
        	EthipEditUtil.deleteModule(ethipConfig, tempAssembly, deleteModules);
        }
        
    	// The project is looked up from the configuration before saving. The resource is saved
    	// before the SWR is notified, so the notification follows a persisted change.
    	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfig);
        //Save the resource containing EthernetIP changes
        PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
        //Notify the SWR of file change
        EthipIntegrationUtils.notifySWR(pasProject, deviceName);

		Activator.getLogger().debug("End "+this.getClass().getName()+" :: "+"startCommand () method.");
		//Configuration was successful
        return createPositiveResult("Success!");
	}
}
