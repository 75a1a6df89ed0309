package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Find the status/error signal source imvars of all modules.
 * In general there is only one for every fa module type.
 */
public class HwconfigStatusErrorIMVariableSwitch
		extends HwconfigModuleSwitch<List<HwconfigIMVariable>> {

	/**
     * @param ctx the module to process
     */
    public HwconfigStatusErrorIMVariableSwitch(Module ctx) {
        super(ctx);
    }
    
    /**
     * Each analog case takes the first status variable of the first structure of the first input.
     * The cast throws ClassCastException if the context is not an IOModule, and get(0) throws if
     * the inputs, structures or status list is empty.
     */
    @Override
	public List<HwconfigIMVariable> caseEFAII() {
		// The result always holds exactly one variable in a new mutable list.
		List<HwconfigIMVariable> ret = new ArrayList<>();
		// module
		IOModule module = (IOModule) context;
		// input
		Input input = module.getInputs().get(0);
		// input structure
		Structure inputStructure = input.getStructures().get(0);
		// process image
		ProcessImage imv = inputStructure.getProcessImage();
		ret.add(imv.getStatus().get(0));

		return ret;
	}


	@Override
	public List<HwconfigIMVariable> caseEFAIU() {
		List<HwconfigIMVariable> ret = new ArrayList<>();
		// module
		IOModule module = (IOModule) context;
		// input
		Input input = module.getInputs().get(0);
		// input structure
		Structure inputStructure = input.getStructures().get(0);
		// process image
		ProcessImage imv = inputStructure.getProcessImage();
		ret.add(imv.getStatus().get(0));

		return ret;
	}


	@Override
	public List<HwconfigIMVariable> caseEFAII_V2() {
		List<HwconfigIMVariable> ret = new ArrayList<>();
		// module
		IOModule module = (IOModule) context;
		// input
		Input input = module.getInputs().get(0);
		// input structure
		Structure inputStructure = input.getStructures().get(0);
		// process image
		ProcessImage imv = inputStructure.getProcessImage();
		ret.add(imv.getStatus().get(0));
		
		return ret;
	}


	@Override
	public List<HwconfigIMVariable> caseEFAIU_V2() {
		List<HwconfigIMVariable> ret = new ArrayList<HwconfigIMVariable>();
		// module
		IOModule module = (IOModule) context;
		// input
		Input input = module.getInputs().get(0);
		// input structure
		Structure inputStructure = input.getStructures().get(0);
		// process image
		ProcessImage imv = inputStructure.getProcessImage();
		ret.add(imv.getStatus().get(0));

		return ret;
	}
	


	@Override
	public List<HwconfigIMVariable> caseEFPVMI() {
		List<HwconfigIMVariable> ret = new ArrayList<>();
		// module
		IOModule module = (IOModule) context;
		// input
		Input input = module.getInputs().get(0);
		// input structure
		Structure inputStructure = input.getStructures().get(0);
		// process image
		ProcessImage imv = inputStructure.getProcessImage();
		ret.add(imv.getStatus().get(0));

		return ret;
	}


	@Override
	public List<HwconfigIMVariable> caseEFPVMU() {
		List<HwconfigIMVariable> ret = new ArrayList<>();
		// module
		IOModule module = (IOModule) context;
		// input
		Input input = module.getInputs().get(0);
		// input structure
		Structure inputStructure = input.getStructures().get(0);
		// process image
		ProcessImage imv = inputStructure.getProcessImage();
		ret.add(imv.getStatus().get(0));

		return ret;
	}


	/**
	 * Modules without a status/error signal source.
	 */
	@Override
	public List<HwconfigIMVariable> defaultCase() {
		// Unlike the module cases, this list is immutable, so callers must not add to it. An empty
		// result means the module has no status/error source.
		return Collections.emptyList();
	}

}
