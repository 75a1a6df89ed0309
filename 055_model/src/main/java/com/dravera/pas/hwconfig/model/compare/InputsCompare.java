/*
 * Checks whether two I/O modules agree on their inputs' TestPulse setting, for any module whose
 * device ID is not an FAU, FCU or KFEI one. compare passes both modules' input lists and the
 * attribute table to the inherited three-argument compare, and getFeatureList reports the features
 * that table covers.
 */
package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InputsCompare implements IModuleCompare<IOModule> {
    /**
     * One entry per checked input attribute; each pairs the feature with the message reported when
     * the two values differ.
     */
    private List<EAttributeError> list =  Arrays.asList(
            new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TestPulse(), "TestPulseType mismatch")
    );
    @Override
    public boolean isOfType(IOModule module) {
        return !HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())
                && !HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())
                && !HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId());
    }

    @Override
    public CompareResult compare(IOModule originalModule, IOModule shadowModule) {
        EList<Input> originalInputs = originalModule.getInputs();
        EList<Input> shadowInputs = shadowModule.getInputs();
        return compare(originalInputs, shadowInputs, list);
    }

    @Override
    public Set<EStructuralFeature> getFeatureList() {
        // A new set is built on every call from the table's features.
        Set<EStructuralFeature> c = new HashSet<>();
        list.forEach(f -> c.add(f.getFeature()));
        return c;
    }
}
