package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * A horizontal span of track indices owned by one net.
 */
public class TrackSegment {

	private int start =0;
	private int end =0;
	private Net net;
	
	/**
	 * A null net marks the segment as null.
	 */
	public static TrackSegment getNullTrack() {
		return new TrackSegment(0,0,null);
	
	}
	
	public TrackSegment(int pStart, int pEnd, Net pNet) {
		
		// Kept in the given order: start is where the wire begins, so a falling move runs from a
		// higher index to a lower one.
		start = pStart;
		end = pEnd;
		if (pNet !=null) {
			net = pNet;
		}
	}
	
	/**
	 * Widens this span to cover both; the net of this segment is kept.
	 */
	public void merge(TrackSegment pOther) {
		int lowest = Math.min(Math.min(start, end), Math.min(pOther.getStart(), pOther.getEnd()));
		end = Math.max(Math.max(start, end), Math.max(pOther.getEnd(), pOther.getStart()));
		start = lowest;
	}

	public boolean isNull() {
		if (net == null){
			return true;
		}
		return false;
	}

	public int getEnd() {
		return end;
	}

	public int getStart() {
		return start;
	}

	public Net getNet() {
		return net;
	}

	public boolean containsDifferentNet(TrackSegment pOther) {
		// Compares nets by reference.
		if (net != pOther.getNet()) {
			return true;
		}
		return false;
	}
	
}
