/*
 * Registers five keys for a press operating-modes block: the operating mode plus four operation
 * settings for start enable, run-up cam, single-stroke protection and safety enable. getInstance
 * builds the instance once, and its private constructor adds the keys.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSPressOperatingModesInfo extends BlockInfo {
    private static FSPressOperatingModesInfo INSTANCE = null;

    public static FSPressOperatingModesInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSPressOperatingModesInfo();
        }

        return INSTANCE;
    }

    private FSPressOperatingModesInfo() {
        populateValidParamKeys();
    }

    /**
     * Adds all valid parameter keys for a function block
     *
     */
    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("OperatingMode");
        this._validParamKeys.add("StartEnableOperation");
        this._validParamKeys.add("RunUpCamOperation");
        this._validParamKeys.add("SingleStrokeProtectionOperation");
        this._validParamKeys.add("SafetyEnableOperation");
    }



}
