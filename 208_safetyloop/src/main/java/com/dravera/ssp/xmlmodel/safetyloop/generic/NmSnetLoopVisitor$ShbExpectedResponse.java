package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Representation of ExpecetedResponse-SHBs
 */
class NmSnetLoopVisitor$ShbExpectedResponse extends NmSnetLoopVisitor$PacketBase {

    long responseTimeout;
    long expectedCount;
    long responseDeadline;

    /**
     * Timeout, expected count and deadline all start at zero; only the parent link is set here.
     */
    NmSnetLoopVisitor$ShbExpectedResponse(NmSnetLoopVisitor parent) {
        super(parent);
    }
}
