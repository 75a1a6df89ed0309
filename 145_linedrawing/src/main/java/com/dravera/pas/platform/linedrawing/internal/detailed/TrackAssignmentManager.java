/*
 * Assigns a channel's vertical tracks to the net connections that come in from each row's pins,
 * and keeps the tracks evenly spaced across the channel. For each row,
 * bringInConnectionsFromCurrentRow resets the per-row state and builds a new
 * WiringPlacementChecker and RisingFailingNetMover over the shared track list. It then places the
 * left and right pin connections and returns any it could not place. The other per-row methods
 * (split-net jogs, merges, rising and falling moves, adding tracks) use that checker, so they need
 * that call to run first for the row. extendConnectionToNextRow then advances the current row Y
 * and carries every occupied track into the next row.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel.PositionOfChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel.SideofChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class TrackAssignmentManager {
	/**
	 * Returned by the proposal scans when every track holds some other net.
	 */
	private static final int NO_FREE_TRACKS = -1;

	/**
	 * Kept equal to tracks.size(): the constructor adds this many tracks and each insertion
	 * increments it; the spacing is derived from it.
	 */
	private int numberOfTracks = 0;
	
	private int channelXPos;
	
	private Vector<Track> tracks =new Vector<Track> ();

	/**
	 * Index of the track that took this row's left pin connection, or -1 when none did; reset for
	 * every row.
	 */
	private int leftIndexOfEdgeConnection = -1;

	/**
	 * Same for the right pin; the two indexes bound the split-net searches.
	 */
	private int rightIndexOfEdgeConnection = -1;

	private WiringPlacementChecker wiringPlacementChecker;

	private int currentRowYCoord = 0;

	private RisingFailingNetMover risingFallingNetMover;

	/**
	 * Nets that getSplitNets found on more than one track in the current row; replaced for each
	 * row.
	 */
	private ArrayList<Net> splitNets = new ArrayList<Net>();

	private int channelWidth = 0;

	private int channelPadding = 0;

	private PositionOfChannel channelPosition;

	public TrackAssignmentManager(int pNumberofTracks, int pChannelWidth, int pChannelXPos, int padding, PositionOfChannel position) {
		
		numberOfTracks = pNumberofTracks;
		channelPadding = padding;
		channelPosition = position;
		channelXPos = pChannelXPos;
		channelWidth  = pChannelWidth;
		
		int trackWidth= calculateTrackWidth();
		
		for (int index =1; index <= pNumberofTracks; index++ ){
			
			tracks.add(new Track(calculateTrackX(index, trackWidth)));
			
		}
	
	}
	
	/**
	 * Recomputes every x after an insertion, because the track width shrinks as tracks are added
	 * and so every position shifts.
	 */
	private void reIndexTracks() {
		
		int trackWidth= calculateTrackWidth();
		
		for (int index =0; index < numberOfTracks; index++ ){
			
			tracks.get(index).setXCoord(calculateTrackX(index+1, trackWidth));
			
		}
	
		
	}
	

	/**
	 * Splits the usable width into numberOfTracks + 1 equal gaps so that tracks sit clear of both
	 * edges; a MID channel loses padding on both sides, other channels on one side. Example: width
	 * 100, padding 10, MID, 4 tracks gives (100 - 20) / 5 = 16.
	 */
	private int calculateTrackWidth() {
		int width = channelWidth;
		
		if (channelPosition == PositionOfChannel.MID) {
			width -= 2*channelPadding;
		} else  {
			width -= channelPadding;
		}
		return  width/ (numberOfTracks +1);
	}


	/**
	 * Tracks are numbered from 1, so the first one sits one gap in from the edge; channels other
	 * than FIRST also start after their padding. Example: x 200, padding 10, width 16, track 1 in
	 * a MID channel gives 16 + 200 + 10 = 226.
	 */
	private int calculateTrackX(int pTrackNumber, int pTrackWidth) {
		int trackX = 0;	
		if (channelPosition== PositionOfChannel.FIRST  ) {
			trackX = (pTrackNumber * pTrackWidth);
			trackX += channelXPos;
		} else {
			trackX = (pTrackNumber * pTrackWidth);
			trackX += channelXPos;
			trackX += channelPadding;
		}
		return trackX;
	}

	/**
	 * True when the pin's net still has a pin at or past this row and the edge track at pIndex
	 * holds a different net, so the new wire would cross it; the size check runs before tracks.get
	 * is called.
	 */
	private boolean willNewConnectionNeedToCrossExistingNet(IConnection pConnection, Row pCurrentRow, int pIndex) {
		if (pConnection != null && tracks.size() > 0 && pConnection.getNet().getLowestPinPosition() >= pCurrentRow.getRowsYCoord() &&
	    		!tracks.get(pIndex).isEmpty() && !tracks.get(pIndex).doesTrackContainNet(pConnection.getNet())){
	    			return true;
	    }
		return false;
	}
	
	/**
	 * Checks the right pin only when the left pin does not qualify, so at most one connection is
	 * returned; it returns null when the blocking net reports that it is not worth avoiding.
	 */
	public IConnection getConnectionWhichNeedsToCrossLine(Row pCurrentRow) {
		IConnection newConnection = null;
	    if (willNewConnectionNeedToCrossExistingNet(pCurrentRow.getConnectionofLeftPin(), pCurrentRow, 0)) {
	    	newConnection = pCurrentRow.getConnectionofLeftPin();
			if (newConnection !=null && !tracks.get(0).getConnection().getNet().isItWorthAvoidingCrossingThisNetwork(pCurrentRow.getRowsYCoord(), newConnection)){
	    		return null;
	    	}
	    } else if (willNewConnectionNeedToCrossExistingNet(pCurrentRow.getConnectionofRightPin(), pCurrentRow, tracks.size()-1)) {
	    	newConnection = pCurrentRow.getConnectionofRightPin();
	    	if (newConnection != null &&  !tracks.get(tracks.size()-1).getConnection().getNet().isItWorthAvoidingCrossingThisNetwork(pCurrentRow.getRowsYCoord(), newConnection)) {
	    		return null;
	    	}
	    } 
	    
	    
	    return newConnection;

	}

	/**
	 * Does nothing when the jog's horizontal wire would not overlap wiring already placed;
	 * otherwise it backtracks one side's connection onto the other track.
	 */
	public void  mergeAnyBlockedSplitNet(final Jog  splitNet) {
		
		if (splitNet == null) {
			return;
		}
		
		int iStartIndx = tracks.indexOf(splitNet.getFirstTrack());
		int  iEndIndx = tracks.indexOf(splitNet.getLastTrack());

		if (!wiringPlacementChecker.willNewHorizontalWireOverlapWithExistingWiring(iStartIndx,iEndIndx)) {
			return;
		} 
		
		Track to;
		Track from;
				
		// prefer to extend from track connected to current row.
		if (wasConnectionInTrackExtendedFromCurrentRow(splitNet.getLastTrack())) {
			to=splitNet.getLastTrack();
			from=splitNet.getFirstTrack();

		} else {
			from=splitNet.getLastTrack();
			to= splitNet.getFirstTrack();
		}
		
		to.moveConnectionToTrackWithByBackTracking(from);
	
	}

	/**
	 * Inserts an empty track at the outer edge on the pin's side and respaces all tracks; no
	 * connection is assigned, and reIndexTracks replaces the x of 0.
	 */
	public void addNewTrackForConnection(IConnection pConnectionToBringIn) {
		
		int newIndex;

		if (pConnectionToBringIn.getInitialSideofChannel() == SideofChannel.LEFT) {
			newIndex=  0;
			
		} else {
			newIndex=  tracks.size();
		}
		
		Track newTrack = new Track(0);

		tracks.add(newIndex, newTrack);

		numberOfTracks++;

		reIndexTracks();

	
	}
	
	/**
	 * Inserts the track on the pin's side, at the index that the placement checker finds closest
	 * to the centre, so bringInConnectionsFromCurrentRow must already have run for this row.
	 */
	public void bringInConnectionToRowByAddingNewTrack(IConnection pConnectionToBringIn) {
		
		int newIndex;
		
		if (pConnectionToBringIn.getInitialSideofChannel() == SideofChannel.LEFT) {
			newIndex=  wiringPlacementChecker.findIndexOfTrackFromLeftClosestToCenter();
			
		} else {
			newIndex=  wiringPlacementChecker.findIndexOfTrackFromRightClosestToCenter();
		}
		
		Track newTrack = new Track(0);
		tracks.add(newIndex, newTrack);
		numberOfTracks++;
		reIndexTracks();
		// If the net began in an earlier row, its connections on other tracks are pulled back a
		// row and moved onto the new track, then moved forward again, so the net continues on that
		// track.
		if (pConnectionToBringIn.getNet().getLowestPinPosition() < currentRowYCoord) {
			for (Track  track : tracks) {
				if (track != newTrack) {
					if (track.doesTrackContainNet(pConnectionToBringIn.getNet())) {
						track.getConnection().moveBackToPreviousRow();
						track.moveConnectionToTrack(newTrack);
					}
				}
			}
			newTrack.getConnection().moveForward();
		}
		newTrack.assignConnectionToTrack(pConnectionToBringIn);
	
	}

	public boolean areThereAnyFreeTracks() {
		for(int iTrackIndex = 0; iTrackIndex < numberOfTracks ; iTrackIndex++) {
		Track track =  tracks.get(iTrackIndex);
			if (track.isEmpty()){
				return true;
			}
		}
		return false;
	}

	public boolean isNetSplitForOnCurrentRow(Net pNet) {
		return splitNets.contains(pNet);
	}

	/**
	 * Narrowed to this row's edge tracks, because the pins' horizontal wiring already covers the
	 * tracks beyond them.
	 */
	public int getStartIndexExcludingExistingWiring() {
		 int startSearchFrom = 0;
		if (leftIndexOfEdgeConnection != -1) {
			startSearchFrom = leftIndexOfEdgeConnection;
		}
		return startSearchFrom;
	}
	
	public int getEndIndexExcludingExistingWiring() {
		int endSearchFrom = tracks.size()-1;
		if (rightIndexOfEdgeConnection != -1) {
			endSearchFrom = rightIndexOfEdgeConnection;
		}
		return endSearchFrom;
	}

	public boolean canNetMoveToTrack(int pTrackIndex , Net pNet) {
			return tracks.get(pTrackIndex).isEmpty();
	}
	public int getTrackIndex(Track pTrack) {
		return tracks.indexOf(pTrack);

	}
	
	/**
	 * Returns the first track in the inclusive range that holds pNet, or null.
	 */
	private Track findNextSplitNet(Net pNet, int pStartIndx, int pEndIndx) {
		for (int i = pStartIndx; i <= pEndIndx; i++){
			Track track = tracks.get(i);
			if (track.doesTrackContainNet(pNet)) {
				return track;
			}
		}
		return null;
	}
	

	/**
	 * Compares by identity with the tracks at this row's edge indexes and skips an index of -1.
	 */
	public boolean wasConnectionInTrackExtendedFromCurrentRow(Track pTrack) {
		
		if ((leftIndexOfEdgeConnection !=-1 && pTrack == tracks.get(leftIndexOfEdgeConnection))||
				(rightIndexOfEdgeConnection !=-1 && pTrack == tracks.get(rightIndexOfEdgeConnection))) {
			return true;
		}
		return false;
		
	}
	
	public void raiseRisingAndLowerFallingNets() {
		risingFallingNetMover.raiseRisingAndLowerFallingNets();
		
	}

	/**
	 * Remembers the leftmost track for each net and returns a jog for the first later track that
	 * repeats a net. Example: nets A, B, A on tracks 0 to 2 give a jog from track 0 to track 2;
	 * returns null when no net repeats.
	 */
	public Jog getAnyRemainingSplitNet() {
		HashMap<Net, Track> map = new HashMap<Net, Track>();
		for (Track track : tracks) {
			if (!track.isEmpty()) {
				if (map.containsKey(track.getConnection().getNet())) {
					Track first = map.get(track.getConnection().getNet());
					return new Jog(first, track, currentRowYCoord, this, wiringPlacementChecker);
					
				}
				map.put(track.getConnection().getNet(), track);
			}
		}
		return null;
	}

	/**
	 * Pairs each occupied track with the next track of the same net inside the edge bounds.
	 * Example: A on tracks 0, 2 and 4 gives jogs 0-2 and 2-4, and A is added to splitNets twice.
	 */
	public ArrayList<Jog> getSplitNets(){
		
		ArrayList<Jog> jogsList = new ArrayList<Jog>();
		
		int startSearchFrom = 0;
		int endSearchFrom = tracks.size()-1;
		
		 if (leftIndexOfEdgeConnection !=-1) {
			 startSearchFrom = leftIndexOfEdgeConnection;
		}
		 if (rightIndexOfEdgeConnection !=-1) {
			 endSearchFrom = rightIndexOfEdgeConnection;
		}
			 
		for(int index = startSearchFrom; index <= endSearchFrom ; index++) {
			Track currentTrack =  tracks.get(index);
			if (!currentTrack.isEmpty()){
				Track endTrack=  findNextSplitNet(currentTrack.getConnection().getNet(), index+1, endSearchFrom);
				if (endTrack != null) {
					jogsList.add(new Jog(currentTrack, endTrack, currentRowYCoord,  this, wiringPlacementChecker));
					splitNets.add(currentTrack.getConnection().getNet());
				}
			}
		}
	
		
		return jogsList;

		
	}

	public void initializeRowPosition(int pPositionOfFirstRow) {
		currentRowYCoord = pPositionOfFirstRow;
	}

	public void extendConnectionToNextRow(Row pNextRow) {
		// Updated first, so jogs and moves made later use the new row's Y.
		currentRowYCoord= pNextRow.getRowsYCoord();
		for(Track track : tracks) {
			if (!track.isEmpty()) {
				pNextRow.extendConnectionToRow(track.getConnection());
			}
		}
	}

	/**
	 * Takes the leftmost track that is empty or already carries the pin's net, which keeps the
	 * wire from track 0 as short as possible.
	 */
	private int getProposedConnectionFromLeft(IConnection pLeftConnection) {
		int proposedConnection = -1;
		for(int iTrackIndex = 0; iTrackIndex < numberOfTracks ; iTrackIndex++) {
			Track track =  tracks.get(iTrackIndex);
			if (track.isEmpty() || track.getConnection().belongToSameNet(pLeftConnection)){
				proposedConnection = iTrackIndex;
				break;
			} 	
		}
		return proposedConnection;
	}
	
	/**
	 * Mirror of the left scan, inward from the last track.
	 */
	private int getProposedConnectionFromRight(IConnection pRightConnection) {
		int proposedConnection = -1;
		for(int iTrackIndex = numberOfTracks -1; iTrackIndex >=  0 ; iTrackIndex--) {
			Track track =  tracks.get(iTrackIndex);
			if (track.isEmpty() || track.getConnection().belongToSameNet(pRightConnection)){
				proposedConnection = iTrackIndex;
				break;
			} 	
		}
		return proposedConnection;
	}
	
	/**
	 * Also reserves horizontal wiring from track 0 to the chosen track for the net, so later
	 * overlap checks see it.
	 */
	private void setLeftIndexOfEdgeConnection(int pIndex, Net pNet) {
		leftIndexOfEdgeConnection = pIndex;
		wiringPlacementChecker.placeHorizontalWiring(new TrackSegment(0, pIndex, pNet));
		
		
	}
	/**
	 * Reserves wiring from the chosen track out to the last track.
	 */
	private void setRightIndexOfEdgeConnection(int pIndex, Net pNet) {
		rightIndexOfEdgeConnection = pIndex;
		wiringPlacementChecker.placeHorizontalWiring(new TrackSegment(pIndex, numberOfTracks-1, pNet));

	}

	/**
	 * Carries the pin connections that got no track; getConnectionSides returns them.
	 */
	class UnableToBringPinInToChannelException extends Exception {

		private static final long serialVersionUID = 1L;

		private List<IConnection> connectionsWhichCannotBeBroughtIn = new ArrayList<IConnection>();
	
		public UnableToBringPinInToChannelException(List<IConnection> pConnectionsWhichCannotBeBroughtIn) {
			connectionsWhichCannotBeBroughtIn = pConnectionsWhichCannotBeBroughtIn;
		}

		public List<IConnection> getConnectionSides(){
			return connectionsWhichCannotBeBroughtIn;
			
		}
		
	}
	/**
	 * When only one pin fits, that pin is placed and recorded before the throw, so the exception
	 * lists only the pins left out, and lists both when neither fits.
	 */
	private void tryToAssignBothConnection (IConnection pLeftConnection, IConnection pRightConnection) throws UnableToBringPinInToChannelException {
		
		TrackAssignmentOverLapChecker checker = new TrackAssignmentOverLapChecker(pLeftConnection,pRightConnection, tracks);
		
		Track track = null;
		
		switch (checker.get_status()) {
		
		// Both pins go on one track at the left proposal's index, with wiring reserved on both
		// sides of it.
		case OVERLAP_WITH_FOR_SAME_NET:
			assert (checker.get_proposedLeftConnection() == checker.get_proposedRightConnection());
			track = tracks.get(checker.get_proposedLeftConnection());
			track.assignConnectionToTrack(pLeftConnection);
			track.assignConnectionToTrack(pRightConnection);
			setLeftIndexOfEdgeConnection(checker.get_proposedLeftConnection() , pLeftConnection.getNet());
			setRightIndexOfEdgeConnection(checker.get_proposedLeftConnection(), pRightConnection.getNet());
			break;
		case CANNOT_BRING_IN_BOTH_PINS:
			
			List<IConnection> connections = new ArrayList<IConnection>();
			
			if (checker.cannotBringInAnyConnections() ) {
				connections.add(pRightConnection);
				connections.add(pLeftConnection);

			}
			else if (checker.shouldBringLeftConnection()) {
				
				track = tracks.get(checker.get_proposedLeftConnection());
				track.assignConnectionToTrack(pLeftConnection);
				setLeftIndexOfEdgeConnection(checker.get_proposedLeftConnection() , pLeftConnection.getNet());
				connections.add(pRightConnection);
			} else {
				setRightIndexOfEdgeConnection(checker.get_proposedRightConnection(), pRightConnection.getNet());
				track = tracks.get(checker.get_proposedRightConnection());
				track.assignConnectionToTrack(pRightConnection);
				connections.add(pLeftConnection);
			
			}
			
			throw new UnableToBringPinInToChannelException(connections) ;

		// NO_OVERLAP: each pin takes its own proposed track.
		default:
			track = tracks.get(checker.get_proposedLeftConnection());
			track.assignConnectionToTrack(pLeftConnection);
			track = tracks.get(checker.get_proposedRightConnection());
			track.assignConnectionToTrack(pRightConnection);
			setLeftIndexOfEdgeConnection(checker.get_proposedLeftConnection() , pLeftConnection.getNet());
			setRightIndexOfEdgeConnection(checker.get_proposedRightConnection(), pRightConnection.getNet());
			break;
			
		}
	
	}

	private void assignConnection(IConnection pConnection, int proposedConnectionIndex) {
		
		Track track = tracks.get(proposedConnectionIndex);
		track.assignConnectionToTrack(pConnection);
	}

	/**
	 * Starts a new row by rebuilding the edge indexes, the checker, the net mover and splitNets.
	 * Returns null when every present pin got a track, otherwise the connections that did not.
	 */
	public List<IConnection> bringInConnectionsFromCurrentRow(Row pCurrentRow) {
		
		IConnection pLeftConnection  = pCurrentRow.getConnectionofLeftPin();
		IConnection pRightConnection  = pCurrentRow.getConnectionofRightPin();	
		int proposedConnectionIndex = 0;
		leftIndexOfEdgeConnection = -1;
		rightIndexOfEdgeConnection= -1;
		wiringPlacementChecker  = new WiringPlacementChecker(this);
		risingFallingNetMover = new RisingFailingNetMover(numberOfTracks, tracks, currentRowYCoord, this, wiringPlacementChecker);
		splitNets = new ArrayList<Net>();
		
		
		if (pLeftConnection != null && pRightConnection != null){
			try {
				tryToAssignBothConnection(pLeftConnection, pRightConnection);
			} catch (UnableToBringPinInToChannelException e) {
				ExceptionLogger.handledException("EMF attempting to route before drawing is complete.", e);
				return e.getConnectionSides();
			} 
		} else if (pLeftConnection != null) {
			// A lone pin only needs an empty or same-net track on its own side.
			proposedConnectionIndex = getProposedConnectionFromLeft(pLeftConnection);
			if (proposedConnectionIndex == NO_FREE_TRACKS) {
				List<IConnection> connections = new ArrayList<IConnection>();
				connections.add(pLeftConnection);
				return connections;
			}
			setLeftIndexOfEdgeConnection(proposedConnectionIndex, pLeftConnection.getNet());
			assignConnection(pLeftConnection, proposedConnectionIndex);
		} else if (pRightConnection != null) {
			proposedConnectionIndex = getProposedConnectionFromRight(pRightConnection);
			if (proposedConnectionIndex == NO_FREE_TRACKS) {
				List<IConnection> connections = new ArrayList<IConnection>();
				connections.add(pRightConnection);
				return connections;
			}
			setRightIndexOfEdgeConnection(proposedConnectionIndex, pRightConnection.getNet());
			assignConnection(pRightConnection, proposedConnectionIndex);
		}
		
		return null;

	}
	
	public int getNumberOfTracks(){
		return numberOfTracks;
		
	}
	
}
