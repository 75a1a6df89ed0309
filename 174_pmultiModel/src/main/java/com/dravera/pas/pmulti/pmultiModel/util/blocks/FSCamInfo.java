/*
 * Provides a shared cam block descriptor with no parameter keys: the constructor skips population,
 * and the override adds nothing.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSCamInfo extends BlockInfo {
    private static FSCamInfo INSTANCE = null;

    public static FSCamInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSCamInfo();
        }

        return INSTANCE;
    }

    private FSCamInfo() {
    }

    @Override
    public void populateValidParamKeys() {
    }
}
