/*
 * Moves one connection on the current row sideways across the track list, toward the high-index
 * end if its net's next pin is on the right (rising) or the low-index end if on the left
 * (falling). Candidates are connections whose net starts on this row, is not split there, and
 * still has pins further down. Among them, the one farthest from its target end is chosen, and its
 * move is stopped at the first occupied track. The wiring checker may shorten the segment before
 * the horizontal wire is placed. The track list is shared with the caller and changed in place.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.List;

public class RisingFailingNetMover {
	private List<Track> tracks;
	private int numberOfTracks;
	private int currentRowYCoord;	
	private TrackAssignmentManager trackManager;
	private WiringPlacementChecker wiringPlacementChecker;
	

	
	public RisingFailingNetMover(int numberOfTracks, List<Track> tracks, int currentRowYCoord, TrackAssignmentManager trackManager,
			WiringPlacementChecker wiringPlacementChecker) {
		this.numberOfTracks =  numberOfTracks;
		this.tracks = tracks;
		this.currentRowYCoord = currentRowYCoord;
		this.trackManager = trackManager;
		this.wiringPlacementChecker = wiringPlacementChecker;
	}
	

	/**
	 * True when the net's highest pin lies below the current row, so some of its pins are still to
	 * come.
	 */
	private boolean allNetsPinsNotYetBroughtInToChannel(Net pNet) {
		// check if there are more pins of the net further down than the current row
		if(pNet.getHighestPinPosition() > currentRowYCoord) {
			return true;
		}	
		return false;
	}

	
	private boolean netsFirstConnectionIsOnThisRow(Net pNet) {
		// the lowest pin of the net lies on the current row
		if(pNet.getLowestPinPosition() == currentRowYCoord) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Walks from the track next to pStartIndex toward pEndIndex inclusive, skipping indices past
	 * the list end and stopping at the first occupied track. It returns the last empty index
	 * reached, or -1 if the first track checked is occupied. Example: start 2, end 5, tracks 3 and
	 * 4 empty, track 5 occupied gives 4.
	 */
	private int getEndIndexAvoidingCrossingLines(int pStartIndex, int pEndIndex) {
		
		int goodIndex=-1;
		if(pEndIndex > pStartIndex) {
			for(int index=pStartIndex+1; index <= pEndIndex; index++) {
				if(index < tracks.size()) {
					Track track = tracks.get(index);
					if(track.isEmpty() == false) {
						return goodIndex;
					}
					goodIndex = index;
				}
			}
			return goodIndex;
		} else {
			for(int index=pStartIndex-1; index >= pEndIndex; index--) {
				if(index < tracks.size()) {
					Track track = tracks.get(index);
					if(track.isEmpty() == false) {
						break;
					}
					goodIndex = index;
				}
			}
			return goodIndex;
		}
	}
		
	
	/**
	 * A candidate replaces the current best only with a strictly larger distance, so on ties the
	 * lower index wins. A winning candidate that cannot move returns the null segment at once,
	 * ending the search.
	 */
	private TrackSegment getProposedSegment(int startSearchFrom, int endSearchFrom) {
		int distanceFromTarget = 0;
		int startIndexOfConnectionToMove = 0;
		int endIndexOfConnectionToMove = 0;
		Net netToMove = null;
		for(int index=startSearchFrom; index <= endSearchFrom; index++) {
			Track track = tracks.get(index);
			if(track.isEmpty() == false) {
				Net net = track.getConnection().getNet();
				if(netsFirstConnectionIsOnThisRow(net) && (trackManager.isNetSplitForOnCurrentRow(net) == false)) {
					if(allNetsPinsNotYetBroughtInToChannel(net) == true) {
						Net.TYPE type = net.getNetType(currentRowYCoord);
						int distOfCurrentConnectionFromTarget = 0;						
						boolean bRising = false;
						if(type !=  Net.TYPE.STEADY) {
							if(type == Net.TYPE.RISING) {
								// Rising distance is measured to the last track and falling
								// distance to the first: with 10 tracks, index 3 gives 7 if rising
								// and 4 if falling.
								distOfCurrentConnectionFromTarget = numberOfTracks - index;
								bRising = true;
							} else {
								distOfCurrentConnectionFromTarget = index + 1;
								bRising = false;
							}
							if(distOfCurrentConnectionFromTarget > distanceFromTarget) {
								distanceFromTarget = distOfCurrentConnectionFromTarget;
								startIndexOfConnectionToMove = index;
								netToMove = track.getConnection().getNet();
								if(bRising) {
									endIndexOfConnectionToMove = endSearchFrom;
									endIndexOfConnectionToMove = getEndIndexAvoidingCrossingLines(startIndexOfConnectionToMove, endIndexOfConnectionToMove);
									if(endIndexOfConnectionToMove == -1) {
										// it is not possible to avoid crossing lines by moveing this connection
										return TrackSegment.getNullTrack();
									}								
								} else {
									endIndexOfConnectionToMove = startSearchFrom;
									endIndexOfConnectionToMove = getEndIndexAvoidingCrossingLines(startIndexOfConnectionToMove, endIndexOfConnectionToMove);									
									if(endIndexOfConnectionToMove == -1 && startIndexOfConnectionToMove == startSearchFrom) {
										// the connection already sits on the start track, so there is nothing to move
										endIndexOfConnectionToMove = startIndexOfConnectionToMove;
									} else if(endIndexOfConnectionToMove == -1) {
										// it is not possible to avoid crossing lines by moving this connection
										return TrackSegment.getNullTrack();
									}
								}
							}						
						}
					}
				}
			}
		}
		// This also covers finding no candidate at all, since both indices then stay 0.
		if(startIndexOfConnectionToMove == endIndexOfConnectionToMove) {
			// there is nothing to do
			return TrackSegment.getNullTrack();
		} else {
			return new TrackSegment(startIndexOfConnectionToMove, endIndexOfConnectionToMove, netToMove);
		}		
	}
	
	
	/**
	 * The search range comes from the track manager and excludes existing wiring. The wire is
	 * placed before the connection moves, and both use the checker's adjusted segment.
	 */
	public void raiseRisingAndLowerFallingNets() {
		TrackSegment proposedSegment = null;
		int startSearchFrom = trackManager.getStartIndexExcludingExistingWiring();
		int endSearchFrom = trackManager.getEndIndexExcludingExistingWiring();
		proposedSegment = getProposedSegment(startSearchFrom, endSearchFrom);
		if(proposedSegment.isNull() == false) {
			// shorten the wiring if it crosses other wiring in the channel
			proposedSegment = wiringPlacementChecker.adjustEndPointToAvoidExistingWiring(proposedSegment);
			if(proposedSegment.isNull() == false) {
				// draw the crossline
				wiringPlacementChecker.placeHorizontalWiring(proposedSegment);
				// move the connection
				Track from = tracks.get(proposedSegment.getStart());
				// If the end track already holds a connection, the move merges the two through the
				// track's assignment logic.
				Track to = tracks.get(proposedSegment.getEnd());
				from.moveConnectionToTrack(to);
			}
		}		
			
	}

}
