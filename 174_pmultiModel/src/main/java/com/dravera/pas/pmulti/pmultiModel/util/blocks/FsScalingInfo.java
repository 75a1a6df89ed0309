/*
 * Registers the four scaling keys for the raw and scaled range limits in a shared instance that is
 * created lazily. The constructor is protected, so subclasses can be created; constructing one
 * also runs populateValidParamKeys, dispatched to any override.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FsScalingInfo extends BlockInfo {
    private static FsScalingInfo INSTANCE = null;

    public static FsScalingInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FsScalingInfo();
        }

        return INSTANCE;
    }

    protected FsScalingInfo() {
        populateValidParamKeys();
    }


    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("RawRangeLow");
        this._validParamKeys.add("RawRangeHigh");
        this._validParamKeys.add("ScaledRangeLow");
        this._validParamKeys.add("ScaledRangeHigh");
    }
}
