/*
 * Describes one net's horizontal span in a channel, together with a location hint and a location
 * object. The location starts at the channel midpoint y and later receives the y of the track that
 * accepts the request.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.internal.GlobalNet;
import com.dravera.pas.platform.linedrawing.internal.utilities.Utilities;

class RoutingRequest
{
    private GlobalNet globalNet;
    private int xStart;
    private int xEnd;
    private UnConstrainedHorizontalChannel.LOCATION_HINT locationHint;
    private IHorizontalChannelLocation location;
    private int midPoint;

    public RoutingRequest(GlobalNet globalNet, int start, int end, UnConstrainedHorizontalChannel.LOCATION_HINT locationHint,
            int pMidPoint)
    {
        this.globalNet = globalNet;
        this.xStart = start;
        this.xEnd = end;
        this.locationHint = locationHint;
        this.midPoint = pMidPoint;
        location = new HorizontalChannelLocation(pMidPoint);
    }

    public boolean isRequestForNet(GlobalNet pNet)
    {
        return globalNet.equals(pNet);
    }

    public boolean intersectsPoint(int pX)
    {
        // Both ends are inclusive, so for a span [3,7] both 3 and 7 count as hits.
        if ((xStart <= pX) && (xEnd >= pX)) {
            return true;
        }
        return false;
    }

    public RoutingRequest createNewRoutingRequestWithSameNet(int pStart, int pEnd)
    {
        // The new span is the union, e.g. [2,6] with [4,9] gives [2,9].
        int start = Math.min(xStart, pStart);
        int end = Math.max(pEnd, xEnd);
        RoutingRequest request = new RoutingRequest(globalNet, start, end, locationHint, midPoint);
        // The widened copy shares this location object, so a location handed out earlier for this
        // net gets the y assigned to the copy.
        request.location = location;
        return request;
    }

    final protected IHorizontalChannelLocation getLocation()
    {
        return location;
    }

    public boolean intersects(RoutingRequest pOtherRequest)
    {
        return Utilities.doLineIntersect(xStart, xEnd, pOtherRequest.xStart, pOtherRequest.xEnd);
    }

    final protected UnConstrainedHorizontalChannel.LOCATION_HINT getLocationHint()
    {
        return locationHint;
    }

    final public int getXStart()
    {
        return xStart;
    }
}
