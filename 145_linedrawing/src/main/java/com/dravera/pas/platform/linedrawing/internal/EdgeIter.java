/*
 * A forward-only cursor over a list of edges: each query returns the edges overlapping its Y range
 * and moves past them. The scan stops at the first edge starting below the range's end, so the
 * list must be sorted by start Y and queries made in increasing Y. An edge that ended a scan stays
 * current for the next query, and once the list is exhausted the last edge stays current too.
 */
package com.dravera.pas.platform.linedrawing.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EdgeIter<VE extends VerticalEdgeCoordinate>{
	private VE currentEdge;
	private Iterator<VE> edgeIter;

	
	public EdgeIter(List<VE> pEdgeHolder){
		this.edgeIter =pEdgeHolder.iterator();
		if (edgeIter.hasNext()){
			currentEdge= edgeIter.next();
		}
	}
	
	public List<VE> getRectsInRange(VerticalEdgeCoordinate pRange){
		// Null only when the list was empty at construction.
		if (currentEdge == null){
			return new ArrayList<VE>();
		}else{
			return getRectsInRangeWhenCurrentEdgeAssigned(pRange.getYStart(), pRange.getYEnd());
		}
	}
	
	private List<VE> getRectsInRangeWhenCurrentEdgeAssigned(int pY1, int pY2){
		ArrayList<VE> coordsInRange= new ArrayList<VE>();
		boolean moreRects =true;
		while (moreRects){
			// Stops without advancing, so this edge is checked again by the next query.
			if (currentEdge.getYStart()> pY2){
				moreRects =false;
			}else{
				if (currentEdge.overlapsWith(pY1,pY2)){
					coordsInRange.add(currentEdge);
				}
				if (edgeIter.hasNext()){
					currentEdge= edgeIter.next();
				}else{
					moreRects =false;
				}
			}
		}
		return coordsInRange;
	}
	

}
