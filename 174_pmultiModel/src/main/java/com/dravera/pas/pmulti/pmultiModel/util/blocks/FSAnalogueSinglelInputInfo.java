/*
 * Registers the eleven parameter keys of a single-input analogue block in one shared instance that
 * is created lazily. The list is the dual-input list without Tolerance and ToleranceDelay, and the
 * keys are added in a different order.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSAnalogueSinglelInputInfo extends BlockInfo {

    private static FSAnalogueSinglelInputInfo INSTANCE = null;
    public static FSAnalogueSinglelInputInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSAnalogueSinglelInputInfo();
        }

        return INSTANCE;
    }

    private FSAnalogueSinglelInputInfo() {
        // The keys are added only once, because getInstance constructs an object only while no
        // instance exists yet.
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("AutoReset");
        this._validParamKeys.add("InputType");
        this._validParamKeys.add("LowLimit");
        this._validParamKeys.add("HighLimit");
        this._validParamKeys.add("RawRangeLow");
        this._validParamKeys.add("RawRangeHigh");
        this._validParamKeys.add("ScaledRangeLow");
        this._validParamKeys.add("ScaledRangeHigh");
        this._validParamKeys.add("ValueAtError");
        this._validParamKeys.add("ValueAtOverride");
        this._validParamKeys.add("MaxDurationOverride");
    }
}
