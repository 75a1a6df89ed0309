package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannelLocationDummy;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GlobalRoute implements Comparable<GlobalRoute>{
	
	private GlobalNet net;
	private List<GlobalCoord> sourceEndOfConnection  = new ArrayList<GlobalCoord>();
	private Vector<GlobalCoord> targetEndOfConnection = new Vector<GlobalCoord>();
	private boolean isRoutingComplete = false;
	private List<PilzPoint> results = null;
	private int firstPointX;
	private int lastPointX;
	private IHorizontalChannelLocation firstPointY;
	private IHorizontalChannelLocation lastPointY;
	private boolean isSourceFirst = true;
	private int hFirstPointChannelMidpointY;
	private int hLastPointChannelMidpointY;
	private GlobalConnection globalConnection;
	private boolean defaultRouteAssigned = false;
	private RoutingParameters parms;
	private GlobalRoute mangingRoute = null; //means that another route will manage the creation of this route it therefore makes no sense to create individual segments
	private GlobalCoord mergeCoordTargetPortion;
	private int mergeXPos;
	
	public GlobalRoute(GlobalConnection pGlobalConnection,RoutingParameters pParms) {
		parms = pParms;
		globalConnection = pGlobalConnection;
		firstPointX = pGlobalConnection.getFirstPoint().x;
		hFirstPointChannelMidpointY = pGlobalConnection.getFirstPoint().y;
		hLastPointChannelMidpointY = pGlobalConnection.getLastPoint().y;
        lastPointX = pGlobalConnection.getLastPoint().x;
        firstPointY = new HorizontalChannelLocationDummy(pGlobalConnection.getFirstPoint().y);
        lastPointY = new HorizontalChannelLocationDummy(pGlobalConnection.getLastPoint().y);
		isSourceFirst = pGlobalConnection.isFirstPointSource();
		net = pGlobalConnection.getNet();
	}
	
	public void updateFirstPoint(int pFirstX,IHorizontalChannelLocation pFirstY,int pHChannelMidpointY){
		firstPointX = pFirstX;
		firstPointY = pFirstY;
		hFirstPointChannelMidpointY = pHChannelMidpointY;
	}

	public void updateLastPoint(int pLastX,IHorizontalChannelLocation pLastY,DetailedChannel pChannel){
		lastPointX = pLastX;
		lastPointY = pLastY;
		mergeCoordTargetPortion = new GlobalCoord(pChannel);
		mergeCoordTargetPortion.addDummyCoord(pLastX, pLastY,false);
	}

	public PilzPoint getFirstPoint(){
		return new PilzPoint(firstPointX,firstPointY.getLocation());
	}

	public PilzPoint getLastPoint(){
		return new PilzPoint(lastPointX,lastPointY.getLocation());
	}

	

	

	protected final int getFirstPointX() {
		return firstPointX;
	}

	protected final IHorizontalChannelLocation getFirstPointY() {
		return firstPointY;
	}

	protected final int getLastPointX() {
		return lastPointX;
	}

	protected final IHorizontalChannelLocation getLastPointY() {
		return lastPointY;
	}

	public boolean isGlobalRoutingComplete(){
		return isRoutingComplete;
	}
	
	public void setRoutingToCompleted(){
		isRoutingComplete = true;
	}
	
	public void addSegmentToGlobalRoute(GlobalCoord pGlobalCoord,boolean pTargetEnd,int pVerticalChannelID){
		if (pTargetEnd){
			targetEndOfConnection.add(pGlobalCoord);
		}else{
			sourceEndOfConnection.add(pGlobalCoord);
		}
		// Every added segment is also registered with the net's resolver under its vertical
		// channel, so other routes of the same net can merge into it.
		net.getResolver().add(pVerticalChannelID, this, pGlobalCoord);
	}
	
	public List<GlobalCoord> getGlobalRoute(){
		return this.sourceEndOfConnection;
	}
	
	
	
	/**
	 * Removes the first (or last) point of the list if it lies on the same
	 * horizontal line as its neighbour and as pY.
	 */
	private void removeNonEndPointsFromSingleList(List<PilzPoint> pPoints,boolean pRemovePointsFromStart,int pY){
		// Lists with fewer than two points are left unchanged.
		if (pPoints.size() > 1){
			if (pRemovePointsFromStart){
				if (pPoints.get(0).y == pPoints.get(1).y
				 && pPoints.get(1).y == pY){
					pPoints.remove(0);
				}
			}else{
				int ixLast = pPoints.size() - 1;
				if (pPoints.get(ixLast).y == pPoints.get(ixLast-1).y
				 && pPoints.get(ixLast).y == pY){
					pPoints.remove(ixLast);
				}	
			}
		}
	}
	
	
	private void removeNonEndPoints(List<PilzPoint> pFirstSet,List<PilzPoint> pSecondSet){
		// Trims the join of two point lists when it lies on one horizontal line. E.g. first ends
		// (0,5),(10,5) and second starts (20,5): (10,5) is dropped so the line runs straight on.
		// The second list is then checked against the first list's possibly new last point.
		if (pSecondSet.size() >= 1 && pFirstSet.size() >= 1){
			removeNonEndPointsFromSingleList(pFirstSet,false,pSecondSet.get(0).y);	
			removeNonEndPointsFromSingleList(pSecondSet,true,pFirstSet.get(pFirstSet.size()-1).y);
		}
	}
	
	/**
	 * Appends the target end coords in reverse order to the source end coords.
	 */
	private void mergeEndPointsIntoGlobalRoute(){
		// Target end coords are appended in reverse of the order they were added, after the source
		// end coords, into one list.
		for (int ix=targetEndOfConnection.size()-1;ix>=0;ix--){
			GlobalCoord coord = targetEndOfConnection.get(ix);
			sourceEndOfConnection.add(coord);
		}
	}
	
	public void assignDefaultRoute(){
		defaultRouteAssigned = true;
	}
	
	/**
	 * From here on getPoints builds this route from the managing route's points instead of its own
	 * segments. The merge coord's source X becomes the cut position.
	 */
	public void mergeWithRoute(GlobalRoute pGlobalRoute,GlobalCoord pMergeCoord){
		this.mangingRoute = pGlobalRoute;
		this.targetEndOfConnection.add(pMergeCoord);
		
		mergeXPos = pMergeCoord.getSourceX();
		
	}
	
	private ArrayList<PilzPoint> getPointsFromPoint(int pX){
		
		ArrayList<PilzPoint> pts = new ArrayList<PilzPoint>();
		
		for (PilzPoint pt : mangingRoute.getPoints()) {
			
			// With the target first, keeps managing-route points strictly right of mergeXPos.
			// Otherwise keeps points left of it and stops at the first point at or past it, so
			// only a leading run is taken.
			if (!isSourceFirst){
				if (pt.x > mergeXPos){
					pts.add(pt);
				}

			}else{
				if (pt.x >= mergeXPos){
					break;
				}else{
					pts.add(pt);
				}
			}
			
		}
		return pts;
		
	}
	
	private List<PilzPoint> getMergedPoints(){
		
		ArrayList<PilzPoint> mergedPoints = getPointsFromPoint(mergeXPos);
		
		// Merged target coords are walked from last added to first, trimming collinear joins as in
		// the plain route.
		for (int ix=targetEndOfConnection.size()-1;ix>=0;ix--){
			GlobalCoord coord = targetEndOfConnection.get(ix);
			List<PilzPoint> newPts = coord.getPoints();
			removeNonEndPoints(mergedPoints,newPts);
			mergedPoints.addAll(newPts);
		}
		
		return mergedPoints;
		
	}
	
	private List<PilzPoint> getCopyOfResults(){
		List<PilzPoint> points = new ArrayList<PilzPoint>();
		// The list is new, so callers can change it without touching the cache, but the PilzPoint
		// objects themselves are shared with it.
		for (PilzPoint pt : results) {
			points.add(pt);
		}
		return points;
	}
	
	/**
	 * This is a merged set of points which comprises of coordinates from
	 * external routes which have been merged via targetEndOfConnection.
	 * Takes all target coords and adds all destination coords into them.
	 * 
	 * We also ensure that all "middle" coords, i.e. those in the centre of the results
	 * are removed to produce a partial optimal shape.
	 * 
	 * @return a copy of the (cached) route points
	 */
	public List<PilzPoint> getPoints(){
		// Points are computed once and cached. Coords added or changed after the first call are
		// not reflected.
		if (results != null){
			return getCopyOfResults();
		}
		
		// A managing route takes priority over both the default route and this route's own
		// segments.
		if (mangingRoute != null){
			results = getMergedPoints();
			return getCopyOfResults();
		}
		
		List<PilzPoint> points = new ArrayList<PilzPoint>();
		// The default route is a straight source-target pair. It is not cached, so each call
		// returns a fresh two-point list.
		if (defaultRouteAssigned){
			points.add(globalConnection.getSource());
			points.add(globalConnection.getTarget());
			return points;
		}

		for (GlobalCoord coord : this.sourceEndOfConnection) {
			List<PilzPoint> newPts = coord.getPoints();
			removeNonEndPoints(points, newPts);
			points.addAll(newPts);	
		}
		results = points;
		return getCopyOfResults();
	}
	
	
	/**
	 * Collects the split points of all coords of the route.
	 * 
	 * @return the split points
	 */
	public List<PilzPoint> getSplitPoints(){
		List<PilzPoint> points = new ArrayList<PilzPoint>();
		for (GlobalCoord coord : this.sourceEndOfConnection) {
			List<PilzPoint> newPts = coord.getSplitPoints();
			points.addAll(newPts);	
		}
		return points;
	}
	
	
	public void addDummyCoordsToDetailedChannels(){

		//targetEndOfConnection would still contain all entries after this invocation
		//subsequent invocation would add duplicate coords into these channels. Therefore need to ensure that
		//this is only invoked once

		mergeEndPointsIntoGlobalRoute();
		
		for (GlobalCoord coord : this.sourceEndOfConnection) {
			coord.addCoordsToDetailedChannel();	
		}

	}
	
	public String toString(){
		String text = new String();
		for (GlobalCoord coord : this.sourceEndOfConnection) {
			text += coord.toString();
		}
		return text;
	}

	
	
	
	protected final boolean isSourceFirst() {
		return isSourceFirst;
	}

	public final int getHFirstPointChannelMidpointY() {
		return hFirstPointChannelMidpointY;
	}

	
	public final int getHLastPointChannelMidpointY(){
		return hLastPointChannelMidpointY;
	}
	
	public final List<GlobalCoord> getEndofRoute(){
		return targetEndOfConnection;
	}

	protected final GlobalConnection getGlobalConnection() {
		return globalConnection;
	}

	
	protected final GlobalCoord getMergeCoordTargetPortion() {
		return mergeCoordTargetPortion;
	}

	/**
	 * Sort method to ensure that short spanned routes can be routed before long
	 * routes.
	 * 
	 * Uses the x distance between the first point and the last point,
	 * i.e. |lastpoint-firstpoint|
	 * 
	 */
	@Override
	public int compareTo(GlobalRoute pOtherRoute) {
		 // Shorter x spans sort first, e.g. spans 40 and 100 give -60. Equal spans compare as 0.
		 int span = Math.abs(this.lastPointX - this.firstPointX);
		 int otherSpan = Math.abs(pOtherRoute.lastPointX - pOtherRoute.firstPointX);
		 return span - otherSpan;
	}
	
}
