package com.dravera.pas.platform.linedrawing;

/**
 * A point in the router's integer coordinates. Points are equal when both coordinates are, so
 * they can be used as keys of the router's maps.
 */
public class PilzPoint {
    public int x;
    public int y;

    public PilzPoint() {
    }

    public PilzPoint(int pX, int pY) {
        x = pX;
        y = pY;
    }

    @Override
    public boolean equals(Object pOther) {
        if (pOther instanceof PilzPoint) {
            PilzPoint point = (PilzPoint) pOther;
            return point.x == x && point.y == y;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (x << 16) ^ y;
    }

    @Override
    public String toString() {
        return "PilzPoint(" + x + ", " + y + ")";
    }
}
