/*
 * Defines the routing contract: a caller gets a workspace from getNewWorkSpace, fills it with
 * blocks and connections, calls route, and then reads back point lists or int arrays for
 * connections and split points, along with an event log. The nested SingleTon chooses which
 * implementation to build from the routing parameters.
 */
package com.dravera.pas.platform.linedrawing;

import com.dravera.pas.platform.linedrawing.internal.AutoRouter;
import com.dravera.pas.platform.linedrawing.internal.YXAutoRouter;

import java.util.List;

public interface IAutoRouter {


    static class SingleTon {

        public static IAutoRouter createRouter() {
            return new AutoRouter(new RoutingParameters());
        }

        /**
         * Returns the rotated-workspace router only after rotateWorkSpace90Degrees was called on
         * pParms, and the plain router otherwise. pParms is dereferenced, so it must not be null.
         */
        public static IAutoRouter createRouter(RoutingParameters pParms) {
            if (pParms.shouldRotateWorkSpace()) {
                return new YXAutoRouter(pParms);
            }
            return new AutoRouter(pParms);
        }
    }

    IWorkSpace getNewWorkSpace(PilzRectangle pWorkSpaceBounds);

    void route();

    List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition);

    List<PilzPoint> getConnectionForEndPoints(int pX1, int pY1, int pX2, int pY2);

    int[] getConnectionArrayForEndPoints(int pX, int pY);

    List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition);

    int[] getSplitPtsArrayForTargetAnchor(int pX, int pY);

    List<PilzPoint> getSplitPointsForEndPoints(int pX1, int pY1, int pX2, int pY2);

    RouteEventLog getRouteEventLog();
}
