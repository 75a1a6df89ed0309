package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *	<b>Title:</b> AADisplayer
 * <p>
 *	<b>Description:</b> Base class of all displayers
 * </p> 
 *
 */
public abstract class AADisplayer {

	/** The powerflow instance */
	protected APowerflowVWInstance _pfInstance;

	/** The variable watched by the displayer */
	protected WatchedVariable _watchedVar;

	/** Whether it is a palette displayer */
	private boolean _isPaletteEntry = false;

	/** The list of listeners */
	protected List<IDisplayerDisposeListener> _listeners = new ArrayList<IDisplayerDisposeListener>();

	// ---------------------------------------------------------------------
	// ABSTRACT METHODS
	// ---------------------------------------------------------------------

	/**
	 * Sets a new value to the displayer
	 * @param iRawVal the value to be displayed 
	 */
	public abstract void setValue(AValue iRawVal);

	/**
	 * Removes / disposes the displayer
	 */
	public abstract void dispose();

	/**
	 * Returns true if the given type is supported by the displayer
	 * @param iType	the type to be checked
	 * @return true if displayable
	 */
	public abstract boolean isTypeSupported(String iType);

	/**
	 * Resize the displayer
	 */
	public abstract void resize();

	/**
	 * Triggers a redraw
	 */
	public abstract void redraw();

	/**
	 * Sets the powerflow instance
	 * @param iPFInstance the powerflow instance
	 */
	public void setPowerflowInstance(APowerflowVWInstance iPFInstance) {
		// Subclass mouse and menu handlers read this instance when they fire, so it has to be set
		// before the displayer is created or shown.
		_pfInstance = iPFInstance;
	}

	/**
	 * Sets the watched variable
	 * @param iVar the variable watched by the displayer 
	 */
	public void setWatchedVariable(WatchedVariable iVar) {
		_watchedVar = iVar;
	}

	/**
	 * Returns the variable watched by the displayer as a value holder
	 * @return the watched variable
	 */
	public WatchedVariable  getWatchedVariable() {
		return _watchedVar;
	}

	/**
	 * Adds the default action to the displayer
	 */
	protected abstract void addDefaultActions();

	/**
	 * Returns the powerflow instance
	 * @return the powerflow instance
	 */
	public APowerflowVWInstance getPowerflowInstance() {
		return _pfInstance;
	}

	/**
	 * Returns whether it is a palette displayer
	 * @return true/false
	 */
	public boolean isPaletteEntry() {
		// False unless set. Subclasses check it to skip Ctrl-click removal and the remove entry in
		// the context menu.
		return _isPaletteEntry;
	}

	/**
	 * True if the displayer is a powerflow palette entry
	 * @param iIsPaletteEntry true or false
	 */
	public void setIsPaletteEntry(boolean iIsPaletteEntry) {
		this._isPaletteEntry = iIsPaletteEntry;
	}

	// ------------------------------------------------------------
	// EVENTS
	// ------------------------------------------------------------

	/**
	 * Sends an event
	 * @param iEvent the event to send
	 */
	protected void sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent iEvent) {
		// Listeners are called in the order they were added. The list keeps duplicates, so a
		// listener added twice is called twice. A listener must not add listeners from inside its
		// callback, because changing the list during this loop throws
		// ConcurrentModificationException.
		for (IDisplayerDisposeListener listener : _listeners)
			listener.handleDisplayerDisposeListener(this, iEvent);		
	}

	/**
	 * Adds a listener
	 * @param iListener the listener to add
	 */
	public void addListener(IDisplayerDisposeListener iListener) {
		// No null or duplicate check is made here.
		_listeners.add(iListener);		
	}
}
