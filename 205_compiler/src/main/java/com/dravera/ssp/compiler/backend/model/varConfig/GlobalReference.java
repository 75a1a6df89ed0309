/*
 * Holds one reference's offset in the global instance and its offset in the local instance, both
 * set by the constructor and read back through getters.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;

public class GlobalReference implements IGlobalReference {

    private static final long serialVersionUID = 7848791933202693807L;

    private long offsetInLocalInstance;
    private long offsetInGlobalInstance;

    /**
     * The global offset comes first and the local offset second, the reverse of the field order;
     * both are longs, so swapped arguments at a call site still compile.
     */
    public GlobalReference(final long pOffsetInGlobalInstance, final long pOffsetInLocalInstance) {
        offsetInGlobalInstance = pOffsetInGlobalInstance;
        offsetInLocalInstance = pOffsetInLocalInstance;

    }

    @Override
    public long getOffsetInGlobalInstance() {
        return offsetInGlobalInstance;
    }

    @Override
    public long getOffsetInLocalInstance() {
        return offsetInLocalInstance;
    }

}
