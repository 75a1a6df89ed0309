/*
 * Registers the single key N. There is no declared constructor, so getInstance adds the key right
 * after it creates the shared instance; an object made with a plain new call has no keys.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSShiftPositionRangeInfo extends BlockInfo {
    private static FSShiftPositionRangeInfo INSTANCE = null;

    public static FSShiftPositionRangeInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSShiftPositionRangeInfo();
            INSTANCE.populateValidParamKeys();
        }

        return INSTANCE;
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("N");
    }
}
