/*
 * Marks logarithmic blocks as functions rather than logical blocks, using a lazily created shared
 * instance with no parameter keys.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class LogarithmicInfo extends BlockInfo {
    private static LogarithmicInfo INSTANCE = null;
    public static LogarithmicInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LogarithmicInfo();
        }
        return INSTANCE;
    }
    @Override
    public void populateValidParamKeys() {

    }
    @Override
    public boolean isFunction() {
        return true;
    }

    @Override
    public boolean isLogical() {
        return false;
    }

    @Override
    public String getFunctionName(AbstractBlock block) {
        // The function name comes from the block's MATH_FUNCTION parameter, so it varies per block
        // even though the instance is shared.
        return  block.getParameters().get("MATH_FUNCTION");
    }
}
