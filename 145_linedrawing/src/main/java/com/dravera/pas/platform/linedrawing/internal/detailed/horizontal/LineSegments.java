package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import java.util.ArrayList;

class LineSegments {

    private int yCoord = 0;

    private ArrayList<LineSegment> lineSegments = new ArrayList<>();

    public LineSegments(LineSegment pFirstSegment, int pY) {
        lineSegments.add(pFirstSegment);
        yCoord = pY;
    }

    /**
     * The first overlapping segment decides: one of the same net is merged, one of another net
     * gives false. With no overlap the segment is appended.
     */
    public boolean updateOrAddSegment(LineSegment pSegment)
    {
        for (LineSegment seg : lineSegments)
        {
            if (seg.overlapsWith(pSegment)) {
                if (seg.belongToSameNet(pSegment)){
                    seg.mergeSegments(pSegment);
                }
                else {
                    return false;
                }
                return true;
            }
        }
        lineSegments.add(pSegment);
        return true;
    }

    /***
     * This method is called on unconstrained segments during multi channel creation.
     * This is the place to either update an existing segment with the @param pSegment
     * or to create a new segment.
     * 
     * Shared networks on left/right side are then merged and return the y-location 
     * 
     * if @param pSegment overlaps with another but is not part of the same
     * net then null is returned.
     */
    public IHorizontalChannelLocation addUnConstrainedLineToLineSegment(final LineSegment pSegment) 
    {
        // Fast path: no overlap with another net, so the segment is stored as it is, even when its
        // net is already present.
        if(canAddSegment(pSegment)){
            lineSegments.add(pSegment);
            // Every successful call returns a new location object holding the same yCoord.
            return new HorizontalChannelLocation(yCoord);
        }
        
        // Merging happens on a copy, so the stored segment stays unchanged unless the merge is
        // committed below.
        LineSegment mergedSegment = null;
        int mergedIndex = 0;
        for (LineSegment seg : lineSegments)
        {
            if (seg.belongToSameNet(pSegment)){
                mergedSegment = new LineSegment(seg);
                mergedSegment.mergeSegments(pSegment);
                break;
            }
            mergedIndex++;
        }
        
        if(mergedSegment != null){
            int index = 0;
            for (final LineSegment seg : lineSegments)
            {
                // Any other overlapping segment blocks the merge, whatever its net. The check uses
                // pSegment's span, not the merged span.
                if(seg.overlapsWith(pSegment) && (index != mergedIndex)){
                    return null;
                }
                index++;
            }
            lineSegments.set(mergedIndex, mergedSegment);
            return new HorizontalChannelLocation(yCoord);
        }
        
        // No segment of the same net exists, and an overlap with another net remains.
        return null;
    }

    public boolean isSameNetAlreadyPresent(final LineSegment pSegment)
    {
        for (final LineSegment seg : lineSegments){
            if (seg.belongToSameNet(pSegment)){
                return true;
            }
        }
        return false;
    }

    public boolean canAddSegment(final LineSegment pSegment)
    {
        for (final LineSegment seg : lineSegments)
        {
            if (seg.overlapsWith(pSegment)) {
                if (seg.belongToSameNet(pSegment) == false) {
                    return false;
                }
            }
        }
        return true;
    }
}
