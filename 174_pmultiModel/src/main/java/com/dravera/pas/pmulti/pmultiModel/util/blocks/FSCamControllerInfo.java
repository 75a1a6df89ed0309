/*
 * Supplies the parameter keys of a cam controller block, and the keys depend on the block's
 * version. The constructor seeds the inherited key collection with VariableSpeed only. Each call
 * to getValidParamKeys clears that shared collection and refills it with four common keys plus a
 * version-specific group, chosen by BlockUtils.isBlocksOfNewVersionWithChangedProperties. The
 * singleton returns the same collection object on every call, so a set obtained for one block
 * changes when the method later runs for another block.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.Set;

public class FSCamControllerInfo extends BlockInfo {
    private static FSCamControllerInfo INSTANCE = null;

    public static FSCamControllerInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSCamControllerInfo();
        }

        return INSTANCE;
    }

    private FSCamControllerInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        // This is the only key present until getValidParamKeys is first called; that call replaces
        // the constructor's content.
        this._validParamKeys.add("VariableSpeed");
    }

    @Override
    public Set<String> getValidParamKeys(AbstractBlock block) {
        // Clearing first stops keys from an earlier block of the other version from carrying over
        // into this result.
        this._validParamKeys.clear();
        this._validParamKeys.add("RunUpPoint");
        this._validParamKeys.add("DisableCalculatedDynamicCam");
        this._validParamKeys.add("LowSpeed");
        this._validParamKeys.add("HighSpeed");
        // Newer blocks get five keys for switch-off, stopping and response time. Older blocks get
        // a TDC switch-off key, five cam start/end pairs, overrun keys and VariableSpeed, which
        // the newer branch does not include.
        if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
            this._validParamKeys.add("SwitchOffPoint");
            this._validParamKeys.add("StopTolerance");
            this._validParamKeys.add("HighSpeedStoppingDistance");
            this._validParamKeys.add("StopPoint");
            this._validParamKeys.add("ResponseTime");
        } else {
            this._validParamKeys.add("TDC_SwitchOffPoint");
            this._validParamKeys.add("MaximumOverrun");
            this._validParamKeys.add("Cam1Start");
            this._validParamKeys.add("Cam1End");
            this._validParamKeys.add("Cam2Start");
            this._validParamKeys.add("Cam2End");
            this._validParamKeys.add("Cam3Start");
            this._validParamKeys.add("Cam3End");
            this._validParamKeys.add("Cam4Start");
            this._validParamKeys.add("Cam4End");
            this._validParamKeys.add("Cam5Start");
            this._validParamKeys.add("Cam5End");
            this._validParamKeys.add("MaximumOverrunTDC");
            this._validParamKeys.add("MaximumOverrun");
            this._validParamKeys.add("VariableSpeed");
            this._validParamKeys.add("LowSpeedOverrun");
            this._validParamKeys.add("HighSpeedOverrun");
        }

        return this._validParamKeys;
    }
}
