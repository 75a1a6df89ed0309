package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Representation of Producer-SHBs
 */
class NmSnetLoopVisitor$ShbProducer extends NmSnetLoopVisitor$TxPacketConfig {

    /**
     * Adds no fields of its own; the sequence, retry and timeout fields come from the Tx packet
     * configuration.
     */
    NmSnetLoopVisitor$ShbProducer(NmSnetLoopVisitor parent) {
        super(parent);
    }

}
