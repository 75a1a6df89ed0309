/*
 * A connection between a source and a target that crosses channels. It stores its ends ordered by
 * x, with a flag recording which end is the source. At construction it computes the midpoint x and
 * whether the first channel reaches that point. Equality and hash use only the target point, so
 * hashed collections treat two connections with the same target as one.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.utilities.Utilities;

public class GlobalConnection{
	private PilzPoint firstPoint= new PilzPoint();
	private PilzPoint lastPoint = new PilzPoint();
	private boolean firstPointIsSource = true;
	private GlobalNet net;
	private boolean doesFirstChannelContainMidPoint =false;
	private int midPoint =0;
	
	public GlobalConnection(PilzPoint pSource, PilzPoint pTarget, VerticalChannel pFirstChannel){
		// With equal x values the target becomes the first point and the source flag is false.
		if (pSource.x <pTarget.x){
			this.firstPoint = pSource;
			this.lastPoint = pTarget;
			firstPointIsSource = true;
		}else{
			this.firstPoint = pTarget;
			this.lastPoint  = pSource;
			firstPointIsSource  = false;
		}
		updateMidPoint( pFirstChannel);
	}
	
	
	public void assignNet(GlobalNet pNet){
		this.net = pNet;
	}
	
	public int getMidPoint(){
		return midPoint;
	}
	
	private void updateMidPoint(VerticalChannel pFirstChannel){
		// Integer division rounds down toward the first point, e.g. first x 10 and last x 25 give
		// 7 + 10 = 17.
		midPoint = ((this.getLastPoint().x - this.getFirstPoint().x)/2) +this.getFirstPoint().x;
		// Uses >=, so a channel ending exactly at the midpoint counts as containing it.
		if (pFirstChannel.getChannelEndXPosition() >= midPoint){
			doesFirstChannelContainMidPoint=true;
		}
	}
	
	public GlobalNet getNet(){
		return net;
	}
	
	public boolean isFirstPointSource(){
		return firstPointIsSource;
	}
	
	
	public PilzPoint getFirstPoint(){
		return firstPoint;
	}
	
	public PilzPoint getSource(){
		return isFirstPointSource()? getFirstPoint() : getLastPoint();
	}
	
	public PilzPoint getTarget(){
		return isFirstPointSource()? getLastPoint() : getFirstPoint();
	}
	
	public PilzPoint getLastPoint(){
		return lastPoint;
	}
	
	@Override
	public boolean equals(Object arg0) {
		if (arg0 instanceof GlobalConnection){
			GlobalConnection con  = (GlobalConnection) arg0;
			return con.getTarget().equals(this.getTarget());
		}else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return Utilities.generateHashKey(this.getTarget().x, this.getTarget().y);
	}
	
	protected  final boolean doesFirstChannelContainMidPoint(){
		return doesFirstChannelContainMidPoint;
	}
}
