/*
 * Checks whether two FCU I/O modules in pulse-stretching mode, an original and a shadow, hold the
 * same settings, returning the message of the first differing attribute. Module-level attributes
 * come first, then inputs walked here by position, then outputs through the point comparison
 * inherited from IModuleCompare. getFeatureList gives the union of all attribute lists, so callers
 * know which features take part.
 */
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

public class FCUModulePulseStretchingModeCompare implements IModuleCompare<IOModule> {

    /**
     * Includes the mode itself, so a shadow switched to another mode fails at the first check.
     */
    private List<EAttributeError> ioModule = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_FcuModuleMode(), "fcuModuleMode mismatch"), new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_FilterTimeI00ToI11(), "FilterTimeI00ToI11 mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_PulseStretchingTimeI00ToI07(), "PulseStretchingTimeI00ToI07 mismatch"));

    private List<EAttributeError> input = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TestPulse(), "TestPulseType mismatch"));
    
    // compared only on inputs 00 to 07
    private List<EAttributeError> input_8 = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getInput_PulseStretching(), "PulseStretchingType mismatch"));

    private List<EAttributeError> output = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OnTest(), "OnTest mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OffTest(), "OffTest mismatch"));

    /**
     * Needs both an FCU device id and PULSE_STRETCH_MODE; an FCU module in any other mode is not
     * matched here.
     */
    @Override
    public boolean isOfType(IOModule module) {
        if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
            if (module.getFcuModuleMode() == FCUModuleModeType.PULSE_STRETCH_MODE) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public CompareResult compare(IOModule originalModule, IOModule shadowModule) {
        for (EAttributeError e : ioModule) {
            Object originalValue = originalModule.eGet(e.getFeature());
            Object shadowValue = shadowModule.eGet(e.getFeature());
            // Values are compared with ==, by reference, so two nulls count as equal and no equals
            // method is called.
            if (!(originalValue == shadowValue)) {
                return new CompareResult(false, e.getMsg());
            }
        }

        EList<Input> originalInputs = originalModule.getInputs();
        EList<Input> shadowInputs = shadowModule.getInputs();

        // Bounded by the original's input count, so the shadow must have at least as many inputs,
        // and extra shadow inputs go unchecked.
        int originalInputsSize = originalInputs.size();
        for (int i = 0; i < originalInputsSize; i++) {
            Input originalInput = originalInputs.get(i);
            Input shadowInput = shadowInputs.get(i);
            for (EAttributeError e : input) {
                Object originalValue = originalInput.eGet(e.getFeature());
                Object shadowValue = shadowInput.eGet(e.getFeature());
                if (!(originalValue == shadowValue)) {
                    return new CompareResult(false, e.getMsg());
                }
            }

            // With 12 inputs, TestPulse is checked on indices 0 to 11 and PulseStretching only on
            // 0 to 7.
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

        EList<Output> originalOutputs = originalModule.getOutputs();
        EList<Output> shadowOutputs = shadowModule.getOutputs();

        // The inherited comparison checks OnTest and OffTest on each output position with equals.
        CompareResult cr = compare(originalOutputs, shadowOutputs, output);
        if (!cr.isValid()) {
            return cr;
        }
        return new CompareResult(true, null);
    }

    @Override
    public Set<EStructuralFeature> getFeatureList() {
        // Built fresh on each call from the four lists; duplicates across lists collapse in the
        // set.
        Set<EStructuralFeature> c = new HashSet<EStructuralFeature>();

        ioModule.forEach(f -> c.add(f.getFeature()));
        input.forEach(f -> c.add(f.getFeature()));
        input_8.forEach(f -> c.add(f.getFeature()));
        output.forEach(f -> c.add(f.getFeature()));
        
        return c;
    }
}
