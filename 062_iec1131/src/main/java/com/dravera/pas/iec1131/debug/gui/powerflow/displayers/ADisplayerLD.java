package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerAction;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.gef.GraphicalEditPart;

/**
 * <b>Title:</b> ADisplayerLD
 * <p>
 * <b>Description:</b> Abstract base class of the displayers
 * </p> 
 *
 */
public abstract class ADisplayerLD extends AADisplayer {

	/** The value format */
	private FormatTypes _format;

	/** The remove action for the displayer */
	protected RemoveDisplayerAction _removeAction;

	// ------------------------------------------------------------------------
	// ABSTRACT METHODS
	// ------------------------------------------------------------------------

	/**
	 * Returns the figure representing the displayer
	 * @return the figure
	 */
	public abstract Figure getFigure();

	/** Returns the edit part in which the figure is embedded */
	public abstract GraphicalEditPart getEditPart();

	/** Uses the large representation */
	public abstract void useLarge();

	/** Uses the small representation */
	public abstract void useSmall();

	/**
	 * Creates the displayer
	 * @param iElement the ST source element that displays the value
	 */
	public abstract void create(ActiveSourceElementLD iElement);

	// ------------------------------------------------------------------------
	// PUBLIC METHODS
	// ------------------------------------------------------------------------

	/**
	 * Adds the default actions
	 */
	@Override
	protected void addDefaultActions() {

		// The figure is null in EmptyDisplayerLD, and in LedDisplayerLD before create, so no
		// listener is attached then.
		if (getFigure() != null) {
			getFigure().addMouseListener(new MouseListener() {

				public void mousePressed(MouseEvent me) {
					// This is a bit test, unlike the exact match in ADisplayer: Ctrl+Shift+click
					// still removes the displayer here. Palette entries are kept.
					if ((me.getState() & MouseEvent.CONTROL) != 0 &&
								!isPaletteEntry())
						getPowerflowInstance().removeDisplayer(ADisplayerLD.this);
				}

				public void mouseReleased(MouseEvent me) {}

				public void mouseDoubleClicked(MouseEvent me) {}
			});
		}
	} 

	/**
	 * Returns the powerflow instance
	 * @return the powerflow instance
	 */
	@Override
	public APowerflowVWInstance getPowerflowInstance() {
		// Returns the same field as the inherited getter.
		return _pfInstance;
	}

	/**
	 * Adds a listener
	 * @param iListener the listener to add
	 */
	@Override
	public void addListener(IDisplayerDisposeListener iListener) {
		// Same as the inherited method; duplicates are kept.
		_listeners.add(iListener);
	}

	/**
	 * Sets the output format
	 * @param iFormat the output format to be set
	 */
	public void setFormat(FormatTypes iFormat) {
		// The format is only stored here; nothing is redrawn when it changes.
		this._format = iFormat;
	}

	/**
	 * Returns the output format
	 * @return the output format
	 */
	public FormatTypes getFormat() {
		return _format;
	}
		
	/**
	 * Resize the displayer
	 */
	public void resize() {
	}

	/**
	 * Triggers a redraw
	 */
	public void redraw() {
	}

	/**
	 * Returns the figure containing the displayer
	 * @return	the figure containing the displayer
	 */
	public abstract Figure getContainerFigure();
}
