/*
 * Registers the thirteen parameter keys that a dual-input analogue block accepts. Only one shared
 * instance exists: getInstance creates it on the first call and returns it on every later call.
 * The private constructor fills the inherited key collection once, when that instance is created.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSAnalogueDualInputInfo extends BlockInfo {
    private static FSAnalogueDualInputInfo INSTANCE = null;

    /**
     * Creation is lazy, so the key list is built only when this descriptor is first requested.
     */
    public static FSAnalogueDualInputInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSAnalogueDualInputInfo();
        }

        return INSTANCE;
    }

    private FSAnalogueDualInputInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("AutoReset");
        this._validParamKeys.add("InputType");
        this._validParamKeys.add("LowLimit");
        this._validParamKeys.add("HighLimit");
        this._validParamKeys.add("Tolerance");
        this._validParamKeys.add("ToleranceDelay");
        this._validParamKeys.add("ValueAtError");
        this._validParamKeys.add("ValueAtOverride");
        this._validParamKeys.add("MaxDurationOverride");
        this._validParamKeys.add("RawRangeLow");
        this._validParamKeys.add("RawRangeHigh");
        this._validParamKeys.add("ScaledRangeLow");
        this._validParamKeys.add("ScaledRangeHigh");
    }
}
