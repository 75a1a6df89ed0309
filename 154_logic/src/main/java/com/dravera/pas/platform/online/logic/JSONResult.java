package com.dravera.pas.platform.online.logic;

/**
 * The outcome of a call to a service of the controller: its state, and the detailed status the
 * controller answered with.
 */
public class JSONResult {

	public enum State {
		FAILURE, SUCCESS
	}

	/**
	 * The detailed status codes of the controller's file services, in the order of their codes.
	 */
	public enum DetailedStatus {
		Ok, Error, NoSuchFile, NoSuchDirectory, AccessDenied, Timeout;

		/**
		 * @return the status with the code, or Error for an unknown code
		 */
		public static DetailedStatus fromCode(int code) {
			return code >= 0 && code < values().length ? values()[code] : Error;
		}
	}

	/**
	 * Starts as FAILURE, so a call that times out or gets no response reads as failed.
	 */
	private State _state = State.FAILURE;

	private DetailedStatus _detailedStatus = null;

	public void setState(State newState) {
		_state = newState;
	}

	public State getState() {
		return _state;
	}

	public void setDetailedStatus(DetailedStatus detailedStatus) {
		_detailedStatus = detailedStatus;
	}

	/**
	 * @return the detailed status, or null when the controller gave none
	 */
	public DetailedStatus getDetailedStatus() {
		return _detailedStatus;
	}
}
