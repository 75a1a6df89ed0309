package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Comparator;

/**
 * Orders packets by ascending pid, so sorted entries come out in pid order.
 */
public class NmSnetLoopVisitor$PacketComparator implements Comparator
{
    final NmSnetLoopVisitor visitor;

    public NmSnetLoopVisitor$PacketComparator(final NmSnetLoopVisitor visitor) {
        this.visitor = visitor;
    }
    
    @Override
    public int compare(final Object a, final Object b) {
        return Long.compare(((NmSnetLoopVisitor$PacketBase)a).pid, ((NmSnetLoopVisitor$PacketBase)b).pid);
    }
}
