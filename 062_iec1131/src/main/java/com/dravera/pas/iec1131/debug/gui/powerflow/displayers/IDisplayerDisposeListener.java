package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

/**
 * <b>Title:</b> IDisplayerDisposeListener
 * <p>
 * <b>Description:</b> Describes the interface that has to be implemented by all
 * listeners of the displayers
 * </p> 
 *
 */
public interface IDisplayerDisposeListener {

	/**
	 * Enumeration for the events a displayer can send to its listeners.
	 *
	 */
	enum DisplayerDisposeEvent {
		/** The displayer is disposed */
		DISPOSED
	}
	/**
	 * Handles the events of the given displayer
	 * @param iDisplayer	the displayer for which this method is called
	 * @param iEvent	the event to be handled
	 */
	public void handleDisplayerDisposeListener(AADisplayer iDisplayer, DisplayerDisposeEvent iEvent);
}
