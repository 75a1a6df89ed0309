package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * This class harvests the Tx-Packet configuration definition data
 */
class NmSnetLoopVisitor$TxPacketConfig extends NmSnetLoopVisitor$PacketBase {
    long txSequence;
    long txRetryCount;
    long txTimeout;

    /**
     * The three long fields start at zero until they are filled in.
     */
    NmSnetLoopVisitor$TxPacketConfig(NmSnetLoopVisitor parent) {
        super(parent);
    }
}
