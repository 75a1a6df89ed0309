/*
 * Registers the six muting parameter keys, covering the mode, end mode, lamp check, and the
 * interruption, muting and simultaneity times. They are held in one shared instance whose private
 * constructor fills them once, on the first getInstance call.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSMutingInfo  extends BlockInfo {
    private static FSMutingInfo INSTANCE = null;
    public static FSMutingInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSMutingInfo();
        }

        return INSTANCE;
    }

    private FSMutingInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("MutingMode");
        this._validParamKeys.add("MutingEndMode");
        this._validParamKeys.add("InterruptionTime");
        this._validParamKeys.add("MutingLampCheck");
        this._validParamKeys.add("MutingTime");
        this._validParamKeys.add("SimultaneityTime");
    }
}
