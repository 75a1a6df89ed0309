package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A pin on one side of the detailed channel and the wire that grows from it across tracks and
 * rows. The wiring of a net is kept as corner points linked to each other. A corner on a track
 * reads the track's x when the points are asked for, so tracks inserted or re-indexed later move
 * the wiring with them. When two wires of one net meet, their wiring is linked and one of them
 * carries on.
 */
public abstract class ConnectionAnchor implements IConnection {

    /**
     * A corner of the wiring: on a track the x is the track's, at a pin it is fixed.
     */
    static class WirePoint {
        private final Track track;
        private final int x;
        private final int y;
        private final boolean sourcePin;
        private final boolean targetPin;
        private final List<WirePoint> links = new ArrayList<WirePoint>();

        WirePoint(Track pTrack, int pX, int pY, boolean pSourcePin, boolean pTargetPin) {
            track = pTrack;
            x = pX;
            y = pY;
            sourcePin = pSourcePin;
            targetPin = pTargetPin;
        }

        int getX() {
            if (track != null) {
                return track.getXCoord();
            }
            return x;
        }

        int getY() {
            return y;
        }

        boolean isAtSamePosition(WirePoint pOther) {
            return getX() == pOther.getX() && y == pOther.y;
        }
    }

    private Net net;
    private DetailedChannel.SideofChannel sideofChannel;
    private WirePoint pin;
    private WirePoint head;
    /**
     * The corners this wire went through, from where it started to its head; stepping back a row
     * goes back along it.
     */
    private List<WirePoint> trail = new ArrayList<WirePoint>();
    private boolean connectedToSource;
    /**
     * Targets joined to this wire before it reaches the source, not counting its own pin.
     */
    private int numberOfConnectionsManaged = 0;
    private boolean verticalWiring = false;
    /**
     * Set by moveBackToPreviousRow: the row moveForward goes to again, and the wiring left on it,
     * which is joined again there.
     */
    private boolean movedBack = false;
    private int rowToMoveForwardTo;
    private List<WirePoint> wiringLeftOnRow = new ArrayList<WirePoint>();

    protected ConnectionAnchor(int pXPos, int pYPos, Net pNet, DetailedChannel.SideofChannel pSideofChannel,
            boolean pIsSource) {
        net = pNet;
        sideofChannel = pSideofChannel;
        connectedToSource = pIsSource;
        pin = new WirePoint(null, pXPos, pYPos, pIsSource, !pIsSource);
        head = pin;
        trail.add(pin);
    }

    private static void link(WirePoint pFirst, WirePoint pSecond) {
        pFirst.links.add(pSecond);
        pSecond.links.add(pFirst);
    }

    private static void unlink(WirePoint pFirst, WirePoint pSecond) {
        pFirst.links.remove(pSecond);
        pSecond.links.remove(pFirst);
    }

    private void moveHeadTo(WirePoint pPoint) {
        link(head, pPoint);
        head = pPoint;
        trail.add(pPoint);
    }

    /**
     * @return the index of the first corner of the trail on the row of its last corner; 0 when the
     *         wire started on that row
     */
    private static int indexOfRowEntry(List<WirePoint> pTrail) {
        int entry = pTrail.size() - 1;
        int y = pTrail.get(entry).y;
        while (entry > 0 && pTrail.get(entry - 1).y == y) {
            entry--;
        }
        return entry;
    }

    @Override
    public void extendConnectionToTrack(Track pTrack) {
        if (head.track != pTrack) {
            moveHeadTo(new WirePoint(pTrack, 0, head.y, false, false));
        }
    }

    @Override
    public void extendConnectionToNextRow(int pRowNumber) {
        if (pRowNumber != head.y) {
            moveHeadTo(new WirePoint(head.track, head.x, pRowNumber, false, false));
            verticalWiring = true;
        }
    }

    @Override
    public void extendConnectionToSameRowAsConnection(IConnection pConnection) {
        extendConnectionToNextRow(((ConnectionAnchor) pConnection).head.y);
    }

    /**
     * Takes the wire back up the vertical it came down to the current row, to halfway between the
     * previous row and this one, so it can be moved across there without running along the
     * horizontal wiring of either row. Its run on the current row stays in place and is joined
     * again by moveForward when something is attached to it. A wire that started on the current
     * row stays where it is.
     */
    @Override
    public void moveBackToPreviousRow() {
        int entry = indexOfRowEntry(trail);
        if (entry == 0) {
            return;
        }
        WirePoint previous = trail.get(entry - 1);
        unlink(previous, trail.get(entry));
        wiringLeftOnRow.add(head);
        if (!movedBack) {
            movedBack = true;
            rowToMoveForwardTo = head.y;
        }
        trail = new ArrayList<WirePoint>(trail.subList(0, entry));
        head = previous;
        moveHeadTo(new WirePoint(previous.track, previous.x, (previous.y + rowToMoveForwardTo) / 2, false, false));
    }

    @Override
    public void moveForward() {
        if (!movedBack) {
            return;
        }
        movedBack = false;
        extendConnectionToNextRow(rowToMoveForwardTo);
        for (WirePoint left : wiringLeftOnRow) {
            if (left != head && !left.links.isEmpty()) {
                link(head, left);
            }
        }
        wiringLeftOnRow.clear();
    }

    /**
     * Links the heads of both wires and returns this one, which carries on. When only one of them
     * reaches the source, the other one's targets are routed now.
     */
    @Override
    public IConnection connectTo(IConnection pConnection) {
        ConnectionAnchor other = (ConnectionAnchor) pConnection;
        if (other == this) {
            return this;
        }
        link(head, other.head);
        if (connectedToSource != other.connectedToSource) {
            if (connectedToSource) {
                net.connectionRouted(other.numberOfConnectionsManaged);
            } else {
                net.connectionRouted(numberOfConnectionsManaged);
            }
            connectedToSource = true;
            numberOfConnectionsManaged = 0;
        } else if (!connectedToSource) {
            numberOfConnectionsManaged += other.numberOfConnectionsManaged + 1;
        }
        verticalWiring |= other.verticalWiring;
        if (other.movedBack) {
            if (!movedBack) {
                movedBack = true;
                rowToMoveForwardTo = other.rowToMoveForwardTo;
            }
            wiringLeftOnRow.addAll(other.wiringLeftOnRow);
        }
        // keep a way back to the previous row if only the other wire has one
        if (indexOfRowEntry(trail) == 0 && indexOfRowEntry(other.trail) > 0) {
            trail = new ArrayList<WirePoint>(other.trail);
            trail.add(head);
        }
        return this;
    }

    @Override
    public boolean belongToSameNet(IConnection pConnection) {
        return pConnection.getNet() == net;
    }

    @Override
    public Net getNet() {
        return net;
    }

    @Override
    public DetailedChannel.SideofChannel getInitialSideofChannel() {
        return sideofChannel;
    }

    @Override
    public boolean doesConnectionContainVerticalWiring() {
        return verticalWiring;
    }

    /**
     * @return the corners from the net's source pin to this pin, or null when the wiring of this
     *         pin does not reach the source
     */
    protected List<WirePoint> findRouteFromSource() {
        HashMap<WirePoint, WirePoint> cameFrom = new HashMap<WirePoint, WirePoint>();
        LinkedList<WirePoint> queue = new LinkedList<WirePoint>();
        cameFrom.put(pin, null);
        queue.add(pin);
        while (!queue.isEmpty()) {
            WirePoint point = queue.removeFirst();
            if (point.sourcePin) {
                // walking back from the source gives the route in source to pin order
                List<WirePoint> route = new ArrayList<WirePoint>();
                for (WirePoint step = point; step != null; step = cameFrom.get(step)) {
                    route.add(step);
                }
                return route;
            }
            for (WirePoint next : point.links) {
                if (!cameFrom.containsKey(next)) {
                    cameFrom.put(next, point);
                    queue.add(next);
                }
            }
        }
        return null;
    }

    /**
     * @return the route's points with repeated points and points in the middle of a straight run
     *         left out
     */
    protected static List<PilzPoint> toPoints(List<WirePoint> pRoute) {
        List<PilzPoint> points = new ArrayList<PilzPoint>();
        for (WirePoint corner : pRoute) {
            PilzPoint point = new PilzPoint(corner.getX(), corner.y);
            boolean repeated = false;
            while (true) {
                int size = points.size();
                if (size >= 1 && points.get(size - 1).equals(point)) {
                    repeated = true;
                    break;
                }
                if (size >= 2 && isOnOneLine(points.get(size - 2), points.get(size - 1), point)) {
                    points.remove(size - 1);
                    continue;
                }
                break;
            }
            if (!repeated) {
                points.add(point);
            }
        }
        return points;
    }

    private static boolean isOnOneLine(PilzPoint pFirst, PilzPoint pSecond, PilzPoint pThird) {
        return (pFirst.x == pSecond.x && pSecond.x == pThird.x) || (pFirst.y == pSecond.y && pSecond.y == pThird.y);
    }

    /**
     * @return the points of the route where the net's wiring branches, i.e. where wiring that
     *         leads to a pin leaves in three or more directions
     */
    protected static List<PilzPoint> findSplitPoints(List<WirePoint> pRoute) {
        Set<WirePoint> inUse = findWiringInUse(pRoute.get(0));
        List<PilzPoint> splitPoints = new ArrayList<PilzPoint>();
        for (WirePoint corner : pRoute) {
            Set<Integer> directions = new HashSet<Integer>();
            // corners linked at the same position count as one
            List<WirePoint> samePosition = new ArrayList<WirePoint>();
            samePosition.add(corner);
            for (int index = 0; index < samePosition.size(); index++) {
                WirePoint point = samePosition.get(index);
                for (WirePoint next : point.links) {
                    if (!inUse.contains(next)) {
                        continue;
                    }
                    if (next.isAtSamePosition(point)) {
                        if (!samePosition.contains(next)) {
                            samePosition.add(next);
                        }
                    } else {
                        directions.add((Integer.signum(next.getX() - point.getX()) + 1) * 3
                                + Integer.signum(next.y - point.y) + 1);
                    }
                }
            }
            PilzPoint point = new PilzPoint(corner.getX(), corner.y);
            if (directions.size() >= 3 && !splitPoints.contains(point)) {
                splitPoints.add(point);
            }
        }
        return splitPoints;
    }

    /**
     * @return the corners on the way from the source pin to any pin of the net; dead ends left by
     *         moved wires are not among them
     */
    private static Set<WirePoint> findWiringInUse(WirePoint pSource) {
        HashMap<WirePoint, WirePoint> cameFrom = new HashMap<WirePoint, WirePoint>();
        List<WirePoint> order = new ArrayList<WirePoint>();
        cameFrom.put(pSource, null);
        order.add(pSource);
        for (int index = 0; index < order.size(); index++) {
            for (WirePoint next : order.get(index).links) {
                if (!cameFrom.containsKey(next)) {
                    cameFrom.put(next, order.get(index));
                    order.add(next);
                }
            }
        }
        Set<WirePoint> inUse = new HashSet<WirePoint>();
        for (int index = order.size() - 1; index >= 0; index--) {
            WirePoint point = order.get(index);
            if (point.targetPin || inUse.contains(point)) {
                inUse.add(point);
                if (cameFrom.get(point) != null) {
                    inUse.add(cameFrom.get(point));
                }
            }
        }
        return inUse;
    }

    protected final WirePoint getPin() {
        return pin;
    }
}
