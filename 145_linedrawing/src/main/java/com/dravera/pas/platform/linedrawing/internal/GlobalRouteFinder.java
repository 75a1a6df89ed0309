/*
 * Picks the horizontal channels that carry a route from its source side to its target side.
 * route() first asks the workspace for channels meeting the source and channels meeting the
 * target. It then walks the target-side channels: if the source X already reaches one, that
 * channel alone is the result. Otherwise the source-side channels are sorted around a Y halfway to
 * that channel, and the first one whose X span reaches it wins. Results are stored by direction in
 * leftRightChannel and rightLeftChannel, which stay null until a call succeeds.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.Collections;
import java.util.List;

public class GlobalRouteFinder {

	private GlobalRoute route;
	private WorkSpace ws;
	private HorizontalChannel leftRightChannel;
	private HorizontalChannel rightLeftChannel;
	private List<HorizontalChannel> targetConnectedChannels;
	private List<HorizontalChannel> sourceConnectedChannels;
	private GlobalNet globalNet;
	

	public GlobalRouteFinder(GlobalNet pNet,GlobalRoute pRoute,WorkSpace pWs){
		route = pRoute;
		ws = pWs;
		globalNet = pNet;
		
	}

	
	public HorizontalChannel getHChannelForLeftRightConnection(){
		return leftRightChannel;
	}
	
	public HorizontalChannel getHChannelForRightLeftConnection(){
		return rightLeftChannel;
	}
	
	/**
	 * When the source comes first, the source X must be at or past the channel's start X,
	 * otherwise at or before its end X; e.g. source X 120 against start 100 gives true. A null
	 * channel or null start channel gives false.
	 */
	private boolean isRoutingComplete(HorizontalChannel pTargetConnectChannel,int pSourceX){
		
		if (pTargetConnectChannel == null || pTargetConnectChannel.getStartChannel() == null){
			return false;
		}

		if (route.isSourceFirst()){
			if (pSourceX >= pTargetConnectChannel.getStartChannel().getChannelStartXPosition()){
				return true;
			}else  {
				return false;	
			}
		}else{
			if (pSourceX <= pTargetConnectChannel.getEndChannel().getChannelEndXPosition()){
				return true;
			}else  {
				return false;	
			}
		}

	}
	
	/**
	 * Same test as above, but using the source channel's far end (its end X when source comes
	 * first, its start X otherwise), so the two channels touch or overlap in X.
	 */
	private boolean isRoutingComplete(HorizontalChannel pTargetConnectChannel,HorizontalChannel pSourceChannel){
		if (pTargetConnectChannel.getStartChannel() == null){
			return false;
		}
		if (route.isSourceFirst()){
			if (pSourceChannel.getEndChannel().getChannelEndXPosition() >= pTargetConnectChannel.getStartChannel().getChannelStartXPosition()){
				return true;
			}else  {
				return false;	
			}
		}else{
			if (pSourceChannel.getStartChannel().getChannelStartXPosition() <= pTargetConnectChannel.getEndChannel().getChannelEndXPosition()){
				return true;
			}else  {
				return false;	
			}
		}
	}
	
	
	/**
	 * True when the source channel alone reaches the target X, in which case route() records no
	 * target channel.
	 */
	private boolean isRoutingCompleteWithOutNeedingTargetChannel(HorizontalChannel pSourceChannel){
		if (route.isSourceFirst()){
			if (pSourceChannel.getEndChannel().getChannelEndXPosition() >= getTargetXCoord()){
				return true;
			}else  {
				return false;	
			}
		}else{
			if (pSourceChannel.getStartChannel().getChannelStartXPosition() <= getTargetXCoord()){
				return true;
			}else  {
				return false;	
			}
		}		
	}
	
	/**
	 * With source first, the source channel fills leftRightChannel and the target channel
	 * rightLeftChannel; otherwise the slots swap.
	 */
	private void updateResult(HorizontalChannel pTargetConnectChannel,HorizontalChannel pSourceConnectChannel){
		if (route.isSourceFirst()){
			rightLeftChannel = pTargetConnectChannel;
			leftRightChannel = pSourceConnectChannel;
		}else{
			leftRightChannel = pTargetConnectChannel;
			rightLeftChannel = pSourceConnectChannel;
		}
	}
	
	
	
	
	public boolean route(){


		this.initializeLeftRightChannels();
		
		for (HorizontalChannel targetConnectChannel : targetConnectedChannels) {
			
			if (isRoutingComplete(targetConnectChannel,getSourceXCoord())){
				updateResult(targetConnectChannel,null);
				return true;
			}else{
				
				// The sort sits inside the loop because its reference Y depends on the current
				// target channel.
				Collections.sort(sourceConnectedChannels,new HorizontalComparator(getMidPointOfSourceTargetY(targetConnectChannel))); //here we sort them and simply pick up the first one which completes the route
				for (HorizontalChannel sourceConnectedChannel : sourceConnectedChannels) {
					if (isRoutingComplete(targetConnectChannel,sourceConnectedChannel)){
						if (isRoutingCompleteWithOutNeedingTargetChannel(sourceConnectedChannel)){
							this.updateResult(null, sourceConnectedChannel);
						}else{
							this.updateResult(targetConnectChannel,sourceConnectedChannel);	
						}
						return true;
					}
				}
				
			}
		}

		
		// Reached when no pairing covers the X gap; the result fields keep whatever they held
		// before.
		return false;
	}
	
	private int getMidPointOfSourceTargetY(HorizontalChannel pTargetConnectChannel){
		
		// Y halfway from source to channel midpoint, e.g. source Y 40 and midpoint 100 give
		// (100-40)/2+40 = 70; integer division truncates.
		return (pTargetConnectChannel.getMidPoint() - getSourceYCoord()) / 2 + getSourceYCoord();
		
	}
	/**
	 * Source and target coordinates read opposite ends of the route depending on isSourceFirst.
	 */
	private int getSourceXCoord(){
		if (route.isSourceFirst()){
			return route.getFirstPointX();
		}else{
			return route.getLastPointX();
		}
	}
	
	private int getSourceYCoord(){
		if (route.isSourceFirst()){
			return route.getFirstPointY().getLocation();
		}else{
			return route.getLastPointY().getLocation();
		}
	}

	private int getTargetXCoord(){
		if (!route.isSourceFirst()){
			return route.getFirstPointX();
		}else{
			return route.getLastPointX();
		}
	}

	 
	private void initializeLeftRightChannels(){
		if (route.isSourceFirst()){

			sourceConnectedChannels = ws.getHChannelsWhichIntersectSortingOff(route.getFirstPoint(), route.getLastPoint(),globalNet);
			targetConnectedChannels = ws.getHorizontalChannelsWhichIntersectWithChannel(route.getLastPoint(),route.getFirstPoint(), globalNet);
			
		}else{
			
			sourceConnectedChannels = ws.getHChannelsWhichIntersectSortingOff(route.getLastPoint(),route.getFirstPoint(),globalNet);
			// With target first, the target-side query starts from the first point's X at a Y
			// halfway between the first point's channel midpoint and the last point's Y, e.g. 200
			// and 100 give 150.
			int midPointY = (route.getHFirstPointChannelMidpointY() - route.getLastPointY().getLocation()) / 2 + route.getLastPointY().getLocation();
			PilzPoint point = new PilzPoint(route.getFirstPointX(),midPointY);
			targetConnectedChannels = ws.getHorizontalChannelsWhichIntersectWithChannel(point,route.getLastPoint(),globalNet);
			
		}
		
		
	}
	
}
