package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Vector;

/**
 * Base for all packet kinds. mappings holds one Long per packet byte, in allocation order. memSize
 * and memOffset stay 0 until allocation.
 */
class NmSnetLoopVisitor$PacketBase
{
    final NmSnetLoopVisitor visitor;
    long pid;
    long packetNumber;
    String id;
    long reserved;
    long memSize;
    long memOffset;
    Vector mappings;
    
    NmSnetLoopVisitor$PacketBase(final NmSnetLoopVisitor visitor) {
        this.visitor = visitor;
        this.id = new String();
        this.mappings = new Vector();
    }
}
