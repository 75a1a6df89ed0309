package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.List;

/**
 * Routed output for one target anchor: its line points and any split-net points.
 */
public interface IConnectionResult {
    /**
     * 
     * @return a list if points for the connection to line ability line
     */
    public List<PilzPoint> getPointsList();

    public List<PilzPoint> getSplitPoints();
}
