/*
 * Routes every request that starts at one x position onto a list of horizontal tracks that other
 * routers may share. addRequest collects the requests, and route then places each one on the first
 * track, in a search order picked by the hint or the all-top/all-bottom flags, that holds no
 * intersecting request. Because the track list is shared, requests routed earlier claim track
 * spans first, and compareTo lets routers be sorted by start x. Any request that finds no free
 * track clears the success flag that route returns.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import java.util.ArrayList;

public class RequestRouter implements Comparable<RequestRouter>
{
    private int xStart;

    private ArrayList<RoutingRequest> requests = new ArrayList<>();

    private ArrayList<HorizontalTrack> horizontalTracks;

    /**
     * Starts true and is only ever cleared, so it stays false across later calls, and a router
     * with no requests reports success.
     */
    private boolean routingsHaveBeenSucessful = true;

    private boolean _bAreAllConnectionsAtTop = false;

    private boolean _bAreAllConnectionsAtBottom = false;

    /**
     * Number of tracks the all-top and all-bottom searches try before falling back to the rest.
     */
    private int _trueChannelDensity = 0;

    public RequestRouter(int pXStart, ArrayList<HorizontalTrack> pHorizontalTracks, boolean pAreAllConnectionsAtTop,
            boolean pAreAllConnectionsAtBottom, int pTrueChannelDensity)
    {
        xStart = pXStart;
        horizontalTracks = pHorizontalTracks;
        _bAreAllConnectionsAtTop = pAreAllConnectionsAtTop;
        _bAreAllConnectionsAtBottom = pAreAllConnectionsAtBottom;
        _trueChannelDensity = pTrueChannelDensity;
    }

    public boolean addRequest(RoutingRequest pRequest)
    {
        // Returns false for a request with a different start, so the caller can offer it to
        // another router.
        if (pRequest.getXStart() != xStart) {
            return false;
        }
        requests.add(pRequest);
        return true;
    }

    @Override
    public int compareTo(RequestRouter o)
    {
        // Orders routers by ascending start x.
        return xStart - o.xStart;
    }

    public boolean route()
    {
        // If both flags are set, the top check wins. In the mixed case, TOP and BOTTOM requests
        // are placed before MIDDLE ones, so they pick their tracks first.
        if (_bAreAllConnectionsAtTop) {
            routeAllFromBottomToTopDirection();
        }
        else if (_bAreAllConnectionsAtBottom) {
            routeAllFromTopToBottomDirection();
        }
        else {
            routeTopChannelRequests();
            routeBottomChannelRequests();
            routeMiddleChannelRequests();
        }
        return routingsHaveBeenSucessful;
    }

    private void routeMiddleChannelRequests()
    {
        // With 5 tracks, middleIndex is 2: the first loop tries 2, 3, 4 and the second tries 2, 1,
        // 0. With no tracks, both loops are skipped and the request fails.
        int middleIndex = horizontalTracks.size() / 2;
        for (RoutingRequest request : requests) {
            if (request.getLocationHint() == UnConstrainedHorizontalChannel.LOCATION_HINT.MIDDLE) {
                boolean bRouted = false;
                for (int index = middleIndex; index < horizontalTracks.size(); index++) {
                    if (horizontalTracks.get(index).routeRequest(request)) {
                        bRouted = true;
                        break;
                    }
                }
                for (int index = middleIndex; index < horizontalTracks.size() && index >= 0 && !bRouted; index--) {
                    if (horizontalTracks.get(index).routeRequest(request)) {
                        bRouted = true;
                        break;
                    }
                }
                if (bRouted == false) {
                    routingsHaveBeenSucessful = false;
                }
            }
        }
    }

    /**
     * this routines stores the preferred request on the respective location hint
     */
    private void routeBottomChannelRequests()
    {
        for (RoutingRequest request : requests) {
            if (request.getLocationHint() == UnConstrainedHorizontalChannel.LOCATION_HINT.BOTTOM) {
                boolean routingFound = false;
                // BOTTOM requests search from the highest index down to 0.
                for (int index = horizontalTracks.size() - 1; index >= 0; index--) {
                    if (horizontalTracks.get(index).routeRequest(request)) {
                        routingFound = true;
                        break;
                    }
                }
                if (routingFound == false) {
                    routingsHaveBeenSucessful = false;
                }
            }
        }
    }

    private void routeTopChannelRequests()
    {
        for (RoutingRequest request : requests) {
            if (request.getLocationHint() == UnConstrainedHorizontalChannel.LOCATION_HINT.TOP) {
                boolean routingFound = false;
                // TOP requests search from index 0 upward.
                for (int index = 0; index < horizontalTracks.size(); index++) {
                    if (horizontalTracks.get(index).routeRequest(request)) {
                        routingFound = true;
                        break;
                    }
                }
                if (routingFound == false) {
                    routingsHaveBeenSucessful = false;
                }
            }
        }
    }

    private void routeAllFromBottomToTopDirection()
    {
        for (RoutingRequest request : requests) {
            boolean routingFound = false;
            // With 6 tracks and density 4, this tries 3, 2, 1, 0 and then the fallback tries 5, 4.
            // With density 0, the start index is -1, so only the fallback runs, over 5 down to 0.
            for (int index = Math.min(horizontalTracks.size() - 1, _trueChannelDensity - 1); index >= 0; index--) {
                if (horizontalTracks.get(index).routeRequest(request)) {
                    routingFound = true;
                    break;
                }
            }
            if (routingFound == false) {
                for (int index = horizontalTracks.size() - 1; index >= _trueChannelDensity; index--) {
                    if (horizontalTracks.get(index).routeRequest(request)) {
                        routingFound = true;
                        break;
                    }
                }
            }
            if (routingFound == false) {
                routingsHaveBeenSucessful = false;
            }
        }
    }

    private void routeAllFromTopToBottomDirection()
    {
        for (RoutingRequest request : requests) {
            boolean routingFound = false;
            // With 6 tracks and density 4, this tries 2 to 5 and then the fallback tries 0, 1.
            // With density 0, the start is 6, so only the fallback runs, over 0 to 5.
            for (int index = Math.max(0, horizontalTracks.size() - _trueChannelDensity); index < horizontalTracks.size(); index++) {
                if (horizontalTracks.get(index).routeRequest(request)) {
                    routingFound = true;
                    break;
                }
            }
            if (routingFound == false) {
                for (int index = 0; index < Math.max(0, horizontalTracks.size() - _trueChannelDensity); index++) {
                    if (horizontalTracks.get(index).routeRequest(request)) {
                        routingFound = true;
                        break;
                    }
                }
            }
            if (routingFound == false) {
                routingsHaveBeenSucessful = false;
            }
        }
    }
}
