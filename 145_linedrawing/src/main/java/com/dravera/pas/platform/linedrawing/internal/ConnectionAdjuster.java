/*
 * Shifts x coordinates by a fixed offset and back. With offset 15, adjustXCoord(100) gives 115 and
 * unAdjustXCoord(115) gives 100.
 */
package com.dravera.pas.platform.linedrawing.internal;

public class ConnectionAdjuster {
    private int offSet;

    public ConnectionAdjuster(int pOffSet) {
        offSet = pOffSet;
    }

    public int adjustXCoord(int pX) {
        return pX + offSet;
    }

    public int unAdjustXCoord(int pX) {
        return pX - offSet;
    }

    protected final int getOffSet() {
        return offSet;
    }
}
