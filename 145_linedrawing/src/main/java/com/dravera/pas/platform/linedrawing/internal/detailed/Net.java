package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * This class describes a net with all its pin positions. 
 * The lowest and the highest y value of the pins are hold. With the highest value it can be detect when no 
 * connections are outstanding to be brought in.
 *
 */
public class Net {
	public enum TYPE {
		STEADY,
		RISING,
		FALLING};	
	/**
	 * Both bounds start at the position given to the constructor, so the range always includes it
	 * even if no pin is added there.
	 */
	private int lowestPinPosition = 0;
	private int highestPinPosition = 0;
	private boolean netIsCompletelyRouted = false;
	private ArrayList<PinCoordinate> pins = new ArrayList<PinCoordinate>();
	private int numOfPins = 0;	
	private int numberofConnectionsRouted = 0;
	private boolean isSorted = false;
	
	public Net(int pPinPosition) {
		// when only one connection is in the net use same value for min and max
		lowestPinPosition = pPinPosition;
		highestPinPosition = pPinPosition;
	}
	
	/**
	 * Adds the given count plus one for this connection itself. A net of n pins needs n - 1
	 * connections, so a net with 4 added pins is complete once the count reaches 3.
	 */
	public void connectionRouted(int pNumberOfConnectionsTargetWasManaging) {
		// when a target had a number of already connected nets, that one has been updated and 
		// stored with the target, now all this connections are also routed. Add them all.
		numberofConnectionsRouted+=pNumberOfConnectionsTargetWasManaging + 1;
		int numberOfConnectionsToRoute = numOfPins - 1;
		if(numberofConnectionsRouted >= numberOfConnectionsToRoute){
			netIsCompletelyRouted  = true;
		}
	}

	

	public boolean netHasConnectionsForSingleColumnOnly() {
		if(this.getLowestPinPosition() == this.getHighestPinPosition()){
			return true;
		}
		return false;
	}

	
	public int getLowestPinPosition() {
		return lowestPinPosition;
	}
	public int getHighestPinPosition() {
		return highestPinPosition;
	}
	
	public void addPinToNet(PinCoordinate pPinPosition) {
		numOfPins++;
		pins.add(pPinPosition);
		if(pPinPosition.getYPos() > highestPinPosition) {
			highestPinPosition = pPinPosition.getYPos();
		}
		if(pPinPosition.getYPos() < lowestPinPosition) {
			lowestPinPosition = pPinPosition.getYPos();
		}
	}
	
	
	/**
	 * Pins are sorted by y the first time this runs. The type comes from the first pin strictly
	 * below the current row, and is STEADY when none remains.
	 */
	public TYPE getNetType(int pCurrentYCoord) {
		if(isSorted == false) {
			isSorted = true;
			Collections.sort(pins);
		}		
		Iterator<PinCoordinate> iter = pins.iterator();
		TYPE type = TYPE.STEADY;
		while(iter.hasNext()) {
			PinCoordinate pin = iter.next();
			if(pin.getYPos() > pCurrentYCoord) {
				type = pin.getType();
				break;
			} 		
		}
		return type;
	}
	
	/**
	 * Each pin below the current row adds +1 if rising and -1 otherwise. The right side needs a
	 * weight below -2 and the left side above 2. For example, three falling pins and no rising
	 * ones give -3, which is true for RIGHT.
	 */
	public boolean shouldGetAsCloseToDestSideRegardLessOfExistingLines(int pCurrentYCoord, DetailedChannel.SideofChannel pSide) {
		int weight = 0;
		if(isSorted == false) {
			isSorted = true;
			Collections.sort(pins);
		}		
		Iterator<PinCoordinate> iter = pins.iterator();
		while(iter.hasNext()) {
			PinCoordinate pin = iter.next();
			if(pin.getYPos() > pCurrentYCoord) {
				if(pin.getType() == TYPE.RISING) {
					weight++;
				} else {
					weight--;
				}
			}
		}
		if(pSide == DetailedChannel.SideofChannel.RIGHT) {
			if(weight < -2) {
				return true;
			}
			return false;
		} else {
			if(weight > 2) {
				return true;
			}
			return false;
		}
	}
	

	
	
	/**
	 * Expects the pins to be sorted by y already. Returns the first pin strictly below the given
	 * y, or null when there is none.
	 */
	private PinCoordinate getNextPin(int yCoordOfInitialPin) {

		Iterator<PinCoordinate> iter = pins.iterator();
		while(iter.hasNext()) {
			PinCoordinate pin = iter.next();
			if(pin.getYPos() > yCoordOfInitialPin) {
				return pin;
			} 		
		}
		return null;		
	}
	
	
	/**
	 * Only pins below pCurrentYCoord are checked. With pMustNotCrossEndCoord, any pin past the end
	 * coordinate gives false. Without it, the first such pin ends the check with true. A pin on
	 * the other side before that point gives false.
	 */
	private boolean areAllNetsPinsOnSideFromCoord(int pCurrentYCoord, int pEndYCoord, boolean pMustNotCrossEndCoord, DetailedChannel.SideofChannel pSide) {
		if(isSorted == false) {
			isSorted = true;
			Collections.sort(pins);
		}
		Iterator<PinCoordinate> iter = pins.iterator();
		while(iter.hasNext()) {
			PinCoordinate pin = iter.next();
			if(pin.getYPos() > pCurrentYCoord) {
				if(pMustNotCrossEndCoord) {
					// no pins are allowed to be crossed
					if(pin.getYPos() > pEndYCoord) {
						return false;
					}
				} else {
					if(pin.getYPos() > pEndYCoord) {
						return true;
					}
				}
				// but not if the net crosses to its own opposite side before
				if(pin.getSideofChannel() != pSide) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Uses the next pin of the incoming connection's own net. If that pin is on the same side the
	 * connection starts from, only this net's pins up to it matter. If it is on the opposite side,
	 * this net may have no pin past it. No next pin gives false.
	 */
	public boolean isItWorthAvoidingCrossingThisNetwork(int pCurrentYCoord, IConnection pConnectionToBringIn) {
		PinCoordinate pinCoord;
		pinCoord = pConnectionToBringIn.getNet().getNextPin(pCurrentYCoord);
		if(pinCoord == null) {
			return false;
		}
		if(pConnectionToBringIn.getInitialSideofChannel() == DetailedChannel.SideofChannel.LEFT) {
			if(pinCoord.getSideofChannel() == DetailedChannel.SideofChannel.LEFT) {
				return areAllNetsPinsOnSideFromCoord(pCurrentYCoord, pinCoord.getYPos(), false, DetailedChannel.SideofChannel.RIGHT);
			} else {
				return areAllNetsPinsOnSideFromCoord(pCurrentYCoord, pinCoord.getYPos(), true, DetailedChannel.SideofChannel.RIGHT);					
			}
		} else {
			if(pinCoord.getSideofChannel() == DetailedChannel.SideofChannel.RIGHT) {
				return areAllNetsPinsOnSideFromCoord(pCurrentYCoord, pinCoord.getYPos(), false, DetailedChannel.SideofChannel.LEFT);
			} else {
				return areAllNetsPinsOnSideFromCoord(pCurrentYCoord, pinCoord.getYPos(), true, DetailedChannel.SideofChannel.LEFT);	
			}	
		}
	}
	
	public boolean isNetIsCompletelyRouted() {
		return netIsCompletelyRouted;
	}

	
}
