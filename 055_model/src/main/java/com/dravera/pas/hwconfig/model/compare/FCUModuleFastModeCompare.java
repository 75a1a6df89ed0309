package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Compares two FCU modules in Fast mode on module level, on every input
 * (the first eight inputs with additional attributes) and on every output.
 */
public class FCUModuleFastModeCompare implements IModuleCompare<IOModule> {

    // property list to compare module level values.
    private List<EAttributeError> ioModule = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_FcuModuleMode(), "fcuModuleMode mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_FilterTimeI00toI07(), "FilterTimeI00ToI07 mismatch"), new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_FilterTimeI08ToI11(), "FilterTimeI08ToI11 mismatch"));
    
    // property list to compare input points on the module
    private List<EAttributeError> input = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TestPulse(), "TestPulseType mismatch"));

    // property list to compare input points on the module from input 00 to 07
    private List<EAttributeError> input_8 = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getInput_SwitchType(), "SwitchType mismatch"));
    
    // property list to compare output points on the module
    private List<EAttributeError> output = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OnTest(), "OnTest mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OffTest(), "OffTest mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_FastSwitchOffEnabled(), "FastSwitchOffEnabled mismatch"));

    /**
     * True only for FCU device ids whose mode is FAST_MODE. FCU modules in pulse-stretch mode go
     * to FCUModulePulseStretchingModeCompare.
     */
    @Override
    public boolean isOfType(IOModule module) {
        if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
            if (module.getFcuModuleMode() == FCUModuleModeType.FAST_MODE) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public CompareResult compare(IOModule originalModule, IOModule shadowModule) {
        // compare all of attributes with 'ioModule' list.
        for (EAttributeError e : ioModule) {
            // fcuModuleMode is listed first, so a shadow in another mode fails with "fcuModuleMode
            // mismatch" before any filter time is checked. Comparison is by reference (==) and
            // does not throw on null.
            Object originalValue = originalModule.eGet(e.getFeature());
            Object shadowValue = shadowModule.eGet(e.getFeature());
            if (!(originalValue == shadowValue)) {
                return new CompareResult(false, e.getMsg());
            }
        }
        
        // get all the inputs of the module.
        EList<Input> originalInputs = originalModule.getInputs();
        EList<Input> shadowInputs = shadowModule.getInputs();

        // compare the 'input' attributes on every input and the 'input_8' attributes on the first eight inputs.
        int originalInputsSize = originalInputs.size();
        // Runs over the original's inputs and reads the shadow at the same index. A shorter shadow
        // list throws IndexOutOfBoundsException, and extra shadow inputs are ignored.
        for (int i = 0; i < originalInputsSize; i++) {
            Input originalInput = originalInputs.get(i);
            Input shadowInput = shadowInputs.get(i);
            
            // compare input pins
            for (EAttributeError e : input) {
                Object originalValue = originalInput.eGet(e.getFeature());
                Object shadowValue = shadowInput.eGet(e.getFeature());
                if (!(originalValue == shadowValue)) {
                    return new CompareResult(false, e.getMsg());
                }
            }
            
            // compare inputs i00 to i07.
            if (i < 8) {
                for (EAttributeError e : input_8) {
                    Object originalValue = originalInput.eGet(e.getFeature());
                    Object shadowValue = shadowInput.eGet(e.getFeature());
                    if (!(originalValue == shadowValue)) {
                        return new CompareResult(false, e.getMsg());
                    }
                }
            }
        }
        // compare output modules.
        EList<Output> originalOutputs = originalModule.getOutputs();
        EList<Output> shadowOutputs = shadowModule.getOutputs();

        // Outputs go through the default method, which compares with equals.
        CompareResult cr = compare(originalOutputs, shadowOutputs, output);
        if (!cr.isValid()) {
            return cr;
        }
        return new CompareResult(true, null);
    }

    @Override
    public Set<EStructuralFeature> getFeatureList() {

        // Includes input_8, so SwitchType is reported even though it is checked on only eight
        // inputs.
        Set<EStructuralFeature> c = new HashSet<EStructuralFeature>();

        ioModule.forEach(f -> c.add(f.getFeature()));
        input.forEach(f -> c.add(f.getFeature()));
        input_8.forEach(f -> c.add(f.getFeature()));
        output.forEach(f -> c.add(f.getFeature()));
        
        return c;
    }
}
