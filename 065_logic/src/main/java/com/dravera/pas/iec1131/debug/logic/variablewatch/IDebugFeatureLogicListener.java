package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Listens for changes to the status of a Debug Feature logic object<br>
 *
 */
public interface IDebugFeatureLogicListener
{
	/**
	 * This enum details various events which the Feature can inform listeners
	 * about
	 */
	public enum FeatureEvent
	{
		FEATURE_STARTED,
		FEATURE_STOPPED,
		FEATURE_UPDATED
	}

	/** event which informs listeners to a feature event and text associated with event */
	public void handleFeatureEvent(FeatureEvent aFeatureEvent, String eventText);

	/** informs listeners to new watch list values */
	public void handleValuesReceived(WatchedValues aNewWatchedValues) ;

	/** informs listeners to error messages */
	public void handleLogicError(String aLogicErrorMessage);
}
