package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * The pin a net starts from. The wire growing from it is connected to the source, so each target
 * whose wiring joins it is routed.
 */
public class ConnectionSourceAnchor extends ConnectionAnchor {

    public ConnectionSourceAnchor(int pXPos, int pYPos, Net pNet, DetailedChannel.SideofChannel pSideofChannel) {
        super(pXPos, pYPos, pNet, pSideofChannel, true);
    }

}
