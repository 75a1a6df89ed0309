package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.AutoRouter;
import com.dravera.pas.platform.linedrawing.internal.utilities.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * This class represents a channel with pins on its left and right side. The
 * pins are grouped into nets and into rows, which are then used by the
 * detailed router to assign the connections to tracks.
 */
public class DetailedChannel {

    /**
     * Enums to represent on which side of the channel there is pential
     * connection, ie. pin is attached
     */
    public static enum SideofChannel {
        LEFT, RIGHT
    };

    /**
     * Position of the channel among the channels
     */
    public static enum PositionOfChannel {
        /**
         * One of edges of channel, ie. first or last
         */
        FIRST,
        /**
         * Channel that is in the middle on the channel
         */
        MID,
        /**
         * One of edges of channel, ie. first or last
         */
        LAST
    }

    /*
     * A table of nets which are the connections between the left and right pins
     * of connections.
     */
    private Hashtable<Integer, Net> nets = new Hashtable<Integer, Net>();
    // log containing list of connections
    private StringBuffer connectionsLog = new StringBuffer();
    /**
     * Keyed by the target anchor's position through Utilities.generateHashKey, one entry per
     * target. It is used both to drop repeated connections and to look up the routed points.
     */
    private Hashtable<Integer, IConnectionResult> connectionResults = new Hashtable<Integer, IConnectionResult>();
    /**
     * For each y position this list holds a row
     */
    private ArrayList<Row> rowList = new ArrayList<Row>();
    // width of channel
    private int channelWidth = 0;
    // x position of channel where connections are made
    private int channelXPos = 0;
    // flag which can be used to indicate that the track width should always be
    // maximized
    private boolean maxTrackWidthSet = false;
    private RoutingParameters parms;

    /**
     * Set once the row list has been sorted by getRows; nothing in this class clears it again.
     */
    private boolean isSorted = false;

    /**
     * Defaults to MID, which reserves padding on both sides until setPosition says otherwise.
     */
    private PositionOfChannel positionOfChannel = PositionOfChannel.MID;

    /**
     * create the channel
     * 
     * @param pChannelXPos
     * @param pWidth
     */
    public DetailedChannel(int pChannelXPos, int pWidth) {
        this(pChannelXPos, pWidth, new RoutingParameters());
    }

    /**
     * create the channel
     * 
     * @param pChannelXPos
     * @param pWidth
     * @param pParms
     */
    public DetailedChannel(int pChannelXPos, int pWidth, RoutingParameters pParms) {
        channelWidth = pWidth;
        channelXPos = pChannelXPos;
        parms = pParms;

    }

    /**
     * Determine if channel with current channel width can acomodate x number of
     * tracks
     * 
     * @param pProposedNumnerOfTracks
     * @return
     */
    public boolean canChannelTakeMoreTracks(int pProposedNumnerOfTracks) {
        int widthAvailable = getChannelWidthWithoutPadding();
        int distbetweenTracks = 0;
        // make sure there are some tracks
        if (widthAvailable > 0 && pProposedNumnerOfTracks > 0) {
            // divide the track and check if you have enough
            distbetweenTracks = widthAvailable / pProposedNumnerOfTracks;
            // The test is strictly greater. With 80 usable units and 4 tracks the spacing is 20,
            // which passes only if the minimum is below 20. Integer division rounds the spacing
            // down.
            if (distbetweenTracks > parms.getMinDistBetweenVerticalLineInDetailedRouter()) {
                return true;
            }
        }
        // No usable width, or a track count of zero or less, never allows more tracks.
        return false;
    }

    /**
     * @return the channel width minus the padding on its inner sides
     */
    private int getChannelWidthWithoutPadding() {
        int widthAvailable;
        // check if first or last channel
        widthAvailable = channelWidth;
        // Example with width 100 and padding 10: a MID channel has 80 usable units, a FIRST or
        // LAST channel has 90.
        if (positionOfChannel == PositionOfChannel.MID) {
            // leave space on both sides of channel
            widthAvailable -= (2 * parms.getDetailChannelPadding());
        } else {
            // leave space on only one side for first and last channel
            widthAvailable -= parms.getDetailChannelPadding();
        }
        return widthAvailable;
    }

    /**
     * Determine if channel with current channel width will be congested given x
     * number of tracks
     * 
     * @param pNumberOfTracks
     * @return
     */
    public boolean isChannelCongested(int pNumberOfTracks) {

        int distBetweenLines = 0;
        int widthAvailable = getChannelWidthWithoutPadding();

        if (widthAvailable > 0 && pNumberOfTracks > 0) {
            // find lines seperation
            distBetweenLines = widthAvailable / pNumberOfTracks;
            // The test is strictly less, so spacing exactly at the minimum is not congested. No
            // usable width, or no tracks, is never congested.
            if (distBetweenLines < parms.getMinDistBetweenVerticalLineInDetailedRouter()) {
                return true;
            }
        }
        return false;
    }

    /**
     * force calculation of track number based on max width of track. This will
     * make sure all tracks are the same width
     */
    public void turnOnMaxTrackWidth() {
        maxTrackWidthSet = true;
    }

    /**
     * Function checks if an anchor (ie source connection point or pin) has
     * already been created on the channel with passed in values. The values
     * determine the position of the anchor.
     * 
     * @param pXPosition
     * @param pYPosition
     * @return true if a source anchor has not yet been created
     */
    private boolean sourceAnchorHasNotYetBeenCreated(SideofChannel pXPosition,
            int pYPosition) {
        // The key is the y position shifted left once, with the low bit marking the side: y 5
        // gives 10 on the left and 11 on the right. getNet builds the same key, so the two must
        // stay in step.
        int key = pYPosition << 1;
        if (pXPosition == SideofChannel.RIGHT) {
            key |= 1;
        }
        if (nets.get(key) == null) {
            return true;
        }
        return false;
    }

    /**
     * Get the net associated with pin position. The method doesn't add any
     * anchors. To do that the add method should be used.
     * 
     * @param pYPosition
     * @param pXPosition
     * @return a net associated with passed in coordinates. If netis null new
     *         net created and added.
     */
    private Net getNet(int pYPosition, SideofChannel pXPosition) {

        // create a key from the passed in parameters
        int key = pYPosition << 1;
        if (pXPosition == SideofChannel.RIGHT) {
            key |= 1;
        }
        // use the key
        Net net = nets.get(key);
        // A net is created on first lookup under its pin's position. Target pins join their
        // source's net through the source key.
        if (net == null) {
            net = new Net(pYPosition);
            nets.put(key, net);
        }
        return net;
    }

    /**
     * Determine if the current net represents a different Net from the one
     * which is attached to the row
     * 
     * @param pRow
     * @param pConnection
     * @return
     */
    private boolean doesRowContainDifferentNet(Row pRow, IConnection pConnection) {
        // check if the left pin is attached to the row
        if (pRow.getConnectionofLeftPin() != null) {
            // The left pin decides when it is present. The right pin is checked only when the left
            // slot is empty. A row with no pins reports no different net.
            if (!pRow.getConnectionofLeftPin().belongToSameNet(pConnection)) {
                return true;
            }
        } else if (pRow.getConnectionofRightPin() != null) {
            if (!pRow.getConnectionofRightPin().belongToSameNet(pConnection)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine if pin coordinate passed in can be added to the row. If pin has
     * the same y value the it can safely be added to the row. If not then there
     * is a distance requirement between rows. In addition if the row doesn't
     * already hold a pin connected to the row and the nets are different then
     * is also safe to add the pin to the row
     * 
     * @param pCoord
     * @param currentRow
     * @param anchor
     * @return
     */
    private boolean canRowHoldPin(PinCoordinate pCoord, Row currentRow,
            IConnection anchor) {
        // A pin at the same y always fits, even if its side slot is already taken.
        if (currentRow.getRowsYCoord() == pCoord.getYPos()) {
            return true;
        }

        // both pins can be set to same row even though they are on different
        // sides.
        if (pCoord.getSideofChannel() == SideofChannel.LEFT
                && currentRow.getConnectionofLeftPin() != null
                || pCoord.getSideofChannel() == SideofChannel.RIGHT
                && currentRow.getConnectionofRightPin() != null) {
            // && binds tighter than ||, so this refuses the pin when its own side of the row is
            // already occupied.
            return false;
        }

        // check if the difference between two rows is larger than the minimum
        // allowed.
        if (Math.abs(currentRow.getRowsYCoord() - pCoord.getYPos()) < parms.getDetailedChannelminDistanceBetweenHorizontalLines()) {
            // Rows closer than the minimum spacing may only share pins of different nets. A row
            // with no pins gives false here, so the pin gets a row of its own.
            return doesRowContainDifferentNet(currentRow, anchor);
        }
        // Pins at least the minimum spacing away never join this row.
        return false;
    }

    /**
     * Work out the X position of the pin from the side of the channel we are
     * connecting to
     * 
     * @param pXPosition
     * @return after determining pin's channel's side is returns the pin
     *         position on the correct x axis.
     */
    private int getAnchorXPos(SideofChannel pXPosition) {
        if (pXPosition == SideofChannel.LEFT) {
            return channelXPos;
        } else {
            // Right pins sit on the far edge: x 40 and width 100 give 140.
            return channelWidth + channelXPos;
        }
    }

    /**
     * An anchor is a pin that is to the left and right of a given connection
     * point. This function is used to decide where to differt the anchor on the
     * channel.
     * 
     * @param pXPosition
     * @param pYPosition
     * @return A connection anchor is returned at the x & y position determined
     *         by the xPosition & yPosition params
     */
    public ConnectionSourceAnchor addSourceAnchorToChannel(SideofChannel pXPosition,
            int pYPosition) {
        return addSourceAnchorToChannel(new PinCoordinate(pYPosition, pXPosition));
    }

    /**
     * add an anchor passed in to channel and return a anchor on the channel
     * 
     * @param pPinCoord
     * @return
     */
    public ConnectionSourceAnchor addSourceAnchorToChannel(PinCoordinate pPinCoord) {
        int xPosPin = getAnchorXPos(pPinCoord.getSideofChannel());

        // get the net of the pin, creating it if it doesn't exist yet
        Net net = getNet(pPinCoord.getYPos(), pPinCoord.getSideofChannel());

        // add to net
        net.addPinToNet(pPinCoord);

        ConnectionSourceAnchor anchor = new ConnectionSourceAnchor(xPosPin,
                pPinCoord.getYPos(), net, pPinCoord.getSideofChannel());

        initialiseRowHolderForAnchor(pPinCoord, anchor);

        return anchor;
    }

    /**
     * Note the anchor is basically a place holder for the currentLine being
     * routed (It's not a actual pin but a location from which we can start and
     * finish from)
     * 
     * @param targetPosX
     * @param pTargetY
     * @param pSourceY
     * @param sourcePosX
     * @return
     */
    public ConnectionTargetAnchor addTargetAnchorToChannel(SideofChannel targetPosX,
            int pTargetY, int pSourceY, SideofChannel sourcePosX) {

        return addTargetAnchorToChannel(new PinCoordinate(pTargetY, targetPosX),new PinCoordinate(pSourceY, sourcePosX));
    }

    /**
     * Add a target anchor to the channel and all the anchors to the row...
     * 
     * @param pTarget
     * @param pSource
     * @return
     */
    public ConnectionTargetAnchor addTargetAnchorToChannel(PinCoordinate pTarget,
            PinCoordinate pSource) {
        int xPosPin = getAnchorXPos(pTarget.getSideofChannel());

        // The net is looked up by the source position, so the target pin joins its source's net
        // rather than one of its own.
        Net net = getNet(pSource.getYPos(), pSource.getSideofChannel());
        // add to net
        net.addPinToNet(pTarget);
        // create anchor
        ConnectionTargetAnchor anchor = new ConnectionTargetAnchor(xPosPin,
                pTarget.getYPos(), net, pTarget.getSideofChannel());

        initialiseRowHolderForAnchor(pTarget, anchor);

        int key = Utilities.generateHashKey(xPosPin, pTarget.getYPos());
        // Registering the target here is what makes a later addConnection to the same target do
        // nothing.
        connectionResults.put(key, anchor);
        return anchor;
    }

    /**
     * Add a connection between a source and a target position to the channel.
     * Nothing is added if the target has already been added.
     * 
     * @param pSourceX
     * @param pSourceY
     * @param pTargetX
     * @param pTargetY
     */
    public void addConnection(int pSourceX, int pSourceY, int pTargetX, int pTargetY) {
        if(AutoRouter.DEBUG){
        	connectionsLog.append("(").append(pSourceX).append(",").append(pSourceY).append(",").append(pTargetX).append(",").append(pTargetY).append(")\n");
        }
        // check if connection alrewady added
        int key = Utilities.generateHashKey(pTargetX, pTargetY);
        // For a duplicate target the first connection wins, whatever its source.
        if (connectionResults.get(key) != null) {
            return;
        }

        // get connection x position
        DetailedChannel.SideofChannel sourcePosX = pSourceX == channelXPos ? DetailedChannel.SideofChannel.LEFT
                : DetailedChannel.SideofChannel.RIGHT;
        // Any x other than channelXPos counts as the right side.
        DetailedChannel.SideofChannel targetPosX = pTargetX == channelXPos ? DetailedChannel.SideofChannel.LEFT
                : DetailedChannel.SideofChannel.RIGHT;

        // Connections from one source share one source anchor and one net.
        if (sourceAnchorHasNotYetBeenCreated(sourcePosX,pSourceY)) {
            addSourceAnchorToChannel(new PinCoordinate(pSourceY, sourcePosX));
        }

        // add target anchor to connection
        addTargetAnchorToChannel(new PinCoordinate(pTargetY, targetPosX),new PinCoordinate(pSourceY, sourcePosX));
    }

    /**
     * 
     * @param pXPosition
     * @param pYPosition
     * @return a list of points for the connection to line from the anchor
     */
    public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition) {
        int key = Utilities.generateHashKey(pXPosition, pYPosition);
        IConnectionResult result = connectionResults.get(key);
        if (result == null) {
            // An unknown target is an error here. getSplitNetPointsForTargetAnchor returns an
            // empty list instead.
            throw new RuntimeException("Failed to route connection (" + pXPosition
                    + "," + pYPosition + ")");
        }
        return result.getPointsList();
    }

    /**
     * 
     * @param pXPosition
     * @param pYPosition
     * @return a list of points for a split net associated with a connection
     */
    public List<PilzPoint> getSplitNetPointsForTargetAnchor(int pXPosition,
            int pYPosition) {
        int key = Utilities.generateHashKey(pXPosition, pYPosition);
        IConnectionResult result = connectionResults.get(key);
        if (result == null) {
            return new ArrayList<PilzPoint>();
        }

        return result.getSplitPoints();
    }

    /**
     * Get the rows sorted based on y coordinate of row. The Y coordinate is
     * based on the y coordinate of the first connection made on the row.
     * 
     * @return
     */
    public Iterable<Row> getRows() {
        // The rows are sorted only on the first call. The row y values can still be lowered by
        // initialiseRowHolderForAnchor.
        if (!isSorted) {
            isSorted = true;
            Collections.sort(rowList);
        }
        return rowList;
    }

    /**
     * directly return the nets of the channel.
     * 
     * @return
     */
    public Iterable<Net> getNets() {
        return nets.values();
    }

    public int getChannelWidth() {
        return channelWidth;
    }

    /**
     * @return the maximum number of nets crossing any row of the channel
     */
    public int calculateChannelDensity() {
        int channelDensity = 0;

        // loop through rows
        for (Row row : getRows()) {
            int noOfNetsCrossingCurrentPinPosition = 0;

            // loop through nets
            for (Net net : getNets()) {
                // A net counts for a row when the row lies within the net's pin span, widened by
                // the minimum spacing on each side. Pins at 10 and 30 with spacing 5 cover rows 5
                // to 35. A net whose pins all share one y is never counted.
                if (net.getLowestPinPosition() - parms.getDetailedChannelminDistanceBetweenHorizontalLines() <= row.getRowsYCoord()
                        && net.getHighestPinPosition() + parms.getDetailedChannelminDistanceBetweenHorizontalLines() >= row.getRowsYCoord()
                        && net.getLowestPinPosition() != net.getHighestPinPosition()) {
                    noOfNetsCrossingCurrentPinPosition++;
                }

            }
            channelDensity = Math.max(noOfNetsCrossingCurrentPinPosition,
                    channelDensity);
        }

        if (maxTrackWidthSet) {
            // work out the total number of tracks available given width
            // We remove one track to make sure all possition tracks are use
            int minChannelDensityAllowed = (getChannelWidth() / parms.getMaxDistBetweenVerticalTracks()) - 1;

            // This can only raise the density to fill the width, never lower it below what the
            // nets need.
            channelDensity = Math.max(minChannelDensityAllowed, channelDensity);
        }
        return channelDensity;
    }

    public int getChannelXPos() {
        return channelXPos;
    }

    @Override
    public String toString() {
        return "Connections " + connectionsLog.toString();
    }

    public int getDetailChannelPadding() {
        return parms.getDetailChannelPadding();
    }

    public PositionOfChannel getPosition() {
        return positionOfChannel;
    }

    /**
     * 
     * @param posChannel
     */
    public void setPosition(PositionOfChannel posChannel) {
        positionOfChannel = posChannel;
    }

    /**
     * Assign the anchor to a row that can hold it, creating a new row if none
     * can.
     * 
     * @param coord
     * @param anchor
     */
    public void initialiseRowHolderForAnchor(PinCoordinate coord, IConnection anchor) {

        Row row = null;
        // find correct row to hold the anchor
        for (Row currentRow : rowList) {

            // The first fitting row in list order is taken, so earlier rows win over later ones.
            if (canRowHoldPin(coord, currentRow, anchor)) {
                // make sure the row is at it's very left or very bottom
                // depending on if horizontal or vertical routing
                currentRow.updateYCoord(Math.min(currentRow.getRowsYCoord(), coord.getYPos()));
                row = currentRow;
                break;
            }
        }
        if (row == null) {
            row = new Row(coord.getYPos());
            rowList.add(row);
        }

        // Every anchor ends up in exactly one row, in the slot on its own side.
        if (coord.getSideofChannel() == SideofChannel.LEFT) {
            row.assignLeftConnection(anchor);
        } else {
            row.assignRightConnection(anchor);

        }
    }

}
