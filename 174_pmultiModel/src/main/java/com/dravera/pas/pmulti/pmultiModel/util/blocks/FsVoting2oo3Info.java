/*
 * Keeps one shared instance for a voting block and registers the keys AutoReset and DelayTime
 * once. The private constructor adds them on the first getInstance call.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FsVoting2oo3Info extends BlockInfo {
    private static FsVoting2oo3Info INSTANCE = null;

    public static FsVoting2oo3Info getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FsVoting2oo3Info();
        }

        return INSTANCE;
    }

    private FsVoting2oo3Info() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("AutoReset");
        this._validParamKeys.add("DelayTime");
    }
}
