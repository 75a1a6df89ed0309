/*
 * Holds a y coordinate; assignActualYCoord replaces the constructor value, and getLocation returns
 * the latest one.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

public class HorizontalChannelLocation implements IHorizontalChannelLocation{
	private int actualLocation = 0;
	
	public HorizontalChannelLocation(int pLoc){
		actualLocation = pLoc;
	}
	
	@Override
	public int getLocation() {
		return actualLocation;
	}

	@Override
	public void assignActualYCoord(int pActualLocation) {
		actualLocation = pActualLocation;	
	}

}
