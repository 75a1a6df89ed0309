package com.dravera.pas.iec1131.debug.logic.variablewatch;

/**
 * What the control and force listeners share: the errors of an online operation and leaving the
 * factory they listen to.
 */
public interface IOnlineFeatureLogicListener
{
	/** informs listeners to error messages */
	public default void handleLogicError(String aLogicErrorMessage) {
	}

	/**
	 * The device program is not in sync with the project.
	 */
	public default void handleSyncError(String message) {
	}

	/**
	 * The device or its project can not be reached.
	 */
	public default void handleDeviceNotReachableError(String message) {
	}

	/**
	 * The listener deregisters itself from the factory it listens to.
	 */
	public default void stopListening() {
	}
}
