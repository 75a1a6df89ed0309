/*
 * Supplies dual-counter parameter keys, and newer block versions get more of them. The constructor
 * runs populateValidParamKeys, which adds eleven base keys. Each call to getValidParamKeys clears
 * and refills the same inherited collection and returns it. Because one instance serves all
 * blocks, the returned set reflects whichever block was passed most recently.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.Set;

public class FsCounterDualInfo extends BlockInfo {
    private static FsCounterDualInfo INSTANCE = null;

    public static FsCounterDualInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FsCounterDualInfo();
        }

        return INSTANCE;
    }

    private FsCounterDualInfo() {
        populateValidParamKeys();
    }

    @Override
    public Set<String> getValidParamKeys(AbstractBlock block) {
        // These eleven keys repeat the populateValidParamKeys list in the same order, so a base
        // key changed in one place is not picked up by the other.
        this._validParamKeys.clear();
        this._validParamKeys.add("CounterRange");
        this._validParamKeys.add("Scale");
        this._validParamKeys.add("Reverse");
        this._validParamKeys.add("AutoReset");
        this._validParamKeys.add("MonitoredReset");
        this._validParamKeys.add("Tolerance");
        this._validParamKeys.add("ToleranceTime");
        this._validParamKeys.add("ThresholdStandstill");
        this._validParamKeys.add("ThresholdDrive");
        this._validParamKeys.add("StandStillTime");
        this._validParamKeys.add("DriveTime");
        // Example: an older block returns the eleven base keys, while a new-version block returns
        // fourteen, adding SelectValue2, SpeedMovingAverage and ThresholdDirection.
        if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
            this._validParamKeys.add("SelectValue2");
            this._validParamKeys.add("SpeedMovingAverage");
            this._validParamKeys.add("ThresholdDirection");
        }

        return this._validParamKeys;
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("CounterRange");
        this._validParamKeys.add("Scale");
        this._validParamKeys.add("Reverse");
        this._validParamKeys.add("AutoReset");
        this._validParamKeys.add("MonitoredReset");
        this._validParamKeys.add("Tolerance");
        this._validParamKeys.add("ToleranceTime");
        this._validParamKeys.add("ThresholdStandstill");
        this._validParamKeys.add("ThresholdDrive");
        this._validParamKeys.add("StandStillTime");
        this._validParamKeys.add("DriveTime");
    }
}
