/*
 * Lists the eight parameter keys a PID block accepts, from Direct through SampleTime. The private
 * constructor adds them all, so the shared instance returned by getInstance carries the full list
 * from its first use onward.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * PIDInfo class
 *
 */
public class PIDInfo extends BlockInfo {
    
    private static PIDInfo INSTANCE = null;
    
    public static PIDInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PIDInfo();
        }
        return INSTANCE;
    }

    private PIDInfo() {
        populateValidParamKeys();
    }

    public void populateValidParamKeys() {
        _validParamKeys.add("Direct");
        _validParamKeys.add("ScaledLow");
        _validParamKeys.add("ScaledHigh");
        _validParamKeys.add("DeadBand");
        _validParamKeys.add("Gain");
        _validParamKeys.add("ConstantTI");
        _validParamKeys.add("ConstantTD");
        _validParamKeys.add("SampleTime");
    }
}
