/*
 * Checks whether two I/O modules agree on their outputs' OnTest and OffTest settings, for any
 * module whose device ID is not an FAU, FCU or KFEI one. compare passes both output lists and the
 * two-entry table to the inherited three-argument compare, and getFeatureList reports the features
 * that table covers.
 */
package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OutputsCompare implements IModuleCompare<IOModule> {
    private List<EAttributeError> list = Arrays.asList(
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OnTest(), "OnTest mismatch"),
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OffTest(), "OffTest mismatch")
    );

     @Override
    public boolean isOfType(IOModule module) {
        // Same device filter as InputsCompare.isOfType, so both checks accept the same modules.
        return !HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())
                && !HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())
                && !HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId());
    }

    @Override
    public CompareResult compare(IOModule originalModule, IOModule shadowModule) {
        EList<Output> originalOutputs = originalModule.getOutputs();
        EList<Output> shadowOutputs = shadowModule.getOutputs();
        return compare(originalOutputs, shadowOutputs, list);
    }

    @Override
    public Set<EStructuralFeature> getFeatureList() {
        // A fresh set is built on every call from the table's two features.
        Set<EStructuralFeature> c = new HashSet<>();
        list.forEach(f -> c.add(f.getFeature()));
        return c;
    }
}
