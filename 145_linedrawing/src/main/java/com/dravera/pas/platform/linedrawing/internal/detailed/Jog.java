package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;

/**
 * A Jog is/represents a Splitnet. A Jog occurs when vertical line needs to
 * route around another line.
 */
public class Jog implements Comparable<Jog> {
    
    private Track firstTrack;
    
    private Track lastTrack;
    
    private TrackAssignmentManager _trackManager;
    
    private  WiringPlacementChecker _checker;
    
    /**
     * jogs that overlap this jog
     */
    private ArrayList<Jog> edges;

    /**
     * The row position that this jog represents.
     */
    private int currentRowYCoord;

    /**
     * 
     * @param pFirstTrack
     * @param pLastTrack
     * @param pCurrentRowY
     * @param pTrackManager
     * @param pChecker
     */
    public Jog(Track pFirstTrack, Track pLastTrack, int pCurrentRowY, TrackAssignmentManager pTrackManager,WiringPlacementChecker pChecker) {
        // init member variables
        edges = new ArrayList<Jog>();
        // A jog joins two tracks of one net. Both tracks must hold connections, and those
        // connections must share the same Net instance.
        assert pFirstTrack.getConnection() != null;
        assert pLastTrack.getConnection() != null;
        assert pLastTrack.getConnection().getNet() == pFirstTrack.getConnection().getNet();
        firstTrack = pFirstTrack;
        lastTrack = pLastTrack;
        currentRowYCoord = pCurrentRowY;
        _trackManager = pTrackManager;
        _checker = pChecker;
    }

    /**
     * Add an edge to the current jog
     * 
     * @param edge
     */
    public void addEdge(Jog edge) {
        edges.add(edge);
    }

    /**
     * Remove unused jog attached to edge to keep bookeeping of max over lap value
     * 
     * @param pEdge
     */
    private void removeEdge(Jog pEdge) {
        edges.remove(pEdge);
    }

    /**
     * Determine number of edges (overlaps) associated with a jog
     * 
     * @return
     */
    public int getNumberOfOverLaps() {
        return edges.size();
    }

    public Track getFirstTrack() {
        return firstTrack;
    }

    public Track getLastTrack() {
        return lastTrack;
    }

    /**
     * Remove this jog from the edges of all jogs overlapping it
     */
    public void informJogEdgesOfVertixRemoval() {
        // Only the neighbours' lists are updated; this jog keeps its own edge list.
        for (Jog edge : edges) {
            edge.removeEdge(this);
        }
    }

    /**
     * 
     * @param pJog
     * @return
     */
    public int compareTo(Jog pJog) {
        // Orders jogs by overlap count, fewest first.
        return getNumberOfOverLaps() - pJog.getNumberOfOverLaps();
    }

    /**
     * Determine if a net has yet more connections to compete in future rows
     * 
     * @return
     */
    public boolean hasNetMoreConnectionsToBeComplete() {
        // since can be false if a net is still to lazily extend a connection to
        // an anchor

        Net net = firstTrack.getConnection().getNet();
        // A pin above the current row means the net continues past it.
        if (net.getHighestPinPosition() > currentRowYCoord) {
            return true;
        }
        return false;
    }

    public Net getNet() {
        return (firstTrack.getConnection().getNet());
    }

    /**
     * 
     * @return
     */
    public boolean isNetRising() {
        Net net = firstTrack.getConnection().getNet();
        // A net that ends at or below this row reports false. So does any net type other than
        // RISING.
        if (net.getHighestPinPosition() > currentRowYCoord) {

            if (net.getNetType(currentRowYCoord) == Net.TYPE.RISING) {
                return true;
            } else if (net.getNetType(currentRowYCoord) == Net.TYPE.FALLING) {
                return false;
            }
        }
        return false;
    }

    /**
     * Determines if a split wire with connections which are moving on a
     * particular Y axis also have another connection which is risk of joining
     * the split net. If <code>true<code> is returned then one of the connections is 
     * moing next to another connection. 
     * @return
     */
    private boolean doesJogContainVerticalWiring() {
        
        if(_trackManager.wasConnectionInTrackExtendedFromCurrentRow(getLastTrack())){
            return true;
        }
        if(_trackManager.wasConnectionInTrackExtendedFromCurrentRow(getFirstTrack())){
            return true;
        }    
        
        return false;
    }

    /**
     * Merge a split net
     */
    public void colapseJog() {
        // get the net being merged
        Net net = getFirstTrack().getConnection().getNet();

        // place the horizontal wiring - this is a bit of a hack as the code
        // should just place the horizontal wires as it conencts
        _checker.placeHorizontalWiring(new TrackSegment(_trackManager.getTrackIndex(getLastTrack()), _trackManager.getTrackIndex(getFirstTrack()), net));

        // Horizontal wiring between the two track indices is placed before either connection
        // moves. The net's direction decides the merge only when the net continues past this row
        // and neither track was extended from the current row. Otherwise vertical wiring decides.
        if (hasNetMoreConnectionsToBeComplete() && !doesJogContainVerticalWiring()) {
            // As long as there is still a possibility for 2nd connection
            // to be moved we merge line into the 2nd connection to move it
            // The reason for this is we want to let the 2nd connect move
            // naturally with it's net.

            // If connection is the left pin
            if (isNetRising()) {

                // Merge split net into first as it's more likely than not
                // that
                // connection ie. connected
                getFirstTrack().moveConnectionToTrack(getLastTrack());

            } else {
                // the other side is the more likely connection so connect to
                // lower connection
                getLastTrack().moveConnectionToTrack(getFirstTrack());
            }
        } else  {
            collapseJogInDirectionOfVerticalWiring();
        }
    }

    /**
     * Collapse the jog towards the track whose connection contains vertical
     * wiring
     */
    private void collapseJogInDirectionOfVerticalWiring() {
        // The track whose connection has vertical wiring stays, and the other track's connection
        // is moved onto it.
        if(getFirstTrack().getConnection().doesConnectionContainVerticalWiring()){
            getLastTrack().moveConnectionToTrack(getFirstTrack());
        }else{
            getFirstTrack().moveConnectionToTrack(getLastTrack());
        }
    }
}
