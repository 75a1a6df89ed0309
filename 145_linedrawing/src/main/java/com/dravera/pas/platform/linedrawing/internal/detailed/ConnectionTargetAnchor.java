package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A pin a net ends at. Once the channel is routed it gives the line from the net's source pin to
 * this pin, and the points on that line where the net branches.
 */
public class ConnectionTargetAnchor extends ConnectionAnchor implements IConnectionResult {

    public ConnectionTargetAnchor(int pXPos, int pYPos, Net pNet, DetailedChannel.SideofChannel pSideofChannel) {
        super(pXPos, pYPos, pNet, pSideofChannel, false);
    }

    /**
     * @return the points from the source pin to this pin; throws when the wiring of this pin does
     *         not reach the source
     */
    @Override
    public List<PilzPoint> getPointsList() {
        List<WirePoint> route = findRouteFromSource();
        if (route == null) {
            throw new RuntimeException("Failed to route connection (" + getPin().getX() + ","
                    + getPin().getY() + ")");
        }
        return toPoints(route);
    }

    /**
     * @return the branch points on the line to this pin, none when it is not routed
     */
    @Override
    public List<PilzPoint> getSplitPoints() {
        List<WirePoint> route = findRouteFromSource();
        if (route == null) {
            return new ArrayList<PilzPoint>();
        }
        return findSplitPoints(route);
    }

}
