/*
 * Maps the configuration point held in `context` to the ordered names of the Input model
 * attributes that apply to it, as a String array chosen per module type by the inherited switch.
 * Most module cases return one of the shared static arrays declared at the bottom of the class.
 * The FCU case also reads the input's clamp and the owning module's mode. The two KFEI cases key
 * on the clamp and on two flags: the per-instance property-sheet flag and a static flag shared by
 * every instance. An empty array means no attributes apply.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each case method answers for one module type of the point passed to the constructor. Every name
 * comes from `HwconfigPackage.Literals.INPUT__*`, so each entry is the feature name of an Input
 * attribute. Most cases hand back a static array rather than a copy, so a caller that writes into
 * a returned array changes it for every later lookup on any instance.
 */
public class HwconfigInputDescriptorSwitch extends HwconfigModuleSwitch<String[]> {

    /**
     * Global, mutable switch read only by caseKFEI and caseKFEICV. While it is true, those cases
     * return the full per-clamp lists even when this instance was built for the property sheet
     * view. Being static, setting it affects every instance on every thread, and AtomicBoolean
     * makes a set from one thread visible to the next get() in another.
     */
    public static AtomicBoolean IS_COMPARE_DESCRIPTORS_SWITCH = new AtomicBoolean(false);
    /**
     * Fixed at construction and read only by the KFEI and KFEICV cases. True selects the shorter
     * lists, which leave out the scaling, unit, time and speed attributes and return nothing for
     * the safety-function clamps.
     */
    private boolean _isPropertySheetView;

    /**
     * The point is handed to the superclass and read back by the case methods as the inherited
     * field `context`. The KFEI cases cast it to Input without checking, so a non-Input context
     * reaching them throws ClassCastException.
     */
    public HwconfigInputDescriptorSwitch(IOPoint context, boolean isPropertySheetView) {
        super(context);
        _isPropertySheetView = isPropertySheetView;
    }

    /**
     * ES2AIISE and ES2AIU share the full analog list of scaling, limit monitoring, filter and ADC
     * attributes.
     */
    @Override
    public String[] caseES2AIISE() {
        return standardAnalogInput;
    }

    @Override
    public String[] caseES2AIU() {
        return standardAnalogInput;
    }

    /**
     * The RTD and TC variants use separate lists built on the thermo gain attributes rather than
     * the plain scaling gains.
     */
    @Override
    public String[] caseES2AIRTD() {
        return esRTDAnalogInput;
    }

    @Override
    public String[] caseES2AITC() {
        return esTCAnalogInput;
    }

    /**
     * ES4AIU uses a list that matches standardAnalogInput except that it has no filter entries,
     * and sign presentation comes after the ADC entries.
     */
    @Override
    public String[] caseES4AIU() {
        return es4aiu_special;
    }

    /**
     * The RS-232 and RS-485 lists differ only in their seventh entry: RTS/CTS here, duplex
     * operation for RS-485.
     */
    @Override
    public String[] caseES232() {
        return es232_special;
    }

    @Override
    public String[] caseES485() {
        return es485_special;
    }

    /**
     * ESINC, ESINC24V and EFINC all return the same counter list.
     */
    @Override
    public String[] caseESINC() {
        return inc_special;
    }

    @Override
    public String[] caseESINC24V() {
        return inc_special;
    }

    @Override
    public String[] caseEFINC() {
        return inc_special;
    }

    /**
     * ESSSI and EFSSI share the SSI list.
     */
    @Override
    public String[] caseESSSI() {
        return ssi_special;
    }

    @Override
    public String[] caseEFSSI() {
        return ssi_special;
    }

    /**
     * ES4DI, ES4DID, KS8DI8DO and KS16DI all share basicDigitalInput, which is the four common
     * descriptive attributes plus the mapping variable.
     */
    @Override
    public String[] caseES4DI() {
        return basicDigitalInput;
    }

    @Override
    public String[] caseES4DID() {
        return basicDigitalInput;
    }

    @Override
    public String[] caseKS8DI8DO() {
        return basicDigitalInput;
    }

    @Override
    public String[] caseKS16DI() {
        return basicDigitalInput;
    }

    /**
     * The result depends on the clamp and on the owning module's mode. For a clamp of "X31.2" on a
     * module in PULSE_STRETCH_MODE, the result is the pulse-stretch list. The same clamp with any
     * other mode gives the FAST list. A clamp of "X32", a null clamp, or a context that is not an
     * Input falls through to fsdigitalinput.
     */
    @Override
    public String[] caseKFFCU() {
        // The EMF class test is done first so that the cast on the next line cannot fail.
        // Non-Input points skip straight to the fallback list.
        if (HwconfigPackage.eINSTANCE.getInput().isInstance(context)) {
            Input fcuInput = (Input) context;
            // The null check must stay ahead of contains(), or a point with no clamp would throw.
            // contains() matches a substring, so any clamp text holding "X31" anywhere takes this
            // branch.
            if (fcuInput.getClamp() != null && ((Input) context).getClamp().contains("X31")) {
                // The owning module is looked up from the input and cast to IOModule, because only
                // IOModule exposes the FCU module mode.
                IOModule fcuModule = (IOModule) HwconfigModelUtils.getModule(fcuInput);
                // The enum constant is the receiver of equals(), so the mode returned by the
                // module must not be null.
                if (fcuModule.getFcuModuleMode().equals(FCUModuleModeType.PULSE_STRETCH_MODE)) {
                    return fcuDigitalinput_PulseStretch_Mode;
                }
                else {
                    return fcuDigitalinput_FAST_Mode;
                }
            }
        }
        // Reached for any FCU point that is not an X31 input, including non-Input points.
        return fsdigitalinput;
    }

    /**
     * KFFAUB and KFFAUP share fauDigitalinput. Its contents match the FCU FAST-mode list entry for
     * entry.
     */
    @Override
    public String[] caseKFFAUB() {
        return fauDigitalinput;
    }

    @Override
    public String[] caseKFFAUP() {
        return fauDigitalinput;
    }

    /**
     * EF4DI and EFDIOZ use the fail-safe digital list, the same fallback used by the FCU case.
     */
    @Override
    public String[] caseEF4DI() {
        return fsdigitalinput;
    }

    /**
     * EF2DI60 has no test pulse entry, only the four common attributes plus the mapping variable.
     */
    @Override
    public String[] caseEF2DI60() {
        return ef2di60R_input;
    }

    @Override
    public String[] caseEFDIOZ() {
        return fsdigitalinput;
    }

    /**
     * All six EF analog variants return only the four common descriptive attributes.
     */
    @Override
    public String[] caseEFAII() {
        return basicAnalogInput;
    }

    @Override
    public String[] caseEFAIU() {
        return basicAnalogInput;
    }

    @Override
    public String[] caseEFAII_V2() {
        return basicAnalogInput;
    }

    @Override
    public String[] caseEFAIU_V2() {
        return basicAnalogInput;
    }

    @Override
    public String[] caseEFPVMI() {
        return basicAnalogInput;
    }

    @Override
    public String[] caseEFPVMU() {
        return basicAnalogInput;
    }

    /**
     * The clamp is mapped to a KFEI_INPUT_INDEX key, then one of two switches is chosen. With the
     * property sheet flag set and the compare flag clear, the safety-function keys give an empty
     * array. Otherwise each key gets its own tolerance or encoder list. For example, an SSM0 clamp
     * gives an empty array in the property sheet view, but five tolerance names once
     * IS_COMPARE_DESCRIPTORS_SWITCH is set. Synchronization holds only this instance's monitor for
     * the call.
     */
    @Override
    public synchronized String[] caseKFEI() {
        // This is an unchecked cast. Unlike caseKFFCU, there is no isInstance guard, so this case
        // requires an Input context.
        Input input = (Input) context;
        String uniqueClamp = input.getClamp();
        // A switch on an enum throws NullPointerException when the key is null, so every clamp
        // that reaches here must map to a constant.
        IHwconfigConstants.KFEI_INPUT_INDEX keyed = IHwconfigConstants.KFEI_INPUT_INDEX.getEnum(uniqueClamp);
        // The compare flag is read once per call. A concurrent change takes effect on the next
        // call, not partway through this one.
        if (_isPropertySheetView && !IS_COMPARE_DESCRIPTORS_SWITCH.get()) {
            switch (keyed) {
                case SSM0:
                case SSM1:
                case SSRM:
                case SS1M:
                case SDIM:
                case SOSM:
                    // All six safety-function keys yield an empty array in this view, so the
                    // property sheet shows none of their tolerance attributes.
                    return defaultCase();
                // Fifteen names: the four common attributes, the nine sensor and track attributes,
                // then invert direction and hysteresis. The scaling, unit, time and speed
                // attributes of the full list are left out.
                case EIX31X32:
                    return new String[] {
                            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI.getName(),
                            HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI.getName(), };
                // The X13 list is identical in both branches: the four common attributes plus
                // cascading.
                case X13:
                    return new String[] { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI.getName() };
                // Any key not named above gets the empty default.
                default:
                    return defaultCase();
            }
        }
        else {
            // This branch is used outside the property sheet view, or whenever the compare flag is
            // set. It returns the complete list for every key.
            switch (keyed) {
                // SSM0 has the same four tolerance names as SSM1 and SSRM, plus maximum speed,
                // giving five entries.
                case SSM0:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI.getName() };
                case SSM1:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName() };
                case SSRM:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName() };
                // SS1M carries a single attribute.
                case SS1M:
                    return new String[] { HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI.getName() };
                // SDIM has the positive and negative tolerance. SOSM below adds a delay time to
                // these two.
                case SDIM:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI.getName() };
                case SOSM:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI.getName() };
                // Thirty-one names. After the same first thirteen as the property sheet list come
                // scaling numerator and denominator, five position unit and resolution entries,
                // three time entries, four speed entries, and two user-defined-unit flags. Invert
                // direction and hysteresis stay last.
                case EIX31X32:
                    return new String[] { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI.getName(),
                            HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI
                                    .getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI
                                    .getName(),
                            HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals
                                    .INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI.getName(),
                            HwconfigPackage.Literals
                                    .INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI.getName() };
                case X13:
                    return new String[] { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI.getName() };
                // This falls back to the empty array, matching the default of the other branch.
                default:
                    return defaultCase();
            }
        }
    }

    /**
     * This has the same structure and keys as caseKFEI, with one difference: each EIX31X32 list
     * ends with the counter evaluation attribute, making 16 names in the property sheet view and
     * 32 otherwise. The method is not declared synchronized.
     */
    @Override
    public String[] caseKFEICV() {
        Input input = (Input) context;
        String uniqueClamp = input.getClamp();
        IHwconfigConstants.KFEI_INPUT_INDEX keyed = IHwconfigConstants.KFEI_INPUT_INDEX.getEnum(uniqueClamp);
        // Here the flags have the same effect as in caseKFEI. The property sheet view with the
        // compare flag clear drops the safety-function keys to empty.
        if (_isPropertySheetView && !IS_COMPARE_DESCRIPTORS_SWITCH.get()) {
            switch (keyed) {
                case SSM0:
                case SSM1:
                case SSRM:
                case SS1M:
                case SDIM:
                case SOSM:
                    return defaultCase();
                // This list is the fifteen-name property sheet list of caseKFEI plus counter
                // evaluation at the end.
                case EIX31X32:
                    return new String[] {
                            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI.getName(),
                            HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI
                                    .getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV.getName(), };
                case X13:
                    return new String[] { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI.getName() };
                default:
                    return defaultCase();
            }
        }
        else {
            // The SSM0 to SOSM and X13 lists in this branch match caseKFEI entry for entry.
            switch (keyed) {
                case SSM0:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI.getName() };
                case SSM1:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName() };
                case SSRM:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName() };
                case SS1M:
                    return new String[] { HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI.getName() };
                case SDIM:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI.getName() };
                case SOSM:
                    return new String[] { HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI.getName() };
                // This list is the full thirty-one-name caseKFEI list with counter evaluation
                // appended as the thirty-second entry.
                case EIX31X32:
                    return new String[] { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI.getName(),
                            HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI
                                    .getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI
                                    .getName(),
                            HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI.getName(),
                            HwconfigPackage.Literals
                                    .INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI.getName(),
                            HwconfigPackage.Literals
                                    .INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI.getName(),
                            HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV.getName(), };
                case X13:
                    return new String[] { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
                            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
                            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
                            HwconfigPackage.Literals.INPUT__COMMENT.getName(),
                            HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI.getName() };
                default:
                    return defaultCase();
            }
        }
    }

    /**
     * Returned for any module type without its own case here, and for unmatched KFEI keys. A new
     * empty array is made on each call.
     */
    @Override
    public String[] defaultCase() {
        return new String[] {};
    }

    /**
     * The RS-485 list has eight transmission settings, duplex operation among them, followed by
     * the four common descriptive attributes.
     */
    private static final String[] es485_special = { HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE.getName(),
            HwconfigPackage.Literals.INPUT__DATA_FRAME.getName(),
            HwconfigPackage.Literals.INPUT__STOP_BITS.getName(),
            HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING.getName(),
            HwconfigPackage.Literals.INPUT__TX_XON_XOFF.getName(),
            HwconfigPackage.Literals.INPUT__RX_XON_XOFF.getName(),
            HwconfigPackage.Literals.INPUT__DUPLEX_OPERATION.getName(),
            HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * The RS-232 list matches es485_special except that RTS/CTS takes the place of duplex
     * operation.
     */
    private static final String[] es232_special = { HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE.getName(),
            HwconfigPackage.Literals.INPUT__DATA_FRAME.getName(),
            HwconfigPackage.Literals.INPUT__STOP_BITS.getName(),
            HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING.getName(),
            HwconfigPackage.Literals.INPUT__TX_XON_XOFF.getName(),
            HwconfigPackage.Literals.INPUT__RX_XON_XOFF.getName(),
            HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED.getName(),
            HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * The counter list has five counter settings followed by the four common descriptive
     * attributes.
     */
    private static final String[] inc_special = { HwconfigPackage.Literals.INPUT__COUNTER_MODE.getName(),
            HwconfigPackage.Literals.INPUT__INPUT_BLOCKING.getName(),
            HwconfigPackage.Literals.INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING.getName(),
            HwconfigPackage.Literals.INPUT__MULTIPLE_EVALUATION.getName(),
            HwconfigPackage.Literals.INPUT__STATUS_INPUT.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * The SSI list has four transmission and data-format settings, then the four common
     * attributes.
     */
    private static final String[] ssi_special = { HwconfigPackage.Literals.INPUT__TRANSMISSION_RATE.getName(),
            HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT.getName(),
            HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION.getName(),
            HwconfigPackage.Literals.INPUT__INPUT_DATA_LENGTH.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * This list has 22 names: manufacturer and user scaling with offset and gain, range and two
     * limit monitors with their values, filter and characteristic, sign presentation, two ADC
     * entries, then the common four.
     */
    private static final String[] standardAnalogInput = { HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__RANGE_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT1_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT2_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__FILTER.getName(),
            HwconfigPackage.Literals.INPUT__FILTER_CHARACTERISTIC.getName(),
            HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION.getName(),
            HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * The RTD list has 17 names. It uses the thermo gain attributes, then the RTD range,
     * connection, two-wire offset, thermo ADC raw and thermo filter.
     */
    private static final String[] esRTDAnalogInput = { HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__RANGE_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_RTD_MEASURING_RANGE.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_CONNECTION.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_ADC_RAW.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_FILTER.getName(),
            HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * The TC list has 16 names. It shares its first seven with the RTD list, then adds the TC
     * range, reference temperature, wire break detection and thermo filter.
     */
    private static final String[] esTCAnalogInput = { HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__RANGE_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_TC_MEASURING_RANGE.getName(),
            HwconfigPackage.Literals.INPUT__REFERENCE_TEMPERATURE_MEASURING.getName(),
            HwconfigPackage.Literals.INPUT__WIRE_BREAK_DETECTION.getName(),
            HwconfigPackage.Literals.INPUT__THERMO_FILTER.getName(),
            HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * This list has 20 names. It is standardAnalogInput without the two filter entries, and sign
     * presentation comes after the ADC entries.
     */
    private static final String[] es4aiu_special = { HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET.getName(),
            HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN.getName(),
            HwconfigPackage.Literals.INPUT__RANGE_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT1_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING.getName(),
            HwconfigPackage.Literals.INPUT__LIMIT2_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE.getName(),
            HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET.getName(),
            HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * Used for FCU X31 inputs when the module is in any mode other than pulse stretch. Its second
     * entry is the switch type.
     */
    private static final String[] fcuDigitalinput_FAST_Mode = { HwconfigPackage.Literals.INPUT__TEST_PULSE.getName(),
            HwconfigPackage.Literals.INPUT__SWITCH_TYPE.getName(), HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(), HwconfigPackage.Literals.INPUT__COMMENT.getName(),
            HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName() };

    /**
     * This list is identical to the FAST-mode list except that pulse stretching replaces switch
     * type as the second entry.
     */
    private static final String[] fcuDigitalinput_PulseStretch_Mode = { HwconfigPackage.Literals.INPUT__TEST_PULSE.getName(),
            HwconfigPackage.Literals.INPUT__PULSE_STRETCHING.getName(), HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(), HwconfigPackage.Literals.INPUT__COMMENT.getName(),
            HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName() };

    /**
     * This list has the same seven names in the same order as fcuDigitalinput_FAST_Mode.
     */
    private static final String[] fauDigitalinput = { HwconfigPackage.Literals.INPUT__TEST_PULSE.getName(),
            HwconfigPackage.Literals.INPUT__SWITCH_TYPE.getName(), HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(), HwconfigPackage.Literals.INPUT__COMMENT.getName(),
            HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName() };

    /**
     * The fail-safe digital list is the test pulse, the four common attributes and the mapping
     * variable, with no switch type.
     */
    private static final String[] fsdigitalinput = { HwconfigPackage.Literals.INPUT__TEST_PULSE.getName(),
            HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(), HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName(), HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName() };

    /**
     * This list has the same five names in the same order as basicDigitalInput.
     */
    private static final String[] ef2di60R_input = { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName(), HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName() };

    /**
     * The four attributes at the end of every other list, with no mapping variable.
     */
    private static final String[] basicAnalogInput = { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName() };

    /**
     * The four common attributes followed by the mapping variable.
     */
    private static final String[] basicDigitalInput = { HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
            HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
            HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
            HwconfigPackage.Literals.INPUT__COMMENT.getName(), HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE.getName() };
}
