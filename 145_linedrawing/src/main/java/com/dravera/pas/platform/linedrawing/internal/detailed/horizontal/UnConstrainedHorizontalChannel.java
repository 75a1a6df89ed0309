package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.GlobalNet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/*
 * This class handles the optimized routing of nets in a given horizontal
 * channel. In order to do that a net is not explicitly located to a fixed
 * track. Instead an interval region is reserved for a particular net, i.e. a
 * horizontal span from X_Begin to X_End.
 *
 * The task is now an interval layering problem. When intervals belonging to
 * different nets overlap they have to be placed on different horizontal tracks.
 * It should be obvious that it makes no sense to place two intervals on the
 * same tracks that have no overlap. The aim is to minimize the number of
 * horizontal tracks occupied.
 *
 * This is a optimal solvable problem (in contrast to Channel routing which is
 * wrong!). The only problem is that if the optimal solution requires the number
 * of horizontal tracks that are overall available then it may not be possible
 * to avoid overall overlap of nets. But in that case a better location/ordering
 * at the edge could have been selected => NetOrdering class.
 *
 * For every line section a horizontal segment is created with a given
 * x-begin/x-end and net and a location hint (BOTTOM, MIDDLE, TOP). By default
 * lines are routed to the MIDDLE.
 */
public class UnConstrainedHorizontalChannel {

    public enum LOCATION_HINT
    {
        TOP, MIDDLE, BOTTOM
    };

    private ArrayList<RoutingRequest> routingRequests = new ArrayList<>();

    private double channelDensity = 0;

    private double _trueChannelDensity = 0;

    private int startY;

    private int endY;

    private int midPoint;

    private final int MAX_CHANNEL_DENSITY;

    // if set to true and the required track distance exceeds the max track
    // distance the channel density is increased.
    // This has to be done to prevent the channel width from increasing too much.
    private boolean checkMaxTrackWidthNotExceeded = false;

    private RoutingParameters parms = null;

    private HashSet<Integer> startPositionsOfLines = new HashSet<>();

    private boolean routingsHaveBeenSucessful = true;

    /**
     * Both flags start true, and each added segment clears the flag its hint does not match. With
     * no segments both stay true, and route takes the top branch.
     */
    private boolean _bAreAllConnectionsAtTop = true;
    private boolean _bAreAllConnectionsAtBottom = true;



    public UnConstrainedHorizontalChannel(int pYStart, int pYEnd) {
        this(pYStart, pYEnd, new RoutingParameters());
    }

    public UnConstrainedHorizontalChannel(int pYStart, int pYEnd, RoutingParameters pParms) {
        parms = pParms;
        this.startY = pYStart;
        this.endY = pYEnd;
        // Example: startY 100 and endY 205 give 52 + 100 = 152, because integer division
        // truncates.
        this.midPoint = (pYEnd - pYStart) / 2 + pYStart;
        // Number of tracks that fit at the minimum spacing, with a gap above the first and below
        // the last. Example: span 100 and spacing 20 give 100/20 - 1 = 4. A spacing of 0 throws
        // ArithmeticException.
        this.MAX_CHANNEL_DENSITY = (endY - startY) / parms.getMinimumDistanceBetweenHorizontalLines(endY - startY) - 1;
    }

    public int getChannelDensity()
    {
        return (int)channelDensity;
    }

    public boolean containsYCoord(final int pYCoord)
    {
        if (pYCoord >= startY && pYCoord <= endY) {
            return true;
        }
        return false;
    }

    /**
     * Stays true until route has failed to place a request.
     */
    public boolean allRoutingsHaveBeenSucessFul()
    {
        return this.routingsHaveBeenSucessful;
    }

    /**
     * Trial run with a MIDDLE hint; nothing is stored.
     */
    public boolean canAddSegment(final GlobalNet pGlobalNet, final int pXStart, final int pXEnd)
    {
        PotentialRoutingRequests result = createNewPotentialRoutingRequests(pGlobalNet, pXStart, pXEnd, LOCATION_HINT.MIDDLE);
        NewDensityResult newDensity = calculateNewChannelDensity(result.getRequests(), result.getMergedRequest().getXStart());
        return newDensity.doesLineFit();
    }

    /**
     * Returns null and leaves the channel unchanged when the density would exceed
     * MAX_CHANNEL_DENSITY. If the net is already present, its request is widened instead of a
     * second one being added, and its original hint is kept.
     */
    public IHorizontalChannelLocation addSegment(final GlobalNet pGlobalNet, final int pXStart, final int pXEnd,
                                               final LOCATION_HINT pLocationHint) {
        PotentialRoutingRequests
                                 result  = createNewPotentialRoutingRequests(pGlobalNet, pXStart, pXEnd, pLocationHint);
        NewDensityResult newDensity = calculateNewChannelDensity(result.getRequests(), result.getMergedRequest().getXStart());

        if (!newDensity.doesLineFit()) {
            return null;
        }

        // The trial list replaces the stored one only after the fit check has passed.
        routingRequests = result.getRequests();
        this.channelDensity = newDensity.getNewDensity();
        // Only the merged start is added. Older starts of the same net stay in the set and are
        // still counted.
        this.startPositionsOfLines.add(result.getMergedRequest().getXStart());

        if (pLocationHint != LOCATION_HINT.TOP) {
            _bAreAllConnectionsAtTop = false;
        }
        if (pLocationHint != LOCATION_HINT.BOTTOM) {
            _bAreAllConnectionsAtBottom = false;
        }
        if (pLocationHint != LOCATION_HINT.MIDDLE) {
            // Any TOP or BOTTOM hint enables the spacing limit in calculateGap.
            checkMaxTrackWidthNotExceeded = true;
        }

        return result.getMergedRequest().getLocation();
    }

    /**
     * Counts how many requests cover each recorded start x, plus the new one, inclusively, and
     * keeps the maximum. Example: [0,10], [5,20] and [12,30] give 1 at 0, 2 at 5 and 2 at 12, so
     * the density is 2.
     */
    private NewDensityResult calculateNewChannelDensity(ArrayList<RoutingRequest> copyRequests,
                                                           int                           pStartPosOfNewLine)
    {
        int density = 0;

        // obtain the channel density at the position of the new line
        // startPositionsOfLines does not contain the start position of the new line
        if (startPositionsOfLines.contains(pStartPosOfNewLine) == false) {
            int noOfNetsCrossingCurrentPinPosition = 0;
            for (RoutingRequest request : copyRequests) {
                if (request.intersectsPoint(pStartPosOfNewLine)) {
                    ++noOfNetsCrossingCurrentPinPosition;
                }
            }

            density = Math.max(noOfNetsCrossingCurrentPinPosition, density);
        }

        // obtain the channel density at the positions of all other horizontal
        // line segments. It has to be checked if these are affected by the
        // inclusion of a new horizontal line section
        for (Integer xCoord : startPositionsOfLines) {
            int noOfNetsCrossingCurrentPinPosition = 0;
            for (RoutingRequest request : copyRequests) {
                if (request.intersectsPoint(xCoord)) {
                    ++noOfNetsCrossingCurrentPinPosition;
                }
            }
            density = Math.max(noOfNetsCrossingCurrentPinPosition, density);
        }

        // A failed fit reports density 0, so callers must check doesLineFit before using the
        // density.
        if (density > MAX_CHANNEL_DENSITY) {
            return new NewDensityResult(0, false);
        }
        return new NewDensityResult(density, true);
    }

    /**
     * Builds a trial list without modifying routingRequests. Stored requests are reused, except
     * that the same net's request is replaced by a widened copy; if there is none, a new request
     * is appended.
     */
    private PotentialRoutingRequests createNewPotentialRoutingRequests(GlobalNet pGlobalNet, int pXStart, int pXEnd,
                                                                         LOCATION_HINT pLocationHint)
    {
        ArrayList<RoutingRequest> copyRequests            = new ArrayList<>();
        boolean                   requestWasMerged        = false;
        RoutingRequest            requestForCurrentNet    = null;

        for (RoutingRequest request : routingRequests) {
            if (request.isRequestForNet(pGlobalNet)) {
                request          = request.createNewRoutingRequestWithSameNet(pXStart, pXEnd);
                requestForCurrentNet    = request;
                requestWasMerged = true;
            }
            copyRequests.add(request);
        }

        if (!requestWasMerged) {
            requestForCurrentNet = new RoutingRequest(pGlobalNet, pXStart, pXEnd, pLocationHint, midPoint);
            copyRequests.add(requestForCurrentNet);
        }

        return new PotentialRoutingRequests(copyRequests, requestForCurrentNet);
    }

    /**
     * Calculates the vertical distance between two horizontal tracks within the
     * given channel
     */
    private int calculateGap()
    {
        if (checkMaxTrackWidthNotExceeded) {
            // Density at which tracks are no further apart than the maximum distance. Example:
            // span 100 and maximum 25 give 100/25 - 1 = 3. The value before raising is kept for
            // RequestRouter.
            double minChannelDensityAllowed = (endY - startY) / parms.getMaxDistBetweenHorizontalTracks() - 1;
            _trueChannelDensity = channelDensity;
            channelDensity = Math.max(minChannelDensityAllowed, channelDensity);
        }

        // Tracks divide the channel evenly. Example: span 100 and density 4 give a gap of 20, with
        // tracks at startY+20 to startY+80. Density 0 creates no tracks.
        int gap = (int)((endY - startY) / (channelDensity + 1));
        return gap;
    }

    public void route()
    {
        ArrayList<HorizontalTrack> horizontalTracks = new ArrayList<>();

        // create the horizontal tracks for routing
        int gap = calculateGap();
        int yCoord = startY + gap;
        for (int iTrackIndex = 0; iTrackIndex < channelDensity; iTrackIndex++) {
            horizontalTracks.add(new HorizontalTrack(yCoord));
            yCoord += gap;
        }

        ArrayList<RequestRouter> routerList = new ArrayList<>();

        // One router per recorded start x. All routers share the same track objects.
        for (Iterator<Integer> startPosIter = startPositionsOfLines.iterator(); startPosIter.hasNext();) {
            Integer key = startPosIter.next();
            routerList.add(new RequestRouter(key, horizontalTracks, _bAreAllConnectionsAtTop, _bAreAllConnectionsAtBottom, (int)_trueChannelDensity));
        }
        
        // Each request goes to the first router whose xStart equals the request's start.
        for (RoutingRequest req : routingRequests) {
            for (RequestRouter router : routerList) {
                if (router.addRequest(req)) {
                    break;
                }
            }
        }

        // HashSet order is arbitrary. Sorting makes routers run left to right by start x, which
        // decides which tracks the earlier requests occupy.
        Collections.sort(routerList);

        for (RequestRouter router : routerList) {
            if (router.route() == false) {
                routingsHaveBeenSucessful = false;
            }
        }

        // Checked only when assertions are enabled. Otherwise failure shows only through
        // allRoutingsHaveBeenSucessFul.
        assert (allRoutingsHaveBeenSucessFul()) : "Failed to route channel " + startY + "," + endY;
    }

    public boolean doesAlreadyContainNetwork(GlobalNet pNet)
    {
        for (RoutingRequest request : routingRequests) {
            if (request.isRequestForNet(pNet)) {
                return true;
            }
        }
        return false;
    }


    final public int getEndY()
    {
        return endY;
    }

    final public int getStartY()
    {
        return startY;
    }

    class PotentialRoutingRequests
    {
        private ArrayList<RoutingRequest> requests;
        private RoutingRequest            mergedRequest;

        public PotentialRoutingRequests(ArrayList<RoutingRequest> requests, RoutingRequest mergedRequest)
        {
            this.requests      = requests;
            this.mergedRequest = mergedRequest;
        }

        final public ArrayList<RoutingRequest> getRequests()
        {
            return requests;
        }

        final public RoutingRequest getMergedRequest()
        {
            return mergedRequest;
        }
    }

    class NewDensityResult
    {
        private int     newDensity;
        private boolean canAddNewLine = false;

        public NewDensityResult(int pNewDensity, boolean pCanAddNewLine)
        {
            newDensity = pNewDensity;
            canAddNewLine = pCanAddNewLine;
        }

        protected final int getNewDensity()
        {
            return newDensity;
        }

        protected final boolean doesLineFit()
        {
            return canAddNewLine;
        }
    }
}
