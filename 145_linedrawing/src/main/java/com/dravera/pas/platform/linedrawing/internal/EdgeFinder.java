/*
 * Returns every edge in the held list that overlaps a given Y range, by a full scan in list order,
 * so the list needs no particular ordering and queries may come in any order.
 */
package com.dravera.pas.platform.linedrawing.internal;

import java.util.ArrayList;
import java.util.List;

public class EdgeFinder<VE extends VerticalEdgeCoordinate>{
	private List<VE> edgeHolder;

	
	public EdgeFinder(List<VE> pEdgeHolder){
		this.edgeHolder = pEdgeHolder;
	}
	
	public List<VE> getRectsInRange(VerticalEdgeCoordinate pRange){
			return getRectsInRangeWhenCurrentEdgeAssigned(pRange.getYStart(), pRange.getYEnd());
	}
	
	private List<VE> getRectsInRangeWhenCurrentEdgeAssigned(int pY1, int pY2){
		ArrayList<VE> coordsInRange= new ArrayList<VE>();
		for (VE currentEdge: edgeHolder){
			if (currentEdge.overlapsWith(pY1, pY2)){
				coordsInRange.add(currentEdge);
			}
		}
		return coordsInRange;
	}
	

}
