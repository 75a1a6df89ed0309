package com.dravera.pas.platform.linedrawing.internal;

/**
 * A y range from y1 to y2. The ordering compares only the start.
 */
public class VerticalEdgeCoordinate implements Comparable<VerticalEdgeCoordinate>{
	private int y1;
	private int y2;
	
	public VerticalEdgeCoordinate(int pY1, int pY2) {
		this.y1 = pY1;
		this.y2 = pY2;
	}

	public int getYStart() { return this.y1; }
	public int getYEnd() { return this.y2; }

	/**
	 * Determine if the area of pYStart and pYEnd overlaps
	 * this edge's bounds.
	 * 
	 * @param pYStart
	 * @param pYEnd
	 * @return
	 */
	public boolean overlapsWith(int pYStart, int pYEnd) {
		// Ranges are half-open, so 10-20 and 20-30 do not overlap.
		if ((pYStart >= this.getYStart() && pYStart < this.getYEnd())
				|| (pYStart < this.getYStart() && pYEnd > this.getYStart())){
			return true;
		}

		return false;
	}

	public String toString() {
		return "(" + this.getYStart() + "-" + this.getYEnd() + ")";
	}

	/**
	 * The subtraction needs start values whose difference fits in an int.
	 */
	public int compareTo(VerticalEdgeCoordinate pOtherBlock) {
		/** 
		 * If this block starts above the provided block then this block is first
		 * (less than 0).
		 * 
		 * If this block starts below the provided block then the provided block is
		 * first (greater than 0). 
		 */
		return this.getYStart() - pOtherBlock.getYStart();
	}

	/**
	 * Determines the y overlap between pOtherEdge and this
	 * and returns the resulting VerticalEdgeCoordinate.
	 * 
	 * @param pOtherEdge
	 * @return VerticalEdgeCoordinate		
	 */
	public VerticalEdgeCoordinate getIntersection(VerticalEdgeCoordinate pOtherEdge) {
		// With no overlap, start ends up past end. For example, 0-10 and 20-30 give 20-10.
		return new VerticalEdgeCoordinate(Math.max(this.getYStart(),pOtherEdge.getYStart()), Math.min(this.getYEnd(), pOtherEdge.getYEnd()));
	}
}
