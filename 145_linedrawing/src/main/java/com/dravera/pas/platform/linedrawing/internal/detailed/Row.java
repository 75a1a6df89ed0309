/*
 * Stores a row's y coordinate and the connections at its left and right pins, and orders rows by
 * ascending y. extendConnectionToRow joins an incoming connection to a pin connection of the same
 * net on this row, or otherwise extends it down to this row's y.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

public class Row implements Comparable<Row> {
	
	public final static int UNASSIGNED = -1;
	private int yCoordofRow;
	private IConnection connectionofLeftPin;
	private IConnection connectionofRightPin;
	
	
	public Row(int pCoordofRow) {
		yCoordofRow = pCoordofRow;
	}
	
	
	public void updateYCoord(int pYCoord) {
		yCoordofRow = pYCoord;
	}

	public void assignLeftConnection(IConnection pConnection){ 
		connectionofLeftPin = pConnection;
	}
	
	public void assignRightConnection(IConnection pConnection) {
		connectionofRightPin = pConnection;
	}
		
	/**
	 * The left pin is checked first, so when both pins belong to the incoming net, the connection
	 * joins the left one.
	 */
	public void extendConnectionToRow(IConnection pConnection) {
		if((connectionofLeftPin != null) && pConnection.belongToSameNet(connectionofLeftPin)){
			pConnection.extendConnectionToSameRowAsConnection(connectionofLeftPin);
		} else if((connectionofRightPin != null) && pConnection.belongToSameNet(connectionofRightPin)) {
			pConnection.extendConnectionToSameRowAsConnection(connectionofRightPin);
		} else {
			pConnection.extendConnectionToNextRow(yCoordofRow);
		}		
	}
	

	public IConnection getConnectionofRightPin() {
		return connectionofRightPin;
	}
	
	public IConnection getConnectionofLeftPin() {
		return connectionofLeftPin;
	}
	
	public int getRowsYCoord() {	
		return yCoordofRow;
	}

	
	/**
	 * True only when both pins share a net whose lowest and highest pin y are equal, so the net
	 * needs no wiring beyond this row.
	 */
	public boolean netHasConnectionForThisRowOnly() {
		if((connectionofLeftPin != null) && (connectionofRightPin != null) && connectionofLeftPin.belongToSameNet(connectionofRightPin) && 
				(connectionofLeftPin.getNet().netHasConnectionsForSingleColumnOnly() == true)) {
			return true;
		}
		return false;
	}
	
	
	public boolean doBothPinsBelongToSameNet() {
		if((connectionofLeftPin != null) && (connectionofRightPin != null) && connectionofLeftPin.belongToSameNet(connectionofRightPin)) {
			return true;
		}
		return false;
	}
	
	
	@Override
	public int compareTo(Row pOtherRow) {
		return this.getRowsYCoord() - pOtherRow.getRowsYCoord(); 
	}

}
