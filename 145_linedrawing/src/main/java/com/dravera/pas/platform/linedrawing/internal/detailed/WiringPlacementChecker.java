/*
 * Records the horizontal wires already laid across numbered tracks and trims proposed track
 * segments so they stop short of wires of another net. placeHorizontalWiring either merges a
 * segment into an overlapping wire of the same net or appends it as a new wire.
 * adjustEndPointToAvoidExistingWiring shortens a proposal before each overlapping wire of another
 * net. Only when no such wire overlaps does it walk the end to a track that the
 * TrackAssignmentManager accepts for the net. A null track from either path means no usable
 * segment remains.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;
import java.util.Iterator;

class WiringPlacementChecker {
	/**
	 * A later segment that overlaps an entry and carries no different net is merged into that
	 * entry instead of being added.
	 */
	private ArrayList<WireSegment> wiringAlreadyPlaced = new ArrayList<WireSegment>();
	private TrackAssignmentManager trackManager;
	
	public WiringPlacementChecker(TrackAssignmentManager pManager){
		trackManager = pManager;
	}
	
	public void placeHorizontalWiring(TrackSegment pSegment){
		Iterator<WireSegment> segIter = wiringAlreadyPlaced.iterator();
		while(segIter.hasNext()){
			WireSegment seg = segIter.next();
			// The first matching wire absorbs the segment and the search stops; with no match a
			// new entry is appended.
			if (seg.intersects(pSegment.getStart(), pSegment.getEnd())){
				if (!seg.getTrackSegment().containsDifferentNet(pSegment)){
					seg.merge(pSegment);
					return;
				}
			}
		}
		wiringAlreadyPlaced.add(new WireSegment(pSegment));
	}
	
	public int findIndexOfTrackFromLeftClosestToCenter(){
		int numTracks = trackManager.getNumberOfTracks();
		int returnIndex;
		// Starts from the centre, rounded up for odd counts (5 tracks give 3, 4 give 2), then
		// drops to the smallest endpoint of any placed wire, e.g. a wire on 1..4 gives 1.
		if (numTracks%2 == 0){
			returnIndex = numTracks/2;
		}else{
			returnIndex = (numTracks/2) + 1;
		}
		
		Iterator<WireSegment> iter = wiringAlreadyPlaced.iterator();
		while (iter.hasNext()){
			WireSegment seg = iter.next();
			returnIndex = Math.min(returnIndex, seg.getTrackSegment().getStart());
			returnIndex = Math.min(returnIndex, seg.getTrackSegment().getEnd());
		}
		return returnIndex;
	}
	
	public int findIndexOfTrackFromRightClosestToCenter(){
		int numTracks = trackManager.getNumberOfTracks();
		int returnIndex;
		// Starts from numTracks/2 and rises to the largest placed endpoint; the result is one past
		// that, so 4 tracks with a wire ending at 3 give 4.
		returnIndex = (numTracks/2);
		
		Iterator<WireSegment> iter = wiringAlreadyPlaced.iterator();
		while (iter.hasNext()){
			WireSegment seg = iter.next();
			returnIndex = Math.max(returnIndex, seg.getTrackSegment().getStart());
			returnIndex = Math.max(returnIndex, seg.getTrackSegment().getEnd());
		}
		return returnIndex + 1;
	}
	
	/**
	 * Inclusive at both ends and blind to nets, so touching any placed wire counts.
	 */
	public boolean willNewHorizontalWireOverlapWithExistingWiring(int pStartofWire, int pEndofWire){
		Iterator<WireSegment> iter = wiringAlreadyPlaced.iterator();
		while(iter.hasNext()){
			WireSegment seg = iter.next();
			if (seg.intersects(pStartofWire, pEndofWire )){
				return true;
			}
		}
		return false;
		
	}
	
	public TrackSegment adjustToGetToFreeTrack(TrackSegment pProposedSegment){
		// A rising segment pulls its end toward the start until the manager accepts the net, e.g.
		// 2→5 tries 5, 4, 3, 2, then gives the null track; others push the end upward.
		if (pProposedSegment.getStart() < pProposedSegment.getEnd()){
			int newEndPt = pProposedSegment.getEnd();
			while (!trackManager.canNetMoveToTrack(newEndPt, pProposedSegment.getNet())){
				if (newEndPt <= pProposedSegment.getStart()){
					return TrackSegment.getNullTrack();
				} 	
				newEndPt--;
			}
			return new TrackSegment(pProposedSegment.getStart(), newEndPt, pProposedSegment.getNet());
		}else{
			int newEndPt = pProposedSegment.getEnd();
			while (!trackManager.canNetMoveToTrack(newEndPt, pProposedSegment.getNet())){
				if (newEndPt >= pProposedSegment.getStart()){
					return TrackSegment.getNullTrack();
				} 	
				newEndPt++;
			}
			return new TrackSegment(pProposedSegment.getStart(), newEndPt, pProposedSegment.getNet());
		}
	}
	
	public TrackSegment adjustEndPointToAvoidExistingWiring(TrackSegment pProposedSegment){
		// Becomes false once an overlapping wire of another net is met; the free-track walk runs
		// only while it stays true.
		boolean doesNotOverLapWithExistingWiring = true;
		Iterator<WireSegment> segIter = wiringAlreadyPlaced.iterator();
		while(segIter.hasNext()){
			WireSegment seg = segIter.next();
			if (seg.intersects(pProposedSegment.getStart(), pProposedSegment.getEnd())){
				if (seg.getTrackSegment().containsDifferentNet(pProposedSegment)){
					doesNotOverLapWithExistingWiring = false;
					// Later wires are tested against this trimmed segment, so each further overlap
					// can only shorten it more.
					pProposedSegment = seg.adjustToAvoidHorizontalWiring(pProposedSegment);
					if (pProposedSegment.isNull()){
						//if the new segment is null no point in  continuing
						break;
					}
				}
			}
		}
		
		if (doesNotOverLapWithExistingWiring){
			pProposedSegment = adjustToGetToFreeTrack(pProposedSegment);
		}
		
		return pProposedSegment;
	}
	
	class WireSegment{
		private TrackSegment trackSegment;
		
		public WireSegment(TrackSegment pTrackSegment){
			trackSegment = pTrackSegment;
		}
		
		public void merge(TrackSegment segment){
			trackSegment.merge(segment);
		}
		
		public boolean intersects(int pStart, int pEnd){
			// Callers may pass the ends in either order. The stored segment's ends are ordered the
			// same way.
			if (pStart > pEnd){
				int tmp = pStart;
				pStart = pEnd;
				pEnd = tmp;
			}
			int segStart = Math.min(trackSegment.getStart(), trackSegment.getEnd());
			int segEnd = Math.max(trackSegment.getStart(), trackSegment.getEnd());
			// Either the query starts inside the wire, or it starts before the wire and reaches
			// its low end; e.g. 1..3 against 3..6 overlaps.
			if ((pStart >= segStart && pStart <= segEnd) ||
					(pStart <= segStart && pEnd >= segStart)){
				return true;
			}
			
			return false;
		}
		
		public boolean isBlockedBy(int pStart){
			if (pStart >= trackSegment.getStart() && pStart <= trackSegment.getEnd()){
				return true;
			}
			
			return false;
		}
		
		/**
		 * Proposal 2→9 against a wire on 6..8 ends at 5, then moves down to an accepted track; a
		 * start inside the wire or no room gives the null track.
		 */
		public TrackSegment adjustToAvoidHorizontalWiring(TrackSegment pProposedSegment) {
			if (pProposedSegment.getStart() < pProposedSegment.getEnd()){
				if (this.isBlockedBy(pProposedSegment.getStart()) ){
					return TrackSegment.getNullTrack();
				}
				int newEndPt = Math.min(this.trackSegment.getStart(), this.trackSegment.getEnd()) -1;
				if (newEndPt <= pProposedSegment.getStart()){
					//can not adjust the end at all just return the null track
					return TrackSegment.getNullTrack();
				}
				while (!trackManager.canNetMoveToTrack(newEndPt, pProposedSegment.getNet())){
					if (newEndPt <= pProposedSegment.getStart()){
						return TrackSegment.getNullTrack();
					} 	
					newEndPt--;
				}
				return new TrackSegment(pProposedSegment.getStart(), newEndPt, pProposedSegment.getNet());
			}else{
				if (this.isBlockedBy(pProposedSegment.getStart()) ){
					return TrackSegment.getNullTrack();
				}
				int newEndPt = Math.max(this.trackSegment.getStart(), this.trackSegment.getEnd()) +1;
				if (newEndPt >= pProposedSegment.getStart()){
					//can not adjust the end at all just return the null track
					return TrackSegment.getNullTrack();
				}
				while (!trackManager.canNetMoveToTrack(newEndPt, pProposedSegment.getNet())){
					if (newEndPt >= pProposedSegment.getStart()){
						return TrackSegment.getNullTrack();
					} 	
					newEndPt++;
				}
				return new TrackSegment(pProposedSegment.getStart(), newEndPt, pProposedSegment.getNet());
			}
		}

		
		public TrackSegment getTrackSegment(){
			return trackSegment;
		}
	}
}
