/*
 * Checks whether two FAU I/O modules, an original and a shadow, hold the same settings, stopping
 * at the first differing attribute and returning its message. compare checks the module-level
 * attributes first, then every input and output through the point comparison inherited from
 * IModuleCompare. getFeatureList reports the union of all attributes it looks at. isOfType decides
 * by the device id in the module's metadata.
 */
package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FAUModuleCompare implements IModuleCompare<IOModule> {
    // property list to compare module level values.
    private List<EAttributeError> ioModule = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_ReceiverPosition(), "receiverPosition mismatch"), new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_FilterTimeI00ToI03(), "FilterTimeI00ToI03 mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getIOModule_OverRunDistanceForProtectionArea(), "OverRunDistanceForProtectionArea mismatch"));

    // property list to compare input points on the module
    private List<EAttributeError> input = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TestPulse(), "TestPulseType mismatch"), new EAttributeError(HwconfigPackage.eINSTANCE.getInput_SwitchType(), "SwitchType mismatch"));

    // property list to compare output points on the module
    private List<EAttributeError> output = Arrays.asList(new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OnTest(), "OnTest mismatch"), new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OffTest(), "OffTest mismatch"), new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_Activated(), "Activated mismatch"),new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_FastSwitchOffEnabled(), "FastSwitchOffEnabled mismatch"));

    @Override
    public boolean isOfType(IOModule module) {
        return HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId());
    }

    @Override
    public CompareResult compare(IOModule originalModule, IOModule shadowModule) {
        // compare all of attributes with 'ioModule' list.
        for (EAttributeError e : ioModule) {
            // eGet reads each feature generically, so adding an entry to the list is enough to
            // compare one more attribute.
            Object originalValue = originalModule.eGet(e.getFeature());
            Object shadowValue = shadowModule.eGet(e.getFeature());
            // Values are compared with Objects.equals, which does not throw on null. Points are
            // compared with equals in IModuleCompare.compare.
            if (!Objects.equals(originalValue, shadowValue)) {
                return new CompareResult(false, e.getMsg());
            }
        }

        // get all the inputs/outputs
        EList<Input> originalInputs = originalModule.getInputs();
        EList<Input> shadowInputs = shadowModule.getInputs();

        // Points are matched by position up to the original's size, so the shadow list must be at
        // least as long, and extra shadow points are not checked.
        CompareResult cr = compare(originalInputs, shadowInputs, input);
        if (!cr.isValid()) {
            return cr;
        }
        // compare all of attributes which are added into 'output' list.
        EList<Output> originalOutputs = originalModule.getOutputs();
        EList<Output> shadowOutputs = shadowModule.getOutputs();

        // Outputs are reached only when every input matched, so the message names the first
        // mismatch in module, input, output order.
        cr = compare(originalOutputs, shadowOutputs, output);
        if (!cr.isValid()) {
            return cr;
        }
        // A null message marks success.
        return new CompareResult(true, null);
    }

    @Override
    public Set<EStructuralFeature> getFeatureList() {
        // A new set is built on each call, and an attribute listed for both inputs and outputs
        // appears once.
        Set<EStructuralFeature> c = new HashSet<EStructuralFeature>();

        ioModule.forEach(f -> c.add(f.getFeature()));
        input.forEach(f -> c.add(f.getFeature()));
        output.forEach(f -> c.add(f.getFeature()));
        
        return c;
    }
}
