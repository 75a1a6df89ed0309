package com.dravera.pas.network.firmware;

/**
 * A message of the firmware load or update for the user: its kind and its text (for an INFO
 * result of a look-up, the text is the path found).
 */
public class FirmwareMessage {

	public enum State {
		INFO, WARN, ERROR
	}

	private final State _state;
	private final String _message;

	public FirmwareMessage(State state, String message) {
		_state = state;
		_message = message;
	}

	public State getState() {
		return _state;
	}

	public String getMessage() {
		return _message;
	}
}
