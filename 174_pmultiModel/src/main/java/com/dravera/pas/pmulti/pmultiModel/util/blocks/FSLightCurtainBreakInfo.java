/*
 * Registers three keys for a light curtain break block (OperatingMode, CycleMode and
 * RunUpIntervention) in one shared instance. getInstance creates that instance on its first call,
 * and the private constructor fills the keys.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSLightCurtainBreakInfo extends BlockInfo {
    private static FSLightCurtainBreakInfo INSTANCE = null;
    public static FSLightCurtainBreakInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSLightCurtainBreakInfo();
        }

        return INSTANCE;
    }

    private FSLightCurtainBreakInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("OperatingMode");
        this._validParamKeys.add("CycleMode");
        this._validParamKeys.add("RunUpIntervention");
    }
}
