/*
 * Holds one net's horizontal span from xStart to xEnd, optionally tied to a channel location.
 * Segments are compared for overlap and for net equality, and mergeSegments widens a segment to
 * cover both spans.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.internal.GlobalNet;

public class LineSegment {
    private int xStart;
    private int xEnd;
    private GlobalNet net;
    private IHorizontalChannelLocation loc;

    public LineSegment(int start, int end, GlobalNet pNet, IHorizontalChannelLocation pLoc) {
        xStart = start;
        xEnd = end;
        net = pNet;
        loc = pLoc;
    }

    public LineSegment(int start, int end, GlobalNet pNet) {
        xStart = start;
        xEnd = end;
        net = pNet;
    }

    /***
     * Copy constructor
     */
    public LineSegment(LineSegment pSegment)
    {
        xStart = pSegment.xStart;
        xEnd   = pSegment.xEnd;
        net    = pSegment.net;
        loc    = pSegment.loc;
    }

    public LineSegment(LineSegment pSegment, IHorizontalChannelLocation pLoc)
    {
        xStart = pSegment.xStart;
        xEnd   = pSegment.xEnd;
        net    = pSegment.net;
        loc    = pLoc;
    }


    /**
     * True only when no location is held, as after the three-argument constructor.
     */
    public boolean isNull()
    {
        if (loc == null){
            return true;
        }
        return false;
    }

    public IHorizontalChannelLocation getHorizontalLocation()
    {
        return loc;
    }

    public boolean overlapsWith(LineSegment pOtherSegment)
    {
        // Touching ends count as overlap: for [0,5] against [5,9], 0 < 5 and 5 >= 5 give true. For
        // [6,9] against [0,5], the second clause fails because 6 > 5.
        if ((xStart < pOtherSegment.xStart && xEnd >= pOtherSegment.xStart) || (xStart >= pOtherSegment.xStart && xStart <= pOtherSegment.xEnd)) {
            return true;
        }
        else {
            return false;
        }
    }

    public void mergeSegments(LineSegment pOtherSegment)
    {
        // The union of both spans is kept, e.g. [2,5] merged with [4,8] gives [2,8]; net and
        // location stay unchanged.
        xStart = Math.min(pOtherSegment.xStart, xStart);
        xEnd = Math.max(pOtherSegment.xEnd, xEnd);
    }

    public boolean belongToSameNet(LineSegment pOtherSegment)
    {
        return net.equals(pOtherSegment.net);
    }


    final public int getXEnd()
    {
        return xEnd;
    }

    final public int getXStart()
    {
        return xStart;
    }
}
