package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;

import java.util.Iterator;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.ButtonModel;
import org.eclipse.draw2d.EventListenerList;

/**
 * Button model that carries a region as its action name and notifies its
 * listeners only for authorised users. Call setRegion() to set the region.
 */
public class RegionButtonModel extends ButtonModel {
	/**
	 * List of ActionListeners
	 */
	private final EventListenerList actionListeners = new EventListenerList();


	/**
	 * Adds the given actionListener which will be notified when an Action has
	 * been performed.
	 * 
	 * @param listener
	 */
	public void addActionListener(ActionListener listener) {
		// Null is rejected so the fire loop never meets a null listener.
		if (listener == null) {
			throw new IllegalArgumentException();
		}
		// These listeners are held apart from the base model's own list. Only they are notified by
		// fireActionPerformed below.
		actionListeners.addListener(ActionListener.class, listener);
	}

	/**
	 * Fires an ActionEvent to all listeners if the user is authorised.
	 */
	protected void fireActionPerformed() {
		// When the user is not authorised, no listener hears anything.
		if (!MultiUtils.isUserAuthorised()) {
			return;
		}
		Iterator<?> iter = actionListeners.getListeners(ActionListener.class);
		// The region set by setRegion is carried as the event's action name.
		ActionEvent action = new ActionEvent(this, actionName);
		while (iter.hasNext()) {
			((ActionListener) iter.next()).actionPerformed(action);
		}
	}


	public String getRegion() {
		return actionName;
	}

	/**
	 * Removes the given actionListener.
	 * 
	 * @param listener
	 */
	public void removeActionListener(ActionListener listener) {
		actionListeners.removeListener(ActionListener.class, listener);
	}

	/**
	 * Sets the region, which is used as the action name of fired events.
	 * 
	 * @param region
	 *            region to be displayed
	 */
	public void setRegion(String region) {
		actionName = region;
	}


}
