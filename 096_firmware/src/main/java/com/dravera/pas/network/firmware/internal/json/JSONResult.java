package com.dravera.pas.network.firmware.internal.json;

// class used to indicate the success of the request
public class JSONResult {	
	public enum State {
		FAILURE, SUCCESS
	}
	/**
	 * Starts as FAILURE, so a call that times out or gets no response reads as failed.
	 */
	private State _state = State.FAILURE;
	
	public void setState(State newState) {
		_state = newState;
	}
	
	public State getState() {
		return _state;
	}
}
