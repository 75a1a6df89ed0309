package com.dravera.pas.iec1131.debug.logic.variablewatch;

/**
 * Listens for changes to the status of a Feature logic object<br>
 *
 */
public interface IVariableForceFeatureLogicListener extends IOnlineFeatureLogicListener
{
	/**
	 * This enum details various events which the Feature can inform listeners
	 * about
	 */
	public enum ForceFeatureEvent
	{
		FORCE_STARTED,
		FORCE_STOPPED,
		FORCE_UPDATED
	}

	/** event which informs listeners to a force feature event and text associated with event */
	public default void handleForceFeatureEvent(ForceFeatureEvent aForceFeatureEvent, String eventText) {
	}

}
