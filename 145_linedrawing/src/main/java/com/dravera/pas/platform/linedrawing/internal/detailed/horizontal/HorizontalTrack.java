/*
 * A single horizontal track at one fixed y coordinate. It accepts routing requests whose x spans
 * intersect none already on it, and it assigns its y to each accepted request's location.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import java.util.ArrayList;
import java.util.Iterator;

class HorizontalTrack
{

    private int yCoord;
    private ArrayList<RoutingRequest> routedRequests = new ArrayList<>();

    public HorizontalTrack(int pYCoord)
    {
        yCoord = pYCoord;
    }

    public boolean routeRequest(RoutingRequest pRequest)
    {
        for (Iterator iterator = routedRequests.iterator(); iterator.hasNext();) {
            RoutingRequest routingRequest = (RoutingRequest)iterator.next();

            if (routingRequest.intersects(pRequest)) {
                return false;
            }
        }

        routedRequests.add(pRequest);
        // The request is added only after every stored request has been checked, so a rejected
        // request leaves the track unchanged.
        pRequest.getLocation().assignActualYCoord(yCoord);
        return true;
    }
}
