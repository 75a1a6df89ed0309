/*
 * Keeps one lazily built instance that registers FeedbackLoopTime as the only parameter key of a
 * feedback loop monitoring block. The key is added once, when getInstance first constructs the
 * instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSFeedbackLoopMonitoringInfo extends BlockInfo {
    private static FSFeedbackLoopMonitoringInfo INSTANCE = null;
    public static FSFeedbackLoopMonitoringInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSFeedbackLoopMonitoringInfo();
        }

        return INSTANCE;
    }

    private FSFeedbackLoopMonitoringInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("FeedbackLoopTime");
    }
}
