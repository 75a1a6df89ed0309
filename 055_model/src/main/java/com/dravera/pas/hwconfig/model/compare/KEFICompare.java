/*
 * Compares an original and a shadow KFEI I/O module attribute by attribute and reports the first
 * difference it finds as a failed CompareResult carrying a readable message. Selected inputs, each
 * addressed by a KFEI_INPUT_INDEX constant, are checked against their own attribute tables first.
 * Only if they all match are the outputs checked, through the inherited three-argument compare
 * with one shared output table. getFeatureList returns every feature that either table mentions,
 * and the tables are built once per instance and only read afterwards.
 */
package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.IHwconfigConstants.KFEI_INPUT_INDEX;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class KEFICompare implements IModuleCompare<IOModule> {

    /**
     * Maps each checked input slot to the attributes compared on it, in the order they are tried.
     * Several slots share features (ToleranceTime_KFEI appears in the SSM0, SSM1 and SSR-M
     * tables), but each entry carries its own prefixed message, so the report names the slot. Only
     * SSM0 also checks MaximumSpeed. Because this is a HashMap, it is walked in hash order rather
     * than in the order written here, so when two slots both differ, this layout does not decide
     * which message is returned.
     */
    private Map<KFEI_INPUT_INDEX, List<EAttributeError>> inputMap = new HashMap<KFEI_INPUT_INDEX, List<EAttributeError>>(){{
       put(KFEI_INPUT_INDEX.SSM0,Arrays.asList(
               new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceTime_KFEI(),"SSM0 ToleranceTime mismatch"),
               new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceValue_KFEI(),"SSM0 ToleranceValue mismatch"),
               new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TolerancePeriod_KFEI(),"SSM0 TolerancePeriod mismatch"),
               new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ActivateToleranceZone_KFEI(),"SSM0 isActivateToleranceZone mismatch"),
               new EAttributeError(HwconfigPackage.eINSTANCE.getInput_MaximumSpeed_KFEI(),"SSM0 MaximumSpeed mismatch")

               ));
        put(KFEI_INPUT_INDEX.SSM1, Arrays.asList(  new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceTime_KFEI(),"SSM1 ToleranceTime mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceValue_KFEI(),"SSM1 ToleranceValue mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TolerancePeriod_KFEI(),"SSM1 TolerancePeriod mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ActivateToleranceZone_KFEI(),"SSM1 isActivateToleranceZone mismatch")));
        put(KFEI_INPUT_INDEX.SSRM, Arrays.asList( new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceTime_KFEI(),"SSR-M ToleranceTime mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceValue_KFEI(),"SSR-M ToleranceValue mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TolerancePeriod_KFEI(),"SSR-M TolerancePeriod mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ActivateToleranceZone_KFEI(),"SSR-M isActivateToleranceZone mismatch")));
        put(KFEI_INPUT_INDEX.SS1M, Arrays.asList( new EAttributeError(HwconfigPackage.eINSTANCE.getInput_StandStillSTO_KFEI(),"SS1-M Standstill limit for Auto STO mismatch")));
        put(KFEI_INPUT_INDEX.SDIM, Arrays.asList( new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TolerancePos_KFEI(),"SDI-M Tolerance positive mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceNeg_KFEI(),"SDI-M Tolerance negative mismatch") ));
        put(KFEI_INPUT_INDEX.SOSM, Arrays.asList( new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TolerancePos_KFEI(),"SOS-M Tolerance positive mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ToleranceNeg_KFEI(),"SOS-M Tolerance negative mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_DelayTime_KFEI(),"SOS-M Delay time mismatch")));
        put(KFEI_INPUT_INDEX.EIX31X32, Arrays.asList( new EAttributeError(HwconfigPackage.eINSTANCE.getInput_SensorType_KFEI(),"EI Sensor type mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_SensorResolution_KFEI(),"EI Sensor resolution mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_IncrementsPerRevolution_KFEI(),"EI Increments per revolution mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_MaxFrequencyAB_KFEI(),"EI Maximum frequency AB mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_MaxFrequencyZ_KFEI(),"EI Maximum frequency Z mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_StandStillSpeedProxSwitch_KFEI(),"EI Standstill speed Proximity switch mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TrackSConfigured_KFEI(),"EI Track S configured mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TrackSUMax_KFEI(),"EI Track S Umax mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TrackSUMin_KFEI(),"EI Track S Umin mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ScalingNumerator_KFEI(),"EI Scaling numerator mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_ScalingDenominator_KFEI(),"EI Scaling denominator mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TimeNumerator_KFEI(),"EI Time numerator mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_TimeDenominator_KFEI(),"EI Time denominator mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_UseUserDefinedUnitForPosition_KFEI(),"EI Use user defined unit for position mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_UseUserDefinedUnitForSpeed_KFEI(),"EI Use user defined unit for speed mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_InvertDirectionOfRotation_KFEI(),"EI Invert direction of rotation mismatch"),
                new EAttributeError(HwconfigPackage.eINSTANCE.getInput_Hysteresis_KFEI(),"Hysteresis mismatch")));
    }};

    /**
     * Attributes compared on each output pair by the inherited compare, which runs only after all
     * input slots match.
     */
    private List<EAttributeError> output =Arrays.asList(
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OnTest(),"OnTest mismatch"),
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_OffTest(),"OffTest mismatch"),
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_ListResultLogicOp(),"List result of logic operation mismatch"),
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_ActivateFuncSTO(),"Activate auto stop function mismatch"),
            new EAttributeError(HwconfigPackage.eINSTANCE.getOutput_DelayTimeSTO(),"STO delay time mismatch")
    );
    @Override
    public boolean isOfType(IOModule module) {
        // Matches exactly the KFEI device IDs that the isOfType filters of InputsCompare and
        // OutputsCompare reject.
        return HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId());
    }

    @Override
    public CompareResult compare(IOModule originalModule, IOModule shadowModule) {
        EList<Input> originalInputs = originalModule.getInputs();
        EList<Input> shadowInputs = shadowModule.getInputs();
        for(Map.Entry<KFEI_INPUT_INDEX, List<EAttributeError>> entry : inputMap.entrySet()){
            // Both modules are read at the same position, so both input lists must reach the
            // highest index used, or List.get throws IndexOutOfBoundsException. Inputs at
            // positions not in the map are never compared here.
            Input originalInput = originalInputs.get(entry.getKey().getIndex());
            Input shadowInput = shadowInputs.get(entry.getKey().getIndex());
            // Tries the slot's attributes in list order and stops at the first whose values differ
            // by equals. For example, if SSM1's ToleranceTime and ToleranceValue match but
            // TolerancePeriod differs, the result is invalid with "SSM1 TolerancePeriod mismatch",
            // and ActivateToleranceZone is not read.
            Optional<EAttributeError> findFirst = entry.getValue().stream().filter(e -> !originalInput.eGet(e.getFeature()).equals(shadowInput.eGet(e.getFeature())))
                    .findFirst();
            // Returns on the first differing slot, so later slots and all outputs are skipped.
            if(findFirst.isPresent()) return new CompareResult(false, findFirst.get().getMsg());
        }
        EList<Output> originalOutputs = originalModule.getOutputs();
        EList<Output> shadowOutputs = shadowModule.getOutputs();
        // Output comparison uses the same inherited helper that InputsCompare and OutputsCompare
        // call.
        CompareResult cr = compare(originalOutputs, shadowOutputs, output);
        if(!cr.isValid()){
            return cr;
        }
        // Reached only when every input slot and the output check pass; the message is null rather
        // than the one in the output result.
        return new CompareResult(true, null);
    }

    @Override
    public Set<EStructuralFeature> getFeatureList() {
        // Union of output and input features. Features shared by several slots, such as
        // TolerancePos_KFEI in both SDI-M and SOS-M, collapse to one set entry.
        Set<EStructuralFeature> c = new HashSet<>();
        output.forEach(f -> c.add(f.getFeature()));
        inputMap.forEach((k,v) -> v.forEach(e -> c.add(e.getFeature())));
        return c;
    }
 }
