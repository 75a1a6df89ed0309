package com.dravera.pas.platform.logic.onlinemonitor;

/**
 * This is the interface for the monitoring of the online state.
 *
 */
public interface IMonitorOnlineState
{
	/**
	 * This function shall toggle the online state monitoring between active and notactive. 
	 */
	public abstract void toggleOnlineStatusMonitoring(); 	
	
	/**
	 * Return the text for the calling Action to tell the user what it can do.
	 * @return text for the action to perform next.
	 */
	public abstract String getTextForToggleAction();

	
}
