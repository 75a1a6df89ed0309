package com.dravera.pas.iec1131.debug.logic.variablewatch;

/**
 * Listens for changes to the status of a Feature logic object<br>
 *
 */
public interface IVariableControlFeatureLogicListener extends IOnlineFeatureLogicListener
{
	/**
	 * This enum details various events which the Feature can inform listeners
	 * about
	 */
	public enum ControlFeatureEvent
	{
		FEATURE_CONTROLLED
	}

	/** event which informs listeners to a control feature event and text associated with event */
	public void handleControlFeatureEvent(ControlFeatureEvent aControlFeatureEvent, String eventText);

}
