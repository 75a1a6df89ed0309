/*
 * Exercises the auto router end to end through its public calls. Each test builds a workspace from
 * bounds and boxes, adds connections by their end points, routes, and then reads back each
 * connection's points and split points by those same end points, so every lookup repeats the
 * coordinates the connection was added with. The checks test the shape of the lines, such as
 * corner count, shared coordinates and which side of a box a run lies on, rather than exact track
 * positions, which are read from the result.
 */
package com.dravera.pas.platform.linedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.linedrawing.internal.VerticalChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Routes connections between boxes the way the diagram editor does: workspace, blocks, channel
 * positions, connections, route, then the points of each connection.
 */
public class AutoRouterTest {

    /**
     * Gives each vertical channel found for the blocks its position in the channel sequence: index
     * 0 is FIRST, the last index is LAST and the rest are MID. With only one channel it gets
     * FIRST, because index 0 is checked before the last index.
     */
    private static IWorkSpace createWorkSpace(IAutoRouter pRouter, PilzRectangle pBounds, PilzRectangle... pBlocks) {
        IWorkSpace ws = pRouter.getNewWorkSpace(pBounds);
        ws.setBlockList(Arrays.asList(pBlocks));
        List<VerticalChannel> channels = ws.getVerticalChannelList();
        for (int i = 0; i < channels.size(); i++) {
            DetailedChannel.PositionOfChannel position = DetailedChannel.PositionOfChannel.MID;
            if (i == 0) {
                position = DetailedChannel.PositionOfChannel.FIRST;
            } else if (i == channels.size() - 1) {
                position = DetailedChannel.PositionOfChannel.LAST;
            }
            channels.get(i).getDetailedChannel().setPosition(position);
        }
        return ws;
    }

    /**
     * Fails on any segment whose ends share neither x nor y, that is, a diagonal. Lists of zero or
     * one point pass.
     */
    private static void assertRectilinear(List<PilzPoint> pPoints) {
        for (int i = 1; i < pPoints.size(); i++) {
            PilzPoint a = pPoints.get(i - 1);
            PilzPoint b = pPoints.get(i);
            assertTrue("diagonal " + a + " " + b, a.x == b.x || a.y == b.y);
        }
    }

    @Test
    public void routesLineBetweenTwoBoxes() {
        IAutoRouter router = IAutoRouter.SingleTon.createRouter(new RoutingParameters());
        IWorkSpace ws = createWorkSpace(router, new PilzRectangle(0, 0, 400, 300),
                new PilzRectangle(20, 50, 80, 60), new PilzRectangle(200, 150, 80, 60));
        // The start lies on the right edge of the first box (20 + 80 = 100, within y 50 to 110),
        // and the end lies on the left edge of the second box, which spans y 150 to 210.
        ws.addConnection(100, 80, 200, 180);
        router.route();

        List<PilzPoint> points = router.getConnectionForEndPoints(100, 80, 200, 180);
        // One jog on a single track gives exactly four points: out along y 80, along the track
        // from y 80 to y 180, then in along y 180.
        assertEquals(4, points.size());
        assertEquals(new PilzPoint(100, 80), points.get(0));
        assertEquals(new PilzPoint(200, 180), points.get(3));
        int trackX = points.get(1).x;
        assertTrue(trackX > 100 && trackX < 200);
        assertEquals(new PilzPoint(trackX, 80), points.get(1));
        assertEquals(new PilzPoint(trackX, 180), points.get(2));
        assertTrue(router.getSplitPointsForEndPoints(100, 80, 200, 180).isEmpty());
        assertTrue(!router.getRouteEventLog().hasEvents());
    }

    @Test
    public void routesAroundBoxInTheWay() {
        IAutoRouter router = IAutoRouter.SingleTon.createRouter(new RoutingParameters());
        IWorkSpace ws = createWorkSpace(router, new PilzRectangle(0, 0, 600, 300),
                new PilzRectangle(20, 50, 80, 60), new PilzRectangle(220, 40, 80, 100),
                new PilzRectangle(420, 50, 80, 60));
        // The middle box spans x 220 to 300 and y 40 to 140, so a straight run at y 70 or y 80
        // would cross it.
        ws.addConnection(100, 80, 420, 70);
        router.route();

        List<PilzPoint> points = router.getConnectionForEndPoints(100, 80, 420, 70);
        assertEquals(new PilzPoint(100, 80), points.get(0));
        assertEquals(new PilzPoint(420, 70), points.get(points.size() - 1));
        assertRectilinear(points);
        // the run past the middle box lies above it, in the gap between workspace top and box
        for (int i = 1; i < points.size(); i++) {
            PilzPoint a = points.get(i - 1);
            PilzPoint b = points.get(i);
            // This picks out horizontal runs that overlap the middle box's x range. For example, a
            // run from x 100 to x 420 qualifies and must lie at a y below 40.
            if (a.y == b.y && Math.min(a.x, b.x) < 300 && Math.max(a.x, b.x) > 220) {
                assertTrue(a.y < 40);
            }
        }
    }

    @Test
    public void fanOutMarksSplitPointAtJunction() {
        IAutoRouter router = IAutoRouter.SingleTon.createRouter(new RoutingParameters());
        IWorkSpace ws = createWorkSpace(router, new PilzRectangle(0, 0, 400, 300),
                new PilzRectangle(20, 50, 80, 60), new PilzRectangle(200, 150, 80, 60),
                new PilzRectangle(200, 20, 80, 60));
        // Both connections start at (100,80), so they belong to one net whose wiring has to
        // branch.
        ws.addConnection(100, 80, 200, 180);
        ws.addConnection(100, 80, 200, 40);
        // a second net whose source lies below the first one's and whose target lies between
        ws.addConnection(100, 100, 200, 60);
        router.route();

        List<PilzPoint> down = router.getConnectionForEndPoints(100, 80, 200, 180);
        List<PilzPoint> up = router.getConnectionForEndPoints(100, 80, 200, 40);
        List<PilzPoint> other = router.getConnectionForEndPoints(100, 100, 200, 60);
        assertEquals(new PilzPoint(200, 180), down.get(down.size() - 1));
        assertEquals(new PilzPoint(200, 40), up.get(up.size() - 1));
        assertEquals(new PilzPoint(100, 100), other.get(0));
        assertEquals(new PilzPoint(200, 60), other.get(other.size() - 1));
        // both lines of the first net leave the source on one trunk and split where it branches
        PilzPoint junction = new PilzPoint(down.get(1).x, 80);
        assertEquals(junction, down.get(1));
        assertEquals(junction, up.get(1));
        // The junction where the trunk splits is the only split point on either line of the first
        // net. The second net has a single line, so it has no split point.
        assertEquals(Arrays.asList(junction), router.getSplitPointsForEndPoints(100, 80, 200, 180));
        assertEquals(Arrays.asList(junction), router.getSplitPointsForEndPoints(100, 80, 200, 40));
        assertTrue(router.getSplitPointsForEndPoints(100, 100, 200, 60).isEmpty());
    }

    @Test
    public void rotatedRouterRoutesBetweenStackedBoxes() {
        RoutingParameters parms = new RoutingParameters();
        // The rotation is set on the parameters before the router is created from them. This test
        // sets no channel positions.
        parms.rotateWorkSpace90Degrees();
        IAutoRouter router = IAutoRouter.SingleTon.createRouter(parms);
        IWorkSpace ws = router.getNewWorkSpace(new PilzRectangle(0, 0, 300, 400));
        ws.setBlockList(Arrays.asList(new PilzRectangle(50, 20, 80, 80), new PilzRectangle(150, 200, 80, 80)));
        // The boxes are stacked: the first ends at y 100 and the second starts at y 200, so the
        // connection leaves the bottom of one box and enters the top of the other.
        ws.addConnection(90, 100, 190, 200);
        router.route();

        List<PilzPoint> points = router.getConnectionForEndPoints(90, 100, 190, 200);
        assertEquals(4, points.size());
        assertEquals(new PilzPoint(90, 100), points.get(0));
        assertEquals(new PilzPoint(190, 200), points.get(3));
        // After rotation, the single jog runs horizontally: the two middle points share a y, just
        // as they share an x in the unrotated four-point test.
        assertEquals(points.get(1).y, points.get(2).y);
        assertRectilinear(points);
    }
}
