/*
 * Holds one lazily created instance whose only registered parameter key is DynamicCamOperation.
 * The private constructor adds it once through populateValidParamKeys.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSCamEvaluationInfo extends BlockInfo {
    private static FSCamEvaluationInfo INSTANCE = null;
    public static FSCamEvaluationInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSCamEvaluationInfo();
        }

        return INSTANCE;
    }

    private FSCamEvaluationInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("DynamicCamOperation");
    }
}
