/*
 * Creates RCEdge objects named E0, E1 and so on from a static counter shared through the one
 * instance. resetLinkCount restarts the numbering.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCEdge;

import org.apache.commons.collections15.Factory;

/**
 * The edge factory for ldGraph edges.
 */
public class RCEdgeFactory implements Factory<RCEdge>
{
    private static int           linkCount = 0;
    private static RCEdgeFactory instance  = new RCEdgeFactory();

    public static RCEdgeFactory getInstance()
    {
        return instance;
    }

    @Override
    public RCEdge create()
    {
        // The name and the index both use the counter before it is incremented. The first edge
        // after a reset is therefore E0 with index 0.
        String  name = "E" + linkCount;
        RCEdge link = new RCEdge(name, linkCount);
        linkCount++; // increment link count
        return link;
    }

    public static void resetLinkCount()
    {
        linkCount = 0;
    }
}
