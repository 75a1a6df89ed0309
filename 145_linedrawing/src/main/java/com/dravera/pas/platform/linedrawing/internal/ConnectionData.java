/*
 * Holds a source point and a target point, both set once in the constructor. There are no setters
 * and no null checks, so either point may be null.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;

public class ConnectionData {
    private PilzPoint source;
    private PilzPoint target;

    public ConnectionData(PilzPoint pSource, PilzPoint pTarget) {
        source = pSource;
        target = pTarget;
    }

    public PilzPoint getSource() {
        return source;
    }

    public PilzPoint getTarget() {
        return target;
    }

}
