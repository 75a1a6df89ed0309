package com.dravera.pas.iec1131.debug.logic.variablewatch;

/**
 * Listens for changes to the status of a Feature logic object<br>
 *
 */
public interface IVariableForceFeatureLogicListener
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

	/** informs listeners to error messages */
	public void handleLogicError(String aLogicErrorMessage);
	
	/** event which informs listeners to a force feature event and text associated with event */
	public void handleForceFeatureEvent(ForceFeatureEvent aForceFeatureEvent, String eventText);
}
