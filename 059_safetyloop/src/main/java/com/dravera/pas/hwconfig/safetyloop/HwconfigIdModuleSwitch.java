/*
 * Maps each supported module kind to a fixed six-digit product-class string by overriding the
 * typed case methods of HwconfigModuleSwitch<String>. Lookups go through doSwitch, by device id or
 * by Module, and both overloads delegate straight to the base class. When the base switch falls
 * through to defaultCase, a warning is logged before the base default is returned. The KFEICV
 * value is the same literal EngineeringComparator compares getProductClass() against to add its
 * counter-evaluation check.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

public class HwconfigIdModuleSwitch extends HwconfigModuleSwitch<String> {

    /**
     * Every case returns a constant literal and none reads the module, so the result depends only
     * on which case the base switch selects.
     */
    @Override
    public String caseEF2DO2 () {
        return "312215";
    }

    @Override
    public String caseEF2DOR8 () {
        return "312225";
    }
    
    @Override
    public String caseEF4DI () {
        return "312200";
    }
    
    /**
     * KFEI and KFEICV get distinct values. Only the KFEICV value below is the one
     * EngineeringComparator tests before adding its counter-evaluation check.
     */
    @Override
    public String caseKFEI () {
        return "312433";
    }

    /**
     * The same literal is hard-coded in EngineeringComparator.compareDevices, so the two must be
     * changed together.
     */
    @Override
    public String caseKFEICV () {
        return "312434";
    }

    @Override
    public String caseEF2DI60 () {
        return "315201";
    }
    
    @Override
    public String caseEF4DO () {
        return "312210";
    }

    @Override
    public String caseEFDIOZ () {
        return "312220";
    }

    @Override
    public String caseES232 () {
        return "312515";
    }

    @Override
    public String caseES2AIISE () {
        return "312450";
    }

    @Override
    public String caseES2AIRTD () {
        return "312490";
    }

    @Override
    public String caseES2AITC () {
        return "312500";
    }

    @Override
    public String caseES2AIU () {
        return "312440";
    }

    @Override
    public String caseES2AOI () {
        return "312470";
    }

    @Override
    public String caseES2AOU () {
        return "312460";
    }

    @Override
    public String caseES2DO2 () {
        return "312410";
    }

    @Override
    public String caseES2DO2D () {
        return "312411";
    }

    @Override
    public String caseES2DOR10 () {
        return "312510";
    }

    @Override
    public String caseES2DOR2 () {
        return "312511";
    }

    @Override
    public String caseES485 () {
        return "312516";
    }

    @Override
    public String caseES4AIU () {
        return "312445";
    }

    @Override
    public String caseEFAII () {
        return "312260";
    }

    @Override
    public String caseES4AOU () {
        return "312465";
    }

    @Override
    public String caseES4DI () {
        return "312400";
    }

    @Override
    public String caseES4DID () {
        return "312401";
    }

    @Override
    public String caseKS8DI8DO () {
        return "312431";
    }

    @Override
    public String caseKS16DI () {
        return "312432";
    }

    @Override
    public String caseKS16DO () {
        return "312430";
    }

    @Override
    public String caseKFFCU () {
        return "312435";
    }

    @Override
    public String caseES4DO () {
        return "312405";
    }

    @Override
    public String caseES4DOD () {
        return "312406";
    }

    @Override
    public String caseESPDD () {
        return "312197";
    }

    @Override
    public String caseESINC () {
        return "312485";
    }

    @Override
    public String caseESINC24V () {
        return "312486";
    }

    @Override
    public String caseESSSI () {
        return "312480";
    }

    @Override
    public String caseEFAIU () {
        return "312265";
    }

    @Override
    public String caseEFPVMU () {
        return "314299";
    }

    @Override
    public String caseEFPVMI () {
        return "314298";
    }

    @Override
    public String caseKFFAUB () {
        return "312420";
    }

    @Override
    public String caseKFFAUP () {
        return "312421";
    }

    
    
           /**
     * Logs a warning and returns the default result of the base switch.
     */
    @Override
    public String defaultCase() {
        // The base class decides the returned value. The warning only records that no specific
        // case was chosen, and callers get no other signal.
        SafetyLoopPlugin.getDefault().getLogger()
                .warn("Returning the default case in the safety loop code... probably not a good idea...");
        return super.defaultCase();
    }
    
    
    /**
     * Both doSwitch overloads delegate unchanged, so lookups by device id and by Module behave
     * exactly as in the base switch.
     */
    @Override
    public String doSwitch(int deviceId) {
        return super.doSwitch(deviceId);
    }

    @Override
    public String doSwitch(Module module) {
        return super.doSwitch(module);
    }
}
