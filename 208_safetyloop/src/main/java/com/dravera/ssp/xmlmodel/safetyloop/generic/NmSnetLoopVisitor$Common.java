package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Settings shared by all packets of one document. Tolerance and threshold stay 0 without a
 * framework interface.
 */
class NmSnetLoopVisitor$Common
{
    final NmSnetLoopVisitor visitor;
    long baseCycleTime;
    long safeId;
    String projectId;
    long timeoutTolerance;
    long receiveThreshold;
    
    NmSnetLoopVisitor$Common(final NmSnetLoopVisitor visitor) {
        this.visitor = visitor;
        this.projectId = new String();
    }
}
