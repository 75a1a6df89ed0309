package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Representation of Consumer-SHBs
 */
class NmSnetLoopVisitor$ShbConsumer extends NmSnetLoopVisitor$PacketBase {

    long consumeTimeout;
    long consumedCount;
    long lastConsumedTime;
    long expectedSeq;

    /**
     * Counters, timeout and timestamps all start at zero; only the parent link is set here.
     */
    NmSnetLoopVisitor$ShbConsumer(NmSnetLoopVisitor parent) {
        super(parent);
    }
}
