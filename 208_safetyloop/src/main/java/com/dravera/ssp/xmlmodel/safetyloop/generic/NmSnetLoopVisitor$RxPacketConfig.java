package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * This class harvests the Rx-Packet configuration definition data
 */
class NmSnetLoopVisitor$RxPacketConfig extends NmSnetLoopVisitor$PacketBase {

    String dataSetName;
    String dataTag;
    long rxErrorCount;
    long lastRxTime;

    NmSnetLoopVisitor$RxPacketConfig(NmSnetLoopVisitor parent) {
        super(parent);
        // Both strings start empty rather than null, so they can be read before any data is
        // harvested.
        dataSetName = new String();
        dataTag = new String();
    }
}
