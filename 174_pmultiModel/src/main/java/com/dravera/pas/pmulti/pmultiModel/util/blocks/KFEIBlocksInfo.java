/*
 * Provides a shared descriptor for KFEI blocks with no parameter keys: the private constructor
 * does not populate them, and the override is empty.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class KFEIBlocksInfo extends BlockInfo {
    private static KFEIBlocksInfo INSTANCE = null;

    public static KFEIBlocksInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new KFEIBlocksInfo();
        }

        return INSTANCE;
    }

    private KFEIBlocksInfo() {
    }

    @Override
    public void populateValidParamKeys() {
    }
}
