/*
 * Holds the two ends of a connection's piece within one detailed channel: plain x values plus Y
 * locations kept as location objects, whose getLocation is read only when needed. Callers fill
 * both ends, then addCoordsToDetailedChannel passes the pair to the channel, and getPoints and
 * getSplitPoints query that channel by target.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;

import java.util.List;

public class GlobalCoord{

	private DetailedChannel channel;
	private IHorizontalChannelLocation sourceLocY = null;
	private IHorizontalChannelLocation targetLocY = null;
	private int sourceX;
	private int targetX;
	private DetailedChannel.SideofChannel side;



	public  GlobalCoord(DetailedChannel pDetailedChannel){
		this.channel = pDetailedChannel;
	}

	/**
	 * Leaves the channel null, so addCoordsToDetailedChannel, getPoints and getSplitPoints need a
	 * coord built with the other constructor.
	 */
	public GlobalCoord(){

	}

	/**
	 * Builds a new coord on this channel, taking the source from this coord and the target from
	 * pOtherCoord.
	 */
	public GlobalCoord add(GlobalCoord pOtherCoord, boolean isSourceFirst){
		GlobalCoord coord = new GlobalCoord(channel);
		coord.sourceX= this.sourceX;
		coord.sourceLocY =this.sourceLocY;
		coord.addDummyCoord(pOtherCoord.targetX, pOtherCoord.targetLocY, false);
		return coord;
	}

	/**
	 * Both locations must be set; e.g. Y values 40 and 10 give the span 10 to 40.
	 */
	public VerticalEdgeCoordinate getApproxEdge(){
		int y1= Math.min(targetLocY.getLocation(), sourceLocY.getLocation());
		int y2= Math.max(targetLocY.getLocation(), sourceLocY.getLocation());
		return new VerticalEdgeCoordinate(y1,y2);
	}

	public final int getSourceX(){
		return sourceX;
	}

	/**
	 * Throws NullPointerException until a source location is assigned; getTargetY behaves the same
	 * for the target.
	 */
	public final int getSourceY(){
		return sourceLocY.getLocation();
	}

	public final int getTargetX(){
		return targetX;
	}

	public final int getTargetY(){
		return targetLocY.getLocation(); 
	}

	/**
	 * Both ends then share one location object, so either end's Y reads the same value.
	 */
	public void assignTargetToSource(){
		this.targetLocY =sourceLocY; 
	}

	public void assignSourceToTarget(){
		this.sourceLocY =targetLocY;
	}

	public void updateTargetX(int pX){
		this.targetX=pX;
	}

	public void updateSourceX(int pX){
		this.sourceX=pX;
	}

	public void updateSourceYCoord(GlobalCoord pOtherCoord){
		this.sourceLocY =pOtherCoord.sourceLocY;
	}

	public void updateTargetYCoord(GlobalCoord pOtherCoord){
		this.targetLocY =pOtherCoord.targetLocY;
	}

	public void addDummyCoord(int pX, IHorizontalChannelLocation pY, boolean bIsSource){
		if (bIsSource){
			this.sourceX = pX;
			this.sourceLocY =pY;
		}else{
			this.targetX = pX;
			this.targetLocY = pY;
		}
	}

	/**
	 * Does nothing until both Y locations are present.
	 */
	public void addCoordsToDetailedChannel(){
		if (targetLocY != null && sourceLocY != null){
			channel.addConnection(getSourceX(),  getSourceY(), getTargetX(),  getTargetY());
		}
	}

	public List<PilzPoint> getPoints(){
		return channel.getConnectionForTargetAnchor(getTargetX(), getTargetY());
	}
	
	public List<PilzPoint> getSplitPoints(){
		return channel.getSplitNetPointsForTargetAnchor(getTargetX(), getTargetY());
	}

	@Override
	public java.lang.String toString() {
		return new StringBuilder(" src={").append(getSourceX()).append(",").append(getSourceY()).append(") ")
				.append("tar=").append(getTargetX()).append(",").append(getTargetY()).append(")").toString();
	}

}
