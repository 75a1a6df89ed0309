/*
 * Tracks, per vertical channel ID, the global coords that routes have placed there, so a later
 * route of the same net can join an earlier route whose vertical edge overlaps its own. add
 * registers a coord under its channel, and mergeIfNecessary looks up that channel and merges the
 * new route into the first overlapping pair it finds.
 */
package com.dravera.pas.platform.linedrawing.internal;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalNetConlictResolver {
	
	
	class ChannelEdges{
		private ArrayList<EdgeRoutePair> edges = new ArrayList<EdgeRoutePair>();
		
		public void addEdgePair(EdgeRoutePair pPair){
			edges.add(pPair);
		}
		
		/**
		 * Only the first overlapping pair, in insertion order, takes the merge; an empty list or
		 * no overlap gives false.
		 */
		public boolean mergeIfNecessary(GlobalRoute pOtherRoute,GlobalCoord pOtherCoord){
			for (EdgeRoutePair pair : edges) {
				if (pair.getEdge().overlapsWith(pOtherCoord.getApproxEdge().getYStart(), pOtherCoord.getApproxEdge().getYEnd())){
					pair.merge(pOtherCoord,pOtherRoute);
					return true;
				}
			}
			return false;
		}
		
	}
	
	class EdgeRoutePair{
		private GlobalCoord coord;
		private GlobalRoute route;
		private VerticalEdgeCoordinate edge;

		public EdgeRoutePair(GlobalCoord pCoord,GlobalRoute pRoute){
			this.coord = pCoord;
			this.route = pRoute;
			edge = coord.getApproxEdge();
		}

		public void merge(GlobalCoord pOther,GlobalRoute pOtherRoute){
			// The stored edge widens to take in the other coord's target Y, e.g. edge 10..30 with
			// target 40 becomes 10..40, so later overlap checks use the wider span.
			int start =  Math.min(edge.getYStart(), pOther.getTargetY());
			int end = Math.max(edge.getYEnd(), pOther.getTargetY());
			edge = new VerticalEdgeCoordinate(start,end);
			GlobalCoord newCoord = coord.add(pOther,pOtherRoute.isSourceFirst());
			pOtherRoute.mergeWithRoute(route,newCoord);

		}

		protected final VerticalEdgeCoordinate getEdge() {
			return edge;
		}

		protected final GlobalRoute getRoute() {
			return route;
		}
		
	}
	
	private HashMap<Integer,ChannelEdges> edgeMap = new HashMap<Integer,ChannelEdges>();
	
	
	public void add(int pVerticalChannelID,GlobalRoute pRoute,GlobalCoord pCoord){
		ChannelEdges edges = edgeMap.get(pVerticalChannelID);
		if (edges == null){
			edges = new ChannelEdges();
			edgeMap.put(pVerticalChannelID, edges);
		}
		edges.addEdgePair(new EdgeRoutePair(pCoord,pRoute));
	}
	
	public boolean mergeIfNecessary(int pVerticalChannelID,GlobalRoute pOtherRoute,GlobalCoord pOtherCoord){
		if (pOtherRoute.getGlobalConnection().getNet().isSingleGlobalConnectNet()){
			return false; //no need it does not have any competitors 
		}
		
		ChannelEdges edges = edgeMap.get(pVerticalChannelID);
		
		if (edges != null){
			return edges.mergeIfNecessary(pOtherRoute,pOtherCoord);
		}
		return false;
	}

}
