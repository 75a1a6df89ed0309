/*
 * Registers three limit value monitoring keys (ResetValue, SetValue and MonitoringExceeding) in
 * one shared instance. The list is the same as in the variant without high range. The private
 * constructor fills it when getInstance first creates the object.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FsLimitiValueMonitoringHighRangeInfo extends BlockInfo {
    private static FsLimitiValueMonitoringHighRangeInfo INSTANCE = null;

    public static FsLimitiValueMonitoringHighRangeInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FsLimitiValueMonitoringHighRangeInfo();
        }

        return INSTANCE;
    }

    private FsLimitiValueMonitoringHighRangeInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("ResetValue");
        this._validParamKeys.add("SetValue");
        this._validParamKeys.add("MonitoringExceeding");
    }
}
