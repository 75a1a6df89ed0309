package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * One end of a connection routed through the detailed channel, such as an anchor, that can be
 * extended across rows and tracks and joined to another connection. Each implementation reports
 * its net, so rows and jogs can tell whether two connections may share space.
 */
public interface IConnection {
    
    /**
     * connect to next track with same connection directly
     * @param pTrack
     */
    void extendConnectionToTrack(Track pTrack);

    /**
     * Add connection to pRowNumber. pRowNumber must be larger than current Y
     * position
     * 
     * @param pRowNumber
     */
    void extendConnectionToNextRow(int pRowNumber);

    /**
     * connect two connections at their current rows
     * 
     * @param pConnection
     */
    void extendConnectionToSameRowAsConnection(IConnection pConnection);

    /**
     * Decide where the start of the connection begins. Depending on if the
     * anchor is he source or target different manhattan box contraints are used
     */
    void moveBackToPreviousRow();

    /**
     * if connection is on same row this can lead to asend of recursion
     */
    void moveForward();

    /**
     * connect this connection to the passed in connection
     * 
     * @param pConnection
     * @return
     */
    IConnection connectTo(IConnection pConnection);

    /**
     * Determines if connection passed in belongs to same net
     * 
     * @param pConnection
     * @return <code>true</code> gf the connections belong to the same net
     *         otherwise <code>false<code/>
     */
    boolean belongToSameNet(IConnection pConnection);

    /**
     * get current connections net
     * 
     * @return
     */
    Net getNet();

    /**
     * Determines the side of he channel the connections is currently at
     * 
     * @return
     */
    DetailedChannel.SideofChannel getInitialSideofChannel();

    /**
     * Determine if an anchor (and net its associated) has a vertical wire
     * attached or where it is at risk of connecting
     */
    boolean doesConnectionContainVerticalWiring();

}
