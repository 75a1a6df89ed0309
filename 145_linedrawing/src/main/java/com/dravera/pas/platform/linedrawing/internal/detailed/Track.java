package com.dravera.pas.platform.linedrawing.internal.detailed;

public class Track {

	private IConnection connection = null;
	private int xCoord;
	
	public Track(int pxCoord) {
		xCoord = pxCoord;
	}
	
	public boolean isEmpty() {
		if(connection == null) {
			return true;
		}
		return false;
	}
	
	public IConnection getConnection() {
		return connection;
	}
	
	public boolean doesTrackContainNet(Net pNet) {
		if(isEmpty() == false) {
			if(connection.getNet() == pNet) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Steps the connection from pTrack back one row, extends it to this track, then moves it
	 * forward again. pTrack is always left empty.
	 */
	public void moveConnectionToTrackWithByBackTracking(Track pTrack) {
		IConnection connectionToMove = pTrack.getConnection();
		connectionToMove.moveBackToPreviousRow(); 
		connectionToMove.extendConnectionToTrack(this);
		connectionToMove.moveForward();
		pTrack.connection = null;
		if(connection != null) {
			connection = connectionToMove.connectTo(connection);
			// if both where part of a net ending here, remove it from the earth track
			if(connection.getNet().isNetIsCompletelyRouted() == true) {
				connection = null;
			} 
		} else {
			connection = connectionToMove;
		}		
	}

	/**
	 * This track is left empty even when the target was occupied and the connections merged there.
	 */
	public void moveConnectionToTrack(Track pTrack) {
		pTrack.assignConnectionToTrack(getConnection());
		connection = null;
	}
	
	/**
	 * When the track is occupied, the result of connectTo replaces the held connection. A merge
	 * that completes the net frees the track.
	 */
	public void assignConnectionToTrack(IConnection pConnection) {
		// the pConnection comes from a track so use very same code as moving a connection between tracks
		// just pass it backwards
		pConnection.extendConnectionToTrack(this);
		
		if(connection != null) {
			connection = pConnection.connectTo(connection);
			// if both where part of a net ending here, remove it from the earth track
			if(connection.getNet().isNetIsCompletelyRouted() == true) {
				connection = null;
			} 
		} else {
			connection = pConnection;
		}
	}
		

	public int getXCoord() {
		return xCoord;
	}
	
	
	public void setXCoord(int coord) {
		xCoord = coord;
	}

}
