/*
 * Proposes tracks for a row's left and right pin connections and classifies the pair, all from the
 * constructor. The left scan takes the first track from the left that is empty or already carries
 * the left pin's net, and notes whether it passed the right pin's net on the way; the right scan
 * does the same from the right. The status and shouldBringLeftConnection then tell
 * TrackAssignmentManager whether both pins fit, fit on one shared track, or only one of them can
 * come in.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.List;

public class TrackAssignmentOverLapChecker {
		
		private List<Track> _tracksList;
		
		private IConnection _leftConnection;
		private IConnection _rightConnection;
		
		public enum Status {
			OVERLAP_WITH_FOR_SAME_NET,
			CANNOT_BRING_IN_BOTH_PINS,
			NO_OVERLAP;
		}
		
		
		/**
		 * Marks a scan that found no empty or same-net track.
		 */
		private static int UNDEFINED =-1;
		private  int _proposedLeftConnection = UNDEFINED;
		private  int _proposedRightConnection = UNDEFINED;
		
		/**
		 * Set when a scan passes a track of the other pin's net, meaning the two horizontal wires
		 * would cross.
		 */
		private boolean _doesLeftConnOverLapWithExistingRightConnNet = false;
		private boolean _doesRightConnOverLapWithExistingLeftConnNet = false;
		
		private Status _status = Status.NO_OVERLAP;

		public  TrackAssignmentOverLapChecker(IConnection pLeftConnection, IConnection pRightConnection, List<Track> tracks) {
			_tracksList = tracks;
			_leftConnection = pLeftConnection;
			_rightConnection = pRightConnection;
			calculateProposedMinimalTrackPositions();
		}

		/**
		 * A missing proposal gives CANNOT_BRING_IN_BOTH_PINS. Wires that meet (left index >= right
		 * index), or scans that each pass the other pin's net, give OVERLAP_WITH_FOR_SAME_NET for
		 * a shared net and CANNOT_BRING_IN_BOTH_PINS otherwise.
		 */
		private void calculateProposedMinimalTrackPositions() {
		
			calculateProposedConnectionFromLeft();
			calculateProposedConnectionFromRight();
			
			if (cannotBringInBothConnections()) {
				_status = Status.CANNOT_BRING_IN_BOTH_PINS;
			} else if (doesProposedHorizontalWiringOverlap()) {
				if (_leftConnection.belongToSameNet(_rightConnection)) {
					_status = Status.OVERLAP_WITH_FOR_SAME_NET;
				} else {
					_status = Status.CANNOT_BRING_IN_BOTH_PINS;
				} 
			}  else if (_doesRightConnOverLapWithExistingLeftConnNet && _doesLeftConnOverLapWithExistingRightConnNet) {
				if (_leftConnection.belongToSameNet(_rightConnection)) {
					_status = Status.OVERLAP_WITH_FOR_SAME_NET;
				} else {
					_status = Status.CANNOT_BRING_IN_BOTH_PINS;
				}
			}
		}

		private boolean cannotBringInBothConnections() {
			if (_proposedLeftConnection != UNDEFINED && _proposedRightConnection != UNDEFINED) {
				return false;
			}
			return true;
		}
		
		public boolean cannotBringInAnyConnections() {
			if (_proposedLeftConnection == UNDEFINED && _proposedRightConnection == UNDEFINED) {
				return true;
			}
			
			return false;
		}

		
		private boolean doesProposedHorizontalWiringOverlap() {
			if (_proposedLeftConnection >= _proposedRightConnection) {
				return true;
			}
			return false;
		}

		
		private void calculateProposedConnectionFromLeft() {
			for(int iTrackIndex = 0; iTrackIndex < _tracksList.size() ; iTrackIndex++) {
				Track track =  _tracksList.get(iTrackIndex);
				if (track.isEmpty() ){
					_proposedLeftConnection = iTrackIndex;
					break;
				} else if (track.getConnection().belongToSameNet(_leftConnection)) {
					_proposedLeftConnection = iTrackIndex;
					break;
				} else if ( track.getConnection().belongToSameNet(_rightConnection)) {
					if (!_doesRightConnOverLapWithExistingLeftConnNet) {
						_doesRightConnOverLapWithExistingLeftConnNet = true;
					}
				}
					
			}
			
		}
		
		private void calculateProposedConnectionFromRight() {
			for(int iTrackIndex = _tracksList.size() -1; iTrackIndex >=  0 ; iTrackIndex--) {
				Track track =  _tracksList.get(iTrackIndex);
				if (track.isEmpty()){
					_proposedRightConnection = iTrackIndex;
					break;
				} else if (track.getConnection().belongToSameNet(_rightConnection)) {
					_proposedRightConnection = iTrackIndex;
					break;
				}  else if ( track.getConnection().belongToSameNet(_leftConnection)) {
					if (!_doesLeftConnOverLapWithExistingRightConnNet) {
						_doesLeftConnOverLapWithExistingRightConnNet = true;
					}
				}
					
			}
			
		}
		
	/**
	 * With one proposal missing, picks whichever exists. Otherwise it compares the left wire's run
	 * of left tracks with the right wire's run of size - 1 - right tracks, and a tie goes left.
	 * Example: 6 tracks, left 4, right 1 gives 4 < 5, so left.
	 */
	public boolean shouldBringLeftConnection() {
		if (cannotBringInBothConnections()) {
			if(_proposedLeftConnection != UNDEFINED) {
				return true;
			}
			return false;
		}
			
		if (_proposedLeftConnection < _tracksList.size()- _proposedRightConnection) {
			return true;
		}
		return false;
	}
	public final int get_proposedLeftConnection() {
		return _proposedLeftConnection;
	}

	public final int get_proposedRightConnection() {
		return _proposedRightConnection;
	}

	protected final Status get_status() {
		return _status;
	}
		
}
