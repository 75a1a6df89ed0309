package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.RouteEventLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a list of nets and assigns them to tracks and merges them if possible
 * and makes line connections using tracks. The number of tracks used is based
 * on the required channel density.
 * 
 */
public class DetailedRouter {

    /**
     * The channel we are routing
     */
    private DetailedChannel channel;

    /**
     * The mannager that assigns nets to tracks
     */
    private TrackAssignmentManager trackManager;

    /**
     * @param pChannel
     */
    public DetailedRouter(DetailedChannel pChannel) {
        channel = pChannel;
        _result = new RouteEventLog();
    }

    private RouteEventLog _result;

    public RouteEventLog getRouteEventLog()
    {
        return _result;
    }
    
    /**
     * Add a new track for current connection if max num of tracks is hit and if
     * there is space to bring in the connection outside of another connection
     * 
     * @param pRow
     */
    private void addNewTrackIfNecessaryToAvoidLinesCrossing(Row pRow) {
        // don't add new track if the nets are the same
        if (pRow.doBothPinsBelongToSameNet()) {
            return;
            
        }
        // Room is checked for one more track than the current count before any connection is moved
        // outward.
        if (channel.canChannelTakeMoreTracks(trackManager.getNumberOfTracks() + 1)) {
        // for each row skipped check if we can bring in any other connection
        // outside
        IConnection connectionWhichNeedsToCrossLine = trackManager.getConnectionWhichNeedsToCrossLine(pRow);
        // A connection whose net should reach its destination side anyway gets no extra track.
        if (connectionWhichNeedsToCrossLine != null
                && !connectionWhichNeedsToCrossLine.getNet().shouldGetAsCloseToDestSideRegardLessOfExistingLines(pRow.getRowsYCoord(),connectionWhichNeedsToCrossLine.getInitialSideofChannel())) {

            // add new track
            trackManager.addNewTrackForConnection(connectionWhichNeedsToCrossLine);
        }
        }
    }

    /**
     * Work out the wiring for the channel, routing one row at a time.
     */
    public void routeConnection() {

        // initialise track mannager
        trackManager = new TrackAssignmentManager(channel.calculateChannelDensity(), channel.getChannelWidth(), channel.getChannelXPos(),channel.getDetailChannelPadding(), channel.getPosition());
        
        // Route each row at a time. Stop when there are no more rows to route
        boolean isFirstIter = true;
        // The track manager was sized from the channel density, so all anchors must be added
        // before routing starts. Rows are visited in the order getRows sorts them.
        for (Row row : channel.getRows()) {
            
            if(isFirstIter)
            {
                isFirstIter = false;
                // The first row only sets the start position, since there is nothing to extend
                // yet.
                trackManager.initializeRowPosition(row.getRowsYCoord());
            }
            else
            {
                // only extends connections that are required to go on the row
                trackManager.extendConnectionToNextRow(row);
            }
            
            // for each row that has been empty check if connection could be
            // moved up without screwing wiring
            addNewTrackIfNecessaryToAvoidLinesCrossing(row);
            
            // bring in any anchor connections from previous rows that haven't
            // had a chance to get on a track because the reserved track wasn't available
            List<IConnection> connectionsStillToBringIn = completeWiringForCurrentRow(row);
            // add anchors to next track that doesn't have a anchor right next to it

            if (connectionsStillToBringIn != null) {
                for (IConnection connection : connectionsStillToBringIn) {
                    // Each connection that could not be brought in on an existing track gets a new
                    // one.
                    trackManager.bringInConnectionToRowByAddingNewTrack(connection);
                }
            }
            // At most one remaining split net is merged per row.
            Jog splitNet = trackManager.getAnyRemainingSplitNet();
            if (splitNet != null) {
                trackManager.mergeAnyBlockedSplitNet(splitNet);
            }

        }
        
        // Congestion is judged once, using the final track count after all rows.
        if(_result != null && channel.isChannelCongested(trackManager.getNumberOfTracks())){
            _result.logEvent(RouteEventLog.RouteEvent.VERTICAL_DETAILED_ROUTING_CONGESTED);
        }
        
    }

    /**
     * Merges SplitNets currently held by the Channel
     */
    private void mergeSplitNets() 
    {
        // Every split net held by the manager goes through conflict removal first. Then every jog
        // in that list is collapsed.
        ArrayList<Jog> splitNets = trackManager.getSplitNets();
        SplitNetGraph netGraph = new SplitNetGraph(splitNets);
        netGraph.createConflictGraph();
        netGraph.removeConflicts();    

        // now lazily collapse any remaining split nets
        for (Jog jog : splitNets) {
            jog.colapseJog();
        }
    }

    /**
     * Complete any nets which start or finish on the current row. After which
     * bring any other unattached anchors onto tracks.
     * 
     * @param pRow
     * @return the connections which still have to be brought in, or
     *         <code>null</code> if the row was completed directly
     */
    public List<IConnection> completeWiringForCurrentRow(Row pRow) {

        // complete line drawing for current row
        if (pRow.netHasConnectionForThisRowOnly()) {
            // A net that starts and ends on this row is joined straight across and needs no track.
            // Returning null tells the caller nothing is left to bring in.
            IConnection left = pRow.getConnectionofLeftPin();
            IConnection right = pRow.getConnectionofRightPin();
            left.connectTo(right);
            return null;
        }

        // bring in the unfinished connections from the previous rows...
        List<IConnection> connectionsStillToBringIn = trackManager.bringInConnectionsFromCurrentRow(pRow);
        
        // Split nets are merged before rising and falling nets are moved.
        mergeSplitNets();
        // rising nets is nets moving from lower to higher y yPos
        trackManager.raiseRisingAndLowerFallingNets();
        
        return connectionsStillToBringIn;
    }

}
