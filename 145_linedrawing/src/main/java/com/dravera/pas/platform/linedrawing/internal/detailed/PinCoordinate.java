/*
 * Holds a pin's y position and channel side; a right-side pin reports RISING and any other
 * FALLING, and pins compare by ascending y so a net can sort them.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

public class PinCoordinate implements Comparable<PinCoordinate> {
	private int yPos;
	private DetailedChannel.SideofChannel sideofChannel;
	
	public PinCoordinate(int pos, DetailedChannel.SideofChannel pSideofChannel) {
		yPos = pos;
		sideofChannel = pSideofChannel;
	}
	
	public DetailedChannel.SideofChannel getSideofChannel() {
		return sideofChannel; 
	}
	
	public int getYPos() {
		return yPos;
	}
	
	public Net.TYPE getType() {
		if(getSideofChannel() == DetailedChannel.SideofChannel.RIGHT) {
			return Net.TYPE.RISING;
		} else {
			return Net.TYPE.FALLING;
		}
	}

	@Override
	public int compareTo(PinCoordinate pOtherPin) {
		return yPos - pOtherPin.yPos;
	}
	
}
