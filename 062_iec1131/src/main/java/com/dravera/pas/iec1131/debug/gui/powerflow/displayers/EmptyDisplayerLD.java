package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;

import org.eclipse.draw2d.Figure;
import org.eclipse.gef.GraphicalEditPart;

/**
 * 
 *	<b>Title:</b> EmptyDisplayerLD
 * <p>
 *	<b>Description:</b> A non element
 * </p> 
 *
 */
public class EmptyDisplayerLD extends ADisplayerLD {

	/**
	 * Removes / disposes the element
	 */
	public void dispose() {
	}

	/**
	 * Creates a dummy displayer
	 * @param iElement the source element that displays the value
	 */
	public void create(ActiveSourceElementLD iElement) {

		// dispose does nothing and sendEvent is overridden empty, so listeners never receive
		// DISPOSED from this class.
		dispose();

		// A null element is allowed; the displayer is then not registered.
		if (iElement != null)
			iElement.addDisplayer(this);

		// Overridden empty, so no mouse listener is attached, which also matches getFigure
		// returning null.
		addDefaultActions();
	}

	/**
	 * Sets a new value to the displayer
	 * @param iRawVal the value to be displayed 
	 */
	public void setValue(AValue iRawVal) {
	}

	/**
	 * Returns the figure representing the displayer
	 * @return figure
	 */
	@Override
	public Figure getFigure() {
		return null;
	}

	/**
	 * Uses the large representation
	 */
	@Override
	public void useLarge() {
	}

	/** 
	 * Uses the small representation
	 */
	@Override
	public void useSmall() {
	}

	/**
	 * Returns whether the type is supported (never)
	 * @param iType	the type
	 * @return	always false
	 */
	public boolean isTypeSupported(String iType) {
		// False for every argument, including null.
		return false;
	}

	/**
	 * Adds the default actions
	 */
	@Override
	protected void addDefaultActions() {
	}

	/**
	 * Sends an event
	 * @param iEvent the event to send
	 */
	protected void sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent iEvent) {

	}

	/**
	 * Redraws the figure
	 */
	@Override
	public void redraw() {
	}

	/**
	 * Returns the figure containing the displayer
	 * @return	the figure containing the displayer
	 */
	@Override
	public Figure getContainerFigure() {
		return null;
	}

	/**
	 * Returns the edit part in which the element is edited
	 * @return the edit part in which the element is edited
	 */
	@Override
	public GraphicalEditPart getEditPart() {
		// getFigure, getContainerFigure and this method all return null, so callers must handle
		// null for this displayer.
		return null;
	}
}
