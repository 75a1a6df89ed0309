/*
 * Supplies incremental encoder parameter keys, chosen by block version. The constructor seeds
 * MonitoredSetReset. Each call to getValidParamKeys clears and rebuilds the shared collection and
 * returns that same object to every caller.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.Set;

public class FSIncrementalEncoderInfo extends BlockInfo {

    private static FSIncrementalEncoderInfo INSTANCE = null;
    public static FSIncrementalEncoderInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSIncrementalEncoderInfo();
        }

        return INSTANCE;
    }

    private FSIncrementalEncoderInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("MonitoredSetReset");
    }

    @Override
    public Set<String> getValidParamKeys(AbstractBlock block) {
        this._validParamKeys.clear();
        this._validParamKeys.add("MonitoredSetReset");
        // An older block yields only MonitoredSetReset. A block that BlockUtils reports as a new
        // version also gets CounterRange and Inverse, making three keys in all.
        if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
            this._validParamKeys.add("CounterRange");
            this._validParamKeys.add("Inverse");
        }


        return this._validParamKeys;
    }
}
