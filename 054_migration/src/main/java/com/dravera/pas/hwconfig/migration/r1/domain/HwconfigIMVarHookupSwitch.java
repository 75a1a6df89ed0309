package com.dravera.pas.hwconfig.migration.r1.domain;

import com.dravera.pas.hwconfig.migration.r1.util.HwconfigStructMigrationSwitch;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Class {@code HwconfigIMVarHookupSwitch} is a switch used to hook up subvariables in hwconfig.
 */
public class HwconfigIMVarHookupSwitch extends HwconfigStructMigrationSwitch<Boolean> {
	/**
	 * Hooks up a structure or array's subvariables with the process image entries of its kind.
	 * Each case returns TRUE once hooked up; the PVM cases return FALSE and leave the structure
	 * unchanged.
	 */
	public HwconfigIMVarHookupSwitch(EObject structureOrArray) {
		super(structureOrArray);
		// The null check can only follow the super call, because Java requires the super call
		// first.
		Assert.isNotNull(structureOrArray);
	}
	
	/**
	 * Takes all pii entries, then exactly three status entries. Any status entries beyond the
	 * third are not added.
	 */
	@Override
    public Boolean case_FS_I_ABS_SSI(EObject structureOrArray) {
		
		EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables which contain the relevant information
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	// The pii entries must come first. The status entries below are appended after them, in a
    	// fixed order.
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
    	// add the subvariables in order
    	EStructuralFeature srcStatusFeature = processImage.eClass().getEStructuralFeature("status");
        EStructuralFeature subVariablesFeature = structureOrArray.eClass().getEStructuralFeature("subVariables");
        List<EObject> pioList = (List<EObject>) processImage.eGet(srcStatusFeature);
    	// The status entries are added as second, first, third. For example, status [a, b, c]
    	// gives subvariables pii..., b, a, c. Unlike pii, a null status list or one with fewer
    	// than three entries adds nothing instead of throwing.
    	if (pioList != null && pioList.size() > 2) {
    		List<EObject> subVariables = (List<EObject>) structureOrArray.eGet(subVariablesFeature);
    		subVariables.add(pioList.get(1));
    		subVariables.add(pioList.get(0));
    		subVariables.add(pioList.get(2));
    	}
    	
        return Boolean.TRUE;
    }

	/**
	 * Only the pii entries are hooked up. An empty or null pii list throws in assignSubVars.
	 */
	@Override
    public Boolean case_FS_I_AI(EObject structureOrArray) {
		EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_I_DI(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
        return Boolean.TRUE;
    }

    /**
     * Subvariable order follows call order: all pii entries, then all status entries. Both lists
     * must be non-empty, or assignSubVars throws.
     */
    @Override
    public Boolean case_FS_I_INC(EObject structureOrArray) {
    	
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
    	// assign the status variables
    	EStructuralFeature srcStatusFeature = processImage.eClass().getEStructuralFeature("status");
    	assignSubVars(structureOrArray, processImage, srcStatusFeature);
    	
        return Boolean.TRUE;
    }

    /**
     * Nothing is hooked up for this kind. FALSE tells the caller so.
     */
    @Override
    public Boolean case_FS_I_PVM_MEASUREMENT(EObject structureOrArray) {
        return Boolean.FALSE;
    }

    /**
     * Only the pio entries are hooked up. An empty or null pio list throws.
     */
    @Override
    public Boolean case_FS_O_DO(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIOFeature = processImage.eClass().getEStructuralFeature("pio");
    	assignSubVars(structureOrArray, processImage, srcPIOFeature);
        
        return Boolean.TRUE;
    }

    /**
     * Subvariables are all pio entries followed by all control entries. Both lists must be
     * non-empty.
     */
    @Override
    public Boolean case_FS_O_INC(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIOFeature = processImage.eClass().getEStructuralFeature("pio");
    	assignSubVars(structureOrArray, processImage, srcPIOFeature);
    	
    	// assign the control variables
    	EStructuralFeature srcControlFeature = processImage.eClass().getEStructuralFeature("control");
    	assignSubVars(structureOrArray, processImage, srcControlFeature);
    	
        return Boolean.TRUE;
    }

    /**
     * Nothing is hooked up for this kind. FALSE tells the caller so.
     */
    @Override
    public Boolean case_FS_O_PVM(EObject structureOrArray) {
        return Boolean.FALSE;
    }

    /**
     * Same steps as case_FS_I_ABS_SSI: pii entries, then status as second, first, third.
     */
    @Override
    public Boolean case_ST_I_ABS_SSI(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
    	// add the subvariables in order
    	EStructuralFeature srcStatusFeature = processImage.eClass().getEStructuralFeature("status");
        EStructuralFeature subVariablesFeature = structureOrArray.eClass().getEStructuralFeature("subVariables");
        List<EObject> pioList = (List<EObject>) processImage.eGet(srcStatusFeature);
    	if (pioList != null && pioList.size() > 2) {
    		List<EObject> subVariables = (List<EObject>) structureOrArray.eGet(subVariablesFeature);
    		subVariables.add(pioList.get(1));
    		subVariables.add(pioList.get(0));
    		subVariables.add(pioList.get(2));
    	}
    	
        return Boolean.TRUE;
    }

    /**
     * Unlike case_FS_I_AI, this also appends the status entries after the pii entries. Both lists
     * must be non-empty.
     */
    @Override
    public Boolean case_ST_I_AI(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
    	// assign status vars
    	EStructuralFeature srcStatusFeature = processImage.eClass().getEStructuralFeature("status");
		assignSubVars(structureOrArray, processImage, srcStatusFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_DI(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_INC(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	assignSubVars(structureOrArray, processImage, srcPIIFeature);
    	
    	// assign status variables
    	EStructuralFeature srcStatusFeature = processImage.eClass().getEStructuralFeature("status");
		assignSubVars(structureOrArray, processImage, srcStatusFeature);
    	
        return Boolean.TRUE;
    }

    /**
     * The pii entries go into the first array interface variable, not into the structure. That
     * array variable then becomes the structure's first subvariable, followed by the status
     * entries.
     */
    @Override
    public Boolean case_ST_I_SER(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pii");
    	
    	// get array subhwconfig interface variable
    	EStructuralFeature destSubHwconfigList = structureOrArray.eClass().getEStructuralFeature("subHwconfigIMVariables");
    	// subHwconfigIMVariables must hold at least one entry. Only the first one is used.
    	EObject arrayIMVar = ((List<EObject>)structureOrArray.eGet(destSubHwconfigList)).get(0);
    	assignSubVars(arrayIMVar, processImage, srcPIIFeature);
    	
    	EStructuralFeature subVariablesFeature = structureOrArray.eClass().getEStructuralFeature("subVariables");
    	
    	List<EObject> subVariables = (List<EObject>) structureOrArray.eGet(subVariablesFeature);
    	
    	// The array variable must be added before the status entries, so that it comes first among
    	// the structure's subvariables.
    	subVariables.add(arrayIMVar);
        
        // assign status vars
    	EStructuralFeature srcControlFeature = processImage.eClass().getEStructuralFeature("status");
		assignSubVars(structureOrArray, processImage, srcControlFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_AO(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIOFeature = processImage.eClass().getEStructuralFeature("pio");
    	assignSubVars(structureOrArray, processImage, srcPIOFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_DO(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIOFeature = processImage.eClass().getEStructuralFeature("pio");
    	assignSubVars(structureOrArray, processImage, srcPIOFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_INC_24V(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIOFeature = processImage.eClass().getEStructuralFeature("pio");
    	assignSubVars(structureOrArray, processImage, srcPIOFeature);
    	
    	// assign control variables
    	EStructuralFeature srcControlFeature = processImage.eClass().getEStructuralFeature("control");
		assignSubVars(structureOrArray, processImage, srcControlFeature);
    	
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_INC(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIOFeature = processImage.eClass().getEStructuralFeature("pio");
    	assignSubVars(structureOrArray, processImage, srcPIOFeature);
    	
    	// assign control variables
    	EStructuralFeature srcControlFeature = processImage.eClass().getEStructuralFeature("control");
		assignSubVars(structureOrArray, processImage, srcControlFeature);
        return Boolean.TRUE;
    }

    /**
     * Mirrors case_ST_I_SER on the output side. The pio entries go into the first array interface
     * variable, which is added to the structure before the control entries.
     */
    @Override
    public Boolean case_ST_O_SER(EObject structureOrArray) {
    	EObject processImage = getProcessImage(structureOrArray);
    	
        // assign the subvariables
    	EStructuralFeature srcPIIFeature = processImage.eClass().getEStructuralFeature("pio");
    	
    	// get array subhwconfig interface variable
    	EStructuralFeature destSubHwconfigList = structureOrArray.eClass().getEStructuralFeature("subHwconfigIMVariables");
    	// subHwconfigIMVariables must hold at least one entry. Only the first one is used.
    	EObject arrayIMVar = ((List<EObject>)structureOrArray.eGet(destSubHwconfigList)).get(0);
    	assignSubVars(arrayIMVar, processImage, srcPIIFeature);
    	
    	EStructuralFeature subVariablesFeature = structureOrArray.eClass().getEStructuralFeature("subVariables");
    	
    	List<EObject> subVariables = (List<EObject>) structureOrArray.eGet(subVariablesFeature);
    	
    	subVariables.add(arrayIMVar);
        
        // assign control vars
    	EStructuralFeature srcControlFeature = processImage.eClass().getEStructuralFeature("control");
		assignSubVars(structureOrArray, processImage, srcControlFeature);
    	
        return Boolean.TRUE;
    }

    /**
     * Returns the process image of the given structure; it must not be null.
     */
    private EObject getProcessImage(EObject structureOrArray) {
		EStructuralFeature processImageFeature = structureOrArray.eClass().getEStructuralFeature("processImage");
		EObject processImage = (EObject) structureOrArray.eGet(processImageFeature);
		Assert.isNotNull(processImage);
		return processImage;
    }
    
    /**
     * assigns the variables of the given process image list to the subvariables
     * of the given hwconfig interface variable.
     * 
     * @param hwconfigInterfaceVariable
     *            the interface variable to which the subvariables will be added
     * @param processImage
     *            the process image where the base variables reside which serve as
     *            targets for the subvariables to add
     * @param listFeature
     *            the feature of the process image list that contains
     *            the variables to add
     * @throws RuntimeException if the list is null or empty
     */
    private void assignSubVars(EObject hwconfigInterfaceVariable, EObject processImage, EStructuralFeature listFeature) {
    	
    	// The feature is looked up on the target's own class, so the target may be the structure
    	// itself or an array interface variable.
    	EStructuralFeature subVariablesFeature = hwconfigInterfaceVariable.eClass().getEStructuralFeature("subVariables");
    	
        // get pii/pio variables    
    	List<EObject> intfVars = (List<EObject>) processImage.eGet(listFeature);
        
        if (intfVars != null && intfVars.size() > 0) {
        	List<EObject> subVariables = (List<EObject>) hwconfigInterfaceVariable.eGet(subVariablesFeature);
        	// Appends and never clears, so repeated calls on the same target accumulate in call
        	// order. Duplicates are not checked.
        	subVariables.addAll(intfVars);
        }
        
        else {
        	String error = "Could not assign references to subvariables";
        	throw new RuntimeException(error);
        }
    }


    
}
