/*
 * Records connections between anchor points and answers later queries for the routed polyline of
 * each target anchor. addConnection first makes sure the first point is the source and shifts both
 * x values by any recorded ConnectionAdjuster offsets. When the tolerance is positive it also
 * moves anchors that sit on too-narrow channels. It then either gives the connection to one
 * VerticalChannel or wraps it in a GlobalConnection grouped into a GlobalNet by source point.
 * Queries reapply the same target shift, take points from the AutoRouter's global route or from a
 * detailed channel, and undo the shifts on the first and last points. The adjuster maps are filled
 * while adding and read while querying, so queries rely on all connections having been added.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public class ConnectionResultsManager {
	private WorkSpace workSpace;
	private AutoRouter autoRouter;
	private RoutingParameters parms;
	private HashSet<GlobalConnection> globalConnections =  new  HashSet<GlobalConnection>();
	private HashMap<PilzPoint, GlobalNet> globalNets =  new HashMap<PilzPoint, GlobalNet>();
	/**
	 * Keyed by an anchor's x before shifting; the adjuster's offset is the distance from that x to
	 * the x actually used for routing.
	 */
	private HashMap<Integer, ConnectionAdjuster> connectAdjusters= new HashMap<Integer, ConnectionAdjuster>();
	/**
	 * Keyed by Utilities.generateHashKey of the shifted source x and y, so a returned route's
	 * first point can be mapped back to its original x.
	 */
	private HashMap<Integer, ConnectionAdjuster> sourceAdjustment= new HashMap<Integer, ConnectionAdjuster>();
	
	
	
	
	public ConnectionResultsManager(AutoRouter pRouter, WorkSpace pWorkSpace, RoutingParameters pParms){
		this.workSpace =pWorkSpace;
		this.autoRouter =pRouter;
		this.parms = pParms;
	}
	
	/**
	 * A key may be registered repeatedly only with the same offset; a different offset throws, and
	 * the first adjuster kept is never replaced.
	 */
	public void addConnectionAdjustment(Integer pKey, int pOffset){
		ConnectionAdjuster adjustor = connectAdjusters.get(pKey);
		if (adjustor !=null){
			if (adjustor.getOffSet() != pOffset){
				throw new RuntimeException("Offsets should be equal Expected " + adjustor.getOffSet() + " Received = " + pOffset);
			}
		}else{
			connectAdjusters.put(pKey, new ConnectionAdjuster(pOffset));
		}
	}
	
	
	/**
	 * Shifts the target x the same way addConnection did, so the lookup matches what was routed;
	 * the points handed back carry the caller's original x at both ends.
	 */
	public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition){
		ConnectionAdjuster targetPointAdjustor = connectAdjusters.get(pXPosition);
		if (targetPointAdjustor !=null){
			pXPosition = targetPointAdjustor.adjustXCoord(pXPosition);
		}
		GlobalRoute route = autoRouter.getGlobalRoute(pXPosition, pYPosition);
		if (route !=null){
			List<PilzPoint> pts = route.getPoints();
			adjustSourcePt(pts);
			adjustTargetPt( pts,  targetPointAdjustor);
			return pts;
		}else{
			for(VerticalChannel data :workSpace.getChannels()){
				DetailedChannel channel = data.getDetailedChannel();
				// Fallback for connections kept inside one channel: the channel whose right edge
				// (x position plus width) equals the shifted target x supplies the points.
				if (channel.getChannelXPos() + channel.getChannelWidth() == pXPosition){
					List<PilzPoint> pts = channel.getConnectionForTargetAnchor(pXPosition, pYPosition);
					adjustTargetPt( pts,  targetPointAdjustor);
					adjustSourcePt(pts);
					return pts;
				}
			}
			// Null when neither a global route nor a matching channel exists;
			// getConnectionArrayForEndPoints turns that into an empty array.
			return null;
		}
	}
	
	private void adjustSourcePt( List<PilzPoint> pts){
		if (pts.size() ==0){
			return;
		}
		PilzPoint pt = pts.get(0);
		// The first point still holds the shifted source x, which is exactly the key addConnection
		// stored under.
		Integer key = Utilities.generateHashKey(pt.x, pt.y);
		ConnectionAdjuster sourcePointAdjustor = sourceAdjustment.get(key);
		if(sourcePointAdjustor !=null){
			int newSourceXPt = sourcePointAdjustor.unAdjustXCoord(pt.x);
			pts.set(0,new PilzPoint(newSourceXPt,pt.y));
		}
	}
	
	private void adjustTargetPt( List<PilzPoint> pts, ConnectionAdjuster targetAdjuster){
		if (pts.size() ==0 || targetAdjuster ==null){
			return;
		}
		PilzPoint pt = pts.get(pts.size()-1);
		int newTargetXPt = targetAdjuster.unAdjustXCoord(pt.x);
		pts.set(pts.size()-1, new PilzPoint(newTargetXPt,pt.y));
	}
	
	/**
	 * Same lookup order as getConnectionForTargetAnchor, but split points are returned without
	 * undoing shifts, and an empty list replaces null.
	 */
	public List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition){
		ConnectionAdjuster targetPointAdjustor = connectAdjusters.get(pXPosition);
		if (targetPointAdjustor !=null){
			pXPosition =targetPointAdjustor.adjustXCoord(pXPosition);
		}
		GlobalRoute route = autoRouter.getGlobalRoute(pXPosition, pYPosition);
		if (route !=null){
			return route.getSplitPoints();
		}else{
			for(VerticalChannel data :workSpace.getChannels()){
				DetailedChannel channel = data.getDetailedChannel();
				if (channel.getChannelXPos() + channel.getChannelWidth() == pXPosition){
					return channel.getSplitNetPointsForTargetAnchor(pXPosition, pYPosition);
				}
			}
		}
		return new ArrayList<PilzPoint> ();
	}
	
	/**
	 * Decides whether pX1 is the source end: with source anchors on a channel's left side, a match
	 * on a channel start means true and a match on a channel end means false, and the right-side
	 * setting reverses this. The first channel in list order that matches decides, and no match
	 * counts as true.
	 */
	private boolean isOrderOfArgumentsCorrect(int pX1){
		ConnectionAdjuster targetPointAdjustor = connectAdjusters.get(pX1);
		if (targetPointAdjustor !=null){
			pX1 =targetPointAdjustor.adjustXCoord(pX1);
		}
		if (parms.isLeftSideOfChannelForSourceAnchor()){
			for (VerticalChannel data :workSpace.getChannels()){
				if (pX1 == data.getChannelStartXPosition()){
					return true;
				}else if (data.getWidth()+data.getChannelStartXPosition() == pX1){
					return false;
				}
			}
		}else{
			for (VerticalChannel data :workSpace.getChannels()){
				if (data.getChannelStartXPosition() == pX1){
					return false;
				}else if (data.getWidth()+data.getChannelStartXPosition() == pX1){
					return true;
				}
			}
			
		}
		return true;
	}
	
	/**
	 * Queries by whichever point is the target, so callers may pass the two ends in either order.
	 */
	public List<PilzPoint> getConnectionForEndPoints(int pX1,  int pY1, int pX2, int pY2){
		if (isOrderOfArgumentsCorrect(pX1))
			return getConnectionForTargetAnchor(pX2, pY2);
		else
			return getConnectionForTargetAnchor(pX1, pY1);
	}
	
	public List<PilzPoint> getSplitPointsForEndPoints(int pX1,  int pY1, int pX2, int pY2){
		if (isOrderOfArgumentsCorrect(pX1))
			return getSplitForTargetAnchor(pX2, pY2);
		else
			return getSplitForTargetAnchor(pX1, pY1);
	}
	
	public int[] getConnectionArrayForEndPoints(int pX, int pY){
		List<PilzPoint> pts = getConnectionForTargetAnchor( pX,  pY);
		if (pts == null){
			return new int[0];
		}
		
		// Flattens to x,y pairs, e.g. points (10,5) and (30,8) become [10,5,30,8].
		int []array = new int[pts.size()*2];
		for(int index =0; index < pts.size(); index++){
			int arrayIndx = index *2;
			array[arrayIndx] = pts.get(index).x;
			array[arrayIndx+1] = pts.get(index).y;
		}
		return array;
	}
	
	public int[] getSplitPtsArrayForTargetAnchor(int pX, int pY){
		List<PilzPoint> pts = getSplitForTargetAnchor( pX,  pY);
		
		int []array = new int[pts.size()*2];
		for(int index =0; index < pts.size(); index++){
			int arrayIndx = index *2;
			array[arrayIndx] = pts.get(index).x;
			array[arrayIndx+1] = pts.get(index).y;
		}
		return array;
	}
	
	/**
	 * Nets are keyed by source point, so every connection sharing a source lands in the same net.
	 */
	public GlobalNet getNetForConnection(GlobalConnection pConnection){
		return globalNets.get(pConnection.getSource());
	}
	
	public void addConnectionToNet(GlobalConnection pConnection){
		GlobalNet net = globalNets.get(pConnection.getSource());
		if (net == null){
			net = new GlobalNet();
			globalNets.put(pConnection.getSource(), net);
		}
		net.addConnection(pConnection);
		// The set uses GlobalConnection.equals, which compares targets only, so a second
		// connection to an already-present target joins its net but not this set.
		this.globalConnections.add(pConnection);
	}
	
	public Iterable<GlobalConnection> getGlobalConnections(){
		return globalConnections;
	}
	
	/**
	 * A target on the right edge of a channel narrower than the tolerance moves to the previous
	 * channel's end. E.g. the narrow channel ends at 100 and the previous one at 80: the offset
	 * -20 is recorded under 100 and 80 is returned.
	 */
	private int adjustTargetIfOnNarrowChannel(int pTargetX){
		ListIterator<VerticalChannel> iter = workSpace.getChannelsListIter();
		while (iter.hasNext()){
			 VerticalChannel channelData = iter.next();
			 if (channelData.getChannelEndXPosition() == pTargetX && channelData.getWidth() < parms.getToleranceOfStartEndChannel()){
				 // Right after next(), previous() returns channelData itself, so the following
				 // previous() reaches the channel before it.
				 iter.previous();
				 if (iter.hasPrevious()){
					VerticalChannel prev = iter.previous();
					this.addConnectionAdjustment(channelData.getChannelEndXPosition(), prev.getChannelEndXPosition() -channelData.getChannelEndXPosition());
					return prev.getChannelEndXPosition();
				 }
				 // step past the current channel again so the scan moves on
				 iter.next();
			 }
		}
		return pTargetX;
	}
	
	/**
	 * Mirror of the target case: a source on the left edge of a narrow channel moves to the next
	 * channel's start. The adjuster is also stored in sourceAdjustment under the new x and the
	 * source y, so adjustSourcePt can restore it.
	 */
	private int adjustSourceIfOnNarrowChannel(int pSourceX, int pSourceY){
		ListIterator<VerticalChannel> iter = workSpace.getChannelsListIter();
		while (iter.hasNext()){
			 VerticalChannel channelData = iter.next();
			 if (channelData.getChannelStartXPosition() == pSourceX && channelData.getWidth() < parms.getToleranceOfStartEndChannel()){
				 if (iter.hasNext()){
					VerticalChannel next = iter.next();
					this.addConnectionAdjustment(channelData.getChannelStartXPosition(), next.getChannelStartXPosition() -channelData.getChannelStartXPosition());
					int key = Utilities.generateHashKey(next.getChannelStartXPosition(), pSourceY);
					ConnectionAdjuster adjuster = this.connectAdjusters.get(pSourceX);
					sourceAdjustment.put(key, adjuster);
					return next.getChannelStartXPosition();
				 }
			 }
		}
		return pSourceX;
	}
	
	public void addConnection(int pX1, int pY1, int pX2, int pY2){
		// Swaps so that pX1,pY1 is always the source before any shifting.
		if (!isOrderOfArgumentsCorrect(pX1)){
			int tmp = pX1;
			pX1 =pX2;
			pX2 =tmp;
			tmp =  pY1; 
			pY1  = pY2;
			pY2 = tmp;
		}
		ConnectionAdjuster adjuster = connectAdjusters.get(pX1);
		if (adjuster !=null){
			 pX1 = adjuster.adjustXCoord(pX1);
			 // Keyed with the shifted x, because that is the x the route's first point will carry.
			 int key = Utilities.generateHashKey(pX1, pY1);
			 sourceAdjustment.put(key, adjuster);
		}
		adjuster = connectAdjusters.get(pX2);
		if (adjuster !=null){
			 pX2 = adjuster.adjustXCoord(pX2);
		}
		 // The narrow-channel moves apply only for a positive tolerance and run after the stored
		 // offsets have been applied.
		 if (parms.getToleranceOfStartEndChannel() >0){
			 pX2 = adjustTargetIfOnNarrowChannel(pX2);
			 pX1 = adjustSourceIfOnNarrowChannel(pX1,pY1);
		 }
		// The first channel in list order that matches wins. The source point is passed first in
		// both branches below, since pX2's point is the source when pX2 is the channel start. If
		// no channel matches, nothing is recorded.
		for (VerticalChannel channelData : workSpace.getChannels()){
			if (channelData.contains(pX1, pX2)){
				channelData.addConnection(pX1,pY1,pX2,pY2);
				return;
			}else if (channelData.getChannelStartXPosition() == pX1){
				
				GlobalConnection conn = new GlobalConnection(new PilzPoint(pX1,pY1), new PilzPoint(pX2,pY2),channelData);
				addConnectionToNet(conn);
				return;
			}else if (channelData.getChannelStartXPosition() ==pX2){
				GlobalConnection conn = new GlobalConnection(new PilzPoint(pX2,pY2), new PilzPoint(pX1,pY1),channelData);
				addConnectionToNet(conn);
				return;	
			}
		}
	}

}
