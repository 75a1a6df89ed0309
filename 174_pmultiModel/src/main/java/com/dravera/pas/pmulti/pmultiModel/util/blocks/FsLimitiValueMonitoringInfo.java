/*
 * Holds a single lazily created instance that lists the limit value monitoring keys ResetValue,
 * SetValue and MonitoringExceeding in that order. The private constructor adds them once.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FsLimitiValueMonitoringInfo extends BlockInfo {
    private static FsLimitiValueMonitoringInfo INSTANCE = null;

    public static FsLimitiValueMonitoringInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FsLimitiValueMonitoringInfo();
        }

        return INSTANCE;
    }

    private FsLimitiValueMonitoringInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("ResetValue");
        this._validParamKeys.add("SetValue");
        this._validParamKeys.add("MonitoringExceeding");
    }
}
