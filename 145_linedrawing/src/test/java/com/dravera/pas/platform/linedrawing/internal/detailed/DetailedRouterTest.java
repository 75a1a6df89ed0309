package com.dravera.pas.platform.linedrawing.internal.detailed;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Routes connections inside one channel from x 100 to x 300, pins on both edges.
 */
public class DetailedRouterTest {

    @Test
    public void crossingNetsJogBetweenRowsInsteadOfSharingAWire() {
        DetailedChannel channel = new DetailedChannel(100, 200);
        channel.addConnection(100, 40, 300, 20);
        channel.addConnection(100, 20, 300, 40);
        new DetailedRouter(channel).routeConnection();

        List<PilzPoint> rising = channel.getConnectionForTargetAnchor(300, 20);
        List<PilzPoint> falling = channel.getConnectionForTargetAnchor(300, 40);
        int risingTrack = rising.get(1).x;
        assertEquals(Arrays.asList(new PilzPoint(100, 40), new PilzPoint(risingTrack, 40),
                new PilzPoint(risingTrack, 20), new PilzPoint(300, 20)), rising);
        // the falling net crosses over at y 30, between the rows, and ends on a track right of
        // the rising net's one, so no horizontal wire is shared
        assertEquals(6, falling.size());
        assertEquals(new PilzPoint(100, 20), falling.get(0));
        assertEquals(30, falling.get(2).y);
        assertEquals(30, falling.get(3).y);
        assertEquals(new PilzPoint(falling.get(3).x, 40), falling.get(4));
        assertEquals(true, falling.get(1).x < risingTrack && falling.get(4).x > risingTrack);
        assertEquals(new PilzPoint(300, 40), falling.get(5));
    }

    @Test
    public void connectionOnOneRowIsStraight() {
        DetailedChannel channel = new DetailedChannel(100, 200);
        channel.addConnection(100, 50, 300, 50);
        new DetailedRouter(channel).routeConnection();

        assertEquals(Arrays.asList(new PilzPoint(100, 50), new PilzPoint(300, 50)),
                channel.getConnectionForTargetAnchor(300, 50));
        assertEquals(0, channel.getSplitNetPointsForTargetAnchor(300, 50).size());
    }
}
