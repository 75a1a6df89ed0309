/*
 * Routes connections in two stages over the workspace made by getNewWorkSpace. Global routing
 * first tries to reach each connection by extending a horizontal line from its end points. Any
 * route still open is then searched with GlobalRouteFinder, in the routes' sorted order. Detailed
 * routing then routes every horizontal channel and after that every vertical channel. Routes are
 * stored one per target point. Failures and congestion go into an event log that route() replaces
 * on each run. Result queries are passed to the ConnectionResultsManager built for the current
 * workspace, so getNewWorkSpace must come before route and before any query.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.IAutoRouter;
import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RouteEventLog;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedRouter;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AutoRouter implements IAutoRouter {

    /**
     * Stays null until getNewWorkSpace runs. While it is null, routeDetailedChannels returns early
     * and toString throws a NullPointerException.
     */
    private WorkSpace workSpace = null;
    public static boolean DEBUG = true;
    private RoutingParameters parms;
    /**
     * Holds one route per target point and is cleared whenever a new workspace is made.
     */
    private HashMap<PilzPoint, GlobalRoute> globalRoutes = new HashMap<>();
    private ConnectionResultsManager connectionResultsManager;

    /**
     * Created lazily by getRouteEventLog and replaced at the start of each route().
     */
    private RouteEventLog _routeEventLog;


    public AutoRouter() {
        this(new RoutingParameters());
    }

    public AutoRouter(RoutingParameters pParms) {
        parms = pParms;
    }


    /**
     * A second route with an equal target overwrites the first, so only the last route stored for
     * a target is kept.
     */
    protected void addPointToGlobalRouteMap(PilzPoint pTarget, GlobalRoute globalRoute) {
        globalRoutes.put(pTarget, globalRoute);
    }

    public GlobalRoute getGlobalRoute(int pXPosition, int pYPosition) {
        return globalRoutes.get(new PilzPoint(pXPosition, pYPosition));
    }

    /**
     * Initializes autorouter from workspace bounds
     */
    @Override
    public IWorkSpace getNewWorkSpace(PilzRectangle pWorkSpaceBounds) {
        // Clearing first keeps routes from the previous workspace out of the new run.
        globalRoutes.clear();
        workSpace = createWorkSpace(pWorkSpaceBounds);
        // The manager is built with the new workspace and then passed to init, so the workspace
        // must exist before the manager, and the manager before init.
        connectionResultsManager = new ConnectionResultsManager(this, workSpace, parms);
        workSpace.init(connectionResultsManager);
        return workSpace;
    }

    /**
     * This is an overridable factory. It also assigns the field, so subclasses that override it
     * should return the workspace they create.
     */
    protected WorkSpace createWorkSpace(PilzRectangle pWorkSpaceBounds) {
        workSpace = new WorkSpace(pWorkSpaceBounds, parms);
        return workSpace;
    }


    /**
     * Tries the channel on the preferred side first. A source-first route tries the right channel
     * with flag false and falls back to the left channel with true. Any other route tries the left
     * channel with true and falls back to the right channel with false. When the preferred channel
     * is null, only the other channel is tried, and it uses the preferred side's flag. The method
     * returns the route's completion state, which is true if any attempt succeeded.
     */
    protected boolean addResultsToGlobalRoute(HorizontalChannel pLeftChannel,
                                              HorizontalChannel pRightChannel, GlobalRoute pGlobalRoute,
                                              GlobalConnection globalConnection) {
        ConstrainedHorizontalLineExtender lineExtender = new ConstrainedHorizontalLineExtender(
                globalConnection);
        if (pGlobalRoute.isSourceFirst()) {
            if (pRightChannel != null) {
                if (lineExtender.extendHorizontalLine(false, pGlobalRoute, pRightChannel)) {
                    pGlobalRoute.setRoutingToCompleted();
                } else if (lineExtender.extendHorizontalLine(true, pGlobalRoute, pLeftChannel)) {
                    pGlobalRoute.setRoutingToCompleted();
                }
            } else {
                if (lineExtender.extendHorizontalLine(false, pGlobalRoute, pLeftChannel)) {
                    pGlobalRoute.setRoutingToCompleted();
                }
            }
        } else {
            if (pLeftChannel != null) {
                if (lineExtender.extendHorizontalLine(true, pGlobalRoute, pLeftChannel)) {
                    pGlobalRoute.setRoutingToCompleted();
                } else if (lineExtender.extendHorizontalLine(false, pGlobalRoute, pRightChannel)) {
                    pGlobalRoute.setRoutingToCompleted();
                }
            } else {
                if (lineExtender.extendHorizontalLine(true, pGlobalRoute, pRightChannel)) {
                    pGlobalRoute.setRoutingToCompleted();
                }
            }
        }
        return pGlobalRoute.isGlobalRoutingComplete();
    }

    /**
     * 1st stage performs the global routing
     */
    public void performGlobalRouting() {
        // First pass: every connection gets a route from extending its end points, whether or not
        // that route completes, and the route is stored under its target.
        for (GlobalConnection globalConnection : connectionResultsManager
                .getGlobalConnections()) {
            GlobalRoute globalRoute = this
                    .tryToExtendAHorizontalFromEndPoints(globalConnection);
            addPointToGlobalRouteMap(globalConnection.getTarget(), globalRoute);
        }
        // Unconstrained channels are built only after every first-pass extension is done and
        // before any search runs.
        for (HorizontalChannel channel : workSpace.getHorizontalChannels()) {
            channel.createUnConstrainedHorizontalChannels();
        }

        // Routes are copied to a list and sorted by their natural order, so the search order comes
        // from GlobalRoute's compareTo and not from the HashMap's iteration order.
        ArrayList<GlobalRoute> globalRouteList = new ArrayList<>();
        for (GlobalRoute globalRoute : globalRoutes.values()) {
            globalRouteList.add(globalRoute);
        }
        Collections.sort(globalRouteList);
        for (GlobalRoute globalRoute : globalRouteList) {
            if (!globalRoute.isGlobalRoutingComplete()) {
                GlobalRouteFinder finder = new GlobalRouteFinder(
                        globalRoute.getGlobalConnection().getNet(), globalRoute,
                        workSpace);
                if (finder.route()) {
                    addResultsToGlobalRoute(finder.getHChannelForLeftRightConnection(),
                            finder.getHChannelForRightLeftConnection(), globalRoute,
                            globalRoute.getGlobalConnection());
                } else {
                    // On failure the route falls back to assignDefaultRoute. The failure event is
                    // logged, but since the log is a set it shows up once however many routes
                    // fail.
                    globalRoute.assignDefaultRoute();
                    getRouteEventLog().logEvent(RouteEventLog.RouteEvent.HORIZONTAL_GLOBAL_ROUTING_FAILED);
                }
            }
        }
    }

    /**
     * Routes every horizontal channel first, and only then adds dummy coordinates for every stored
     * route.
     */
    public void routeDetailedHorizontalChannels() {
        for (HorizontalChannel channel : workSpace.getHorizontalChannels()) {
            channel.routeChannel();
        }

        for (GlobalRoute globalRoute : globalRoutes.values()) {
            globalRoute.addDummyCoordsToDetailedChannels();
        }
    }

    /**
     * Each vertical channel gets its own DetailedRouter. Only logs that contain events are merged,
     * so this router's log ends up holding the union of events across all channels.
     */
    public void routeDetailedVerticalChannels() {
        for (VerticalChannel data : workSpace.getChannels()) {
            DetailedRouter detailedRouter = new DetailedRouter(data.getDetailedChannel());
            detailedRouter.routeConnection();
            RouteEventLog detailedRoutingResult = detailedRouter.getRouteEventLog();
            if (detailedRoutingResult.hasEvents()) {
                getRouteEventLog().mergeEventLog(detailedRoutingResult);
            }
        }
    }

    /**
     * Does nothing without a workspace. Horizontal channels are always routed before vertical
     * ones.
     */
    protected void routeDetailedChannels() {
        if (workSpace == null) {
            return;
        }
        routeDetailedHorizontalChannels();
        routeDetailedVerticalChannels();
    }

    /**
     * Makes up to three attempts. The first uses the channel found from the first point toward the
     * last, limited to the midpoint for single-global-connect nets. The limit is then lifted and
     * the second attempt uses the channel found from the last point back toward the route's
     * current first point. The last attempt retries the first channel, but only if its end channel
     * starts to the right of the route's first x. The route is returned whether or not it
     * completed.
     */
    private GlobalRoute extendFirstFromLeftToRight(
            GlobalConnection globalConnection) {
        GlobalRoute globalRoute = new GlobalRoute(globalConnection, parms);
        HorizontalChannel hChannel = workSpace
                .getHorizontalChannelWhichCanRouteLineFromPoint(
                        globalConnection.getFirstPoint(),
                        globalConnection.getLastPoint(), globalConnection.getNet());
        HorizontalLineExtender lineExtender = new HorizontalLineExtender(
                globalConnection);
        if (connectionResultsManager.getNetForConnection(globalConnection)
                .isSingleGlobalConnectNet()) {
            lineExtender.extendOnlyAsFarAsMidPoint();
        }
        if (hChannel != null) {
            if (lineExtender.extendHorizontalLine(true, globalRoute, hChannel)) {
                globalRoute.setRoutingToCompleted();
                return globalRoute;
            }
        }
        // Lifts the midpoint limit for all remaining attempts.
        lineExtender.extendOnlyAsFarAsPossible();
        HorizontalChannel rightToLeftChannel = null;
        rightToLeftChannel = workSpace
                .getHorizontalChannelWhichCanRouteLineFromPoint(
                        globalConnection.getLastPoint(),
                        globalRoute.getFirstPoint(), globalConnection.getNet());
        if (rightToLeftChannel != null
                && lineExtender.extendHorizontalLine(false, globalRoute,
                rightToLeftChannel)) {
            globalRoute.setRoutingToCompleted();
            return globalRoute;
        } else if (hChannel != null) {
            // For example, if the end channel starts at x 120 and the route's first point is at x
            // 100, the retry runs. At x 100 or less it is skipped.
            if (doesChannelExtendLineFurther(hChannel,
                    globalRoute.getFirstPointX())
                    && lineExtender.extendHorizontalLine(true, globalRoute, hChannel)) {
                globalRoute.setRoutingToCompleted();
                return globalRoute;
            }
        }
        return globalRoute;
    }

    private boolean doesChannelExtendLineFurther(HorizontalChannel hChannel,
                                                 int pFirstPointX) {

        // The comparison is strict, so an end channel starting exactly at pFirstPointX gives
        // false.
        if (hChannel.getEndChannel().getChannelStartXPosition() > pFirstPointX) {
            return true;
        }
        return false;
    }


    /**
     * Mirrors extendFirstFromLeftToRight, but the first attempt from the last point happens only
     * for single-global-connect nets. For other nets hChannel stays null, so the final fallback is
     * skipped and only the left-to-right attempt from the route's first point is left.
     */
    private GlobalRoute extendFirstFromRightToLeft(
            GlobalConnection globalConnection) {
        GlobalRoute globalRoute = new GlobalRoute(globalConnection, parms);
        HorizontalChannel hChannel = null;
        HorizontalLineExtender lineExtender = new HorizontalLineExtender(
                globalConnection);
        if (connectionResultsManager.getNetForConnection(globalConnection)
                .isSingleGlobalConnectNet()) {
            hChannel = workSpace
                    .getHorizontalChannelWhichCanRouteLineFromPoint(
                            globalConnection.getLastPoint(),
                            globalConnection.getFirstPoint(), globalConnection.getNet());
            if (hChannel != null
                    && lineExtender.extendHorizontalLine(false, globalRoute, hChannel)) {
                globalRoute.setRoutingToCompleted();
                return globalRoute;
            }

        }
        lineExtender.extendOnlyAsFarAsPossible();

        HorizontalChannel leftToRightChannel = workSpace
                .getHorizontalChannelWhichCanRouteLineFromPoint(
                        globalRoute.getFirstPoint(), globalConnection.getLastPoint(),
                        globalConnection.getNet());
        if (leftToRightChannel != null
                && lineExtender.extendHorizontalLine(true, globalRoute,
                leftToRightChannel)) {
            globalRoute.setRoutingToCompleted();
            return globalRoute;
        } else if (hChannel != null) {
            if (lineExtender.extendHorizontalLine(false, globalRoute, hChannel)) {
                globalRoute.setRoutingToCompleted();
                return globalRoute;
            }
        }
        return globalRoute;
    }

    protected GlobalRoute tryToExtendAHorizontalFromEndPoints(
            GlobalConnection globalConnection) {
        // Starts from the last point when the first channel contains the midpoint, and from the
        // first point otherwise.
        if (globalConnection.doesFirstChannelContainMidPoint()) {
            return extendFirstFromRightToLeft(globalConnection);
        }
        return extendFirstFromLeftToRight(globalConnection);
    }


    @Override
    public void route() {

        // A fresh log is made before routing, so events from a previous run do not carry over into
        // this one.
        _routeEventLog = new RouteEventLog();

        performGlobalRouting();
        routeDetailedChannels();
    }


    @Override
    public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition,
                                                        int pYPosition) {
        // This and the other queries below call the manager directly, so they throw a
        // NullPointerException until getNewWorkSpace has created it.
        return connectionResultsManager.getConnectionForTargetAnchor(pXPosition,
                pYPosition);
    }

    @Override
    public List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition) {
        return connectionResultsManager.getSplitForTargetAnchor(pXPosition, pYPosition);
    }

    @Override
    public List<PilzPoint> getConnectionForEndPoints(int pX1, int pY1, int pX2, int pY2) {
        return connectionResultsManager.getConnectionForEndPoints(pX1, pY1, pX2, pY2);
    }

    @Override
    public List<PilzPoint> getSplitPointsForEndPoints(int pX1, int pY1, int pX2, int pY2) {
        return connectionResultsManager.getSplitPointsForEndPoints(pX1, pY1, pX2, pY2);

    }

    @Override
    public int[] getConnectionArrayForEndPoints(int pX, int pY) {
        return connectionResultsManager.getConnectionArrayForEndPoints(pX, pY);
    }

    @Override
    public int[] getSplitPtsArrayForTargetAnchor(int pX, int pY) {
        return connectionResultsManager.getSplitPtsArrayForTargetAnchor(pX, pY);
    }


    public final RoutingParameters getParms() {
        return parms;
    }

    @Override
    public String toString() {
        return workSpace.toString();
    }

    @Override
    public RouteEventLog getRouteEventLog() {
        // Creates an empty log on first use, so callers get a non-null log even before route runs.
        if (_routeEventLog == null) {
            _routeEventLog = new RouteEventLog();
        }
        return _routeEventLog;
    }

}
