package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;

import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Attaches to a figure, forwards its mouse events, hit-tests named regions and drives a
 * RegionButtonModel. Subclasses supply the regions and report through the show/hide callbacks
 * whether a repaint is needed.
 */
public abstract class ClickableFigureSupport {
	/**
	 * A wrapper for a region's bounds.
	 * 
	 */
	public static class Region {
		private final String name;
		private final Rectangle bounds;

		/**
		 * Constructor.
		 * 
		 * @param name
		 *            the region name
		 * @param bounds
		 *            the region's bounds
		 */
		public Region(String name, Rectangle bounds) {
			this.name = name;
			this.bounds = bounds;
		}

		/**
		 * Returns the name of the region
		 * 
		 * @return the name
		 */
		public String getName() {
			return name;
		}
	}

	private final Figure figure;
	/**
	 * ActionEvent is really independent from the rendering, but the interface is
	 * useful. We can use a ButtonModel and send the associated ActionEvents from
	 * implementing classes.
	 */
	private RegionButtonModel buttonModel;

	/**
	 * Constructor
	 * 
	 * @param figure
	 *            the support class is for this figure
	 */
	public ClickableFigureSupport(Figure figure) {
		this.figure = figure;

		figure.addMouseListener(new MouseListener.Stub() {
			@Override
			public void mousePressed(MouseEvent me) {
				ClickableFigureSupport.this.mousePressed(me);
			}

			@Override
			public void mouseReleased(MouseEvent me) {
				ClickableFigureSupport.this.mouseReleased(me);
			}
		});

		figure.addMouseMotionListener(new MouseMotionListener.Stub() {
			@Override
			public void mouseExited(MouseEvent me) {
				ClickableFigureSupport.this.mouseExited(me);
			}

			@Override
			public void mouseMoved(MouseEvent me) {

				ClickableFigureSupport.this.mouseMoved(me.x, me.y);
			}

		});

	}

	/**
	 * Adds an action listener to the figure.
	 * 
	 * @param listener
	 *            the listener to add
	 */
	public void addActionListener(ActionListener listener) {
		getButtonModel().addActionListener(listener);
	}

	/**
	 * Removes an action listener from the figure.
	 * 
	 * @param listener
	 *            the listener to remove
	 */
	public void removeActionListener(ActionListener listener) {
		getButtonModel().removeActionListener(listener);
	}

	/**
	 * Creates the button model - subclasses can override this. Only needed when
	 * RegionButtonModel handles different types of regions (cancel button, collapse
	 * button etc.). This is a specialized ButtonModel.
	 * 
	 * @return a RegionButtonModel
	 */
	protected RegionButtonModel createButtonModel() {
		return new RegionButtonModel();
	}

	/**
	 * Returns the button model used to manage interactions within the figure.
	 * Subclasses can override createButtonModel to create a specialized
	 * RegionButtonModel if they offer different types of clickable regions (cancel
	 * button, collapse button etc.)
	 * 
	 * @return the button model
	 */
	protected RegionButtonModel getButtonModel() {
		// Created on first use; every later call returns the same model.
		if (buttonModel == null)
			buttonModel = createButtonModel();

		return buttonModel;
	}

	/**
	 * Utility method for hit testing. Tests whether the mouse coordinates represent
	 * an event in one of any number of possible regions.
	 * 
	 * @param regions
	 *            an array of possible regions
	 * @param x
	 *            the mouse event x coordinate
	 * @param y
	 *            the mouse event y coordinate
	 * @return the clicked region, if any, else null
	 */
	protected Region getEventRegion(Region[] regions, int x, int y) {
		Point location = figure.getLocation();
		Region clickRegion = null;

		for (Region region : regions) {

			// translate changes the region's bounds in place, moving them from figure-relative to
			// diagram coordinates. getClickableRegions must therefore return new rectangles on
			// each call, or the offset adds up. When regions overlap, the first one in the array
			// wins.
			region.bounds.translate(location);	// translate bounds to diagram location
			if (region.bounds.contains(x, y)) {
				clickRegion = region;
				break;
			}

		}
		return clickRegion;
	}

	/**
	 * Override this to return true if the region should be redrawn to its default
	 * (non-clicked) state
	 * 
	 * @param name
	 *            the clicked region name
	 * @return true if the current region should be redrawn to its default
	 *         (non-clicked) state
	 */
	protected abstract boolean hideClicked(String name);

	/**
	 * Override this to return true if the region should be redrawn to its default
	 * (non-hover) state
	 * 
	 * @param name
	 *            the hover region name
	 * @return true if the current region should be redrawn to its default
	 *         (non-hover) state
	 */
	protected abstract boolean hideHover(String name);

	/**
	 * Determines whether any particular mouse button has been clicked. By default,
	 * only the left button is interpreted as a click. Subclasses may override this
	 * to support other buttons.
	 * 
	 * @param button
	 *            the clicked button
	 * @return true if it should be interpreted as a click.
	 */
	protected boolean isClickButton(int button) {
		// Button 1 is the left mouse button.
		if (button == 1)
			return true;
		return false;
	}

	/**
	 * Returns true if the user is authorised and the figure can be clicked.
	 * 
	 * @return true if the figure can be clicked
	 * @see #setEnabled(boolean)
	 */
	public boolean isEnabled() {
		// Both the authorisation check and the model's enabled flag must hold.
		if (MultiUtils.isUserAuthorised() && getButtonModel().isEnabled()) {
			return true;
		}
		return false;
	}

	/**
	 * Invoke after super if you wish to cancel click events. Otherwise, invoke
	 * before.
	 * 
	 * @param me
	 *            the mouse event
	 */
	protected void mousePressed(MouseEvent me) {
		RegionButtonModel buttonModel = getButtonModel();
		// A figure that is not enabled (see isEnabled) or a non-click button leaves the model and
		// every region's state untouched.
		if (!isEnabled() || !isClickButton(me.button))
			return;
		Region[] regions = getClickableRegions();
		Region clickRegion = getEventRegion(regions, me.x, me.y);

		if (clickRegion != null) {
			// Consumed only on a hit, so presses outside the regions still reach other listeners.
			me.consume();

			// The name is kept so mouseReleased can tell whether the release lands on the same
			// region.
			buttonModel.setRegion(clickRegion.name);
			buttonModel.setPressed(true);
			buttonModel.setArmed(true);
		} else {
			buttonModel.setArmed(false);
		}

		boolean repaintRequired = false;
		// Every region has its clicked state either shown or cleared. The figure repaints once if
		// any callback reports a change.
		for (Region region : regions) {
			if (region == clickRegion)
				repaintRequired |= showClicked(region.name);
			else
				repaintRequired |= hideClicked(region.name);
		}
		if (repaintRequired)
			figure.repaint();
	}

	/**
	 * Invoke after super if you wish to cancel click events. Otherwise, invoke
	 * before.
	 * 
	 * @param me
	 *            the mouse event
	 */
	protected void mouseReleased(MouseEvent me) {
		RegionButtonModel buttonModel = getButtonModel();
		boolean repaintRequired = false;
		Region[] regions = getClickableRegions();
		// Unlike mousePressed, this runs whether or not the model is enabled and for every button.
		Region clickRegion = getEventRegion(regions, me.x, me.y);
		if (clickRegion != null) {
			// A draw2d ButtonModel fires its action when pressed is cleared while it is still
			// armed. Disarming before setPressed(false) therefore stops the action when the
			// release is over another region or over none.
			if (!clickRegion.name.equals(buttonModel.getRegion()))
				buttonModel.setArmed(false);
		} else {
			buttonModel.setArmed(false);
		}
		buttonModel.setPressed(false);

		for (Region region : regions) {
			repaintRequired |= hideClicked(region.name);
		}

		if (repaintRequired)
			figure.repaint();
	}

	/**
	 * Invoke after super if you wish to cancel click events. Otherwise, invoke
	 * before.
	 * 
	 * @param me
	 *            the mouse event
	 */
	protected void mouseExited(MouseEvent me) {
		RegionButtonModel buttonModel2 = getButtonModel();
		// Leaving the figure clears hover on every region, even when disabled.
		buttonModel2.setMouseOver(false);

		boolean repaintRequired = false;
		Region[] regions = getClickableRegions();
		for (Region region : regions) {
			repaintRequired |= hideHover(region.name);
		}

		if (repaintRequired)
			figure.repaint();
	}

	/**
	 * Used for hit testing to determine where any click event occurred. Delegates
	 * to subclasses.
	 * 
	 * @return the region array
	 */
	protected abstract Region[] getClickableRegions();

	/**
	 * Invoke after super if you wish to cancel move events. Otherwise, invoke
	 * before.
	 * 
	 * @param pX
	 *            - current mouse location ( X axis )
	 * @param pY
	 *            - current mouse location ( Y axis )
	 */
	public void mouseMoved(int pX, int pY) {
		RegionButtonModel buttonModel = getButtonModel();
		
		// While disabled, hover state is not updated at all.
		if (!buttonModel.isEnabled())
			return;

		Region[] regions = getClickableRegions();
		Region hoverRegion = getEventRegion(regions, pX, pY);

		if (hoverRegion != null)
			buttonModel.setMouseOver(true);
		else
			buttonModel.setMouseOver(false);

		boolean repaintRequired = false;

		// Only the region under the pointer shows hover; all others hide it.
		for (Region region : regions) {
			if (region == hoverRegion)
				repaintRequired |= showHover(region.name);
			else
				repaintRequired |= hideHover(region.name);
		}

		if (repaintRequired)
			figure.repaint();

	}


	/**
	 * Sets the ClickableFigure to be enabled or disabled. If disables, the
	 * ClickableRegions will be ignored and hover and click states not shown.
	 * 
	 * @param b
	 *            true if enabled else false
	 */
	public void setEnabled(boolean b) {
		getButtonModel().setEnabled(b);
	}

	/**
	 * Override this to return true if the region should be redrawn to a clicked
	 * state
	 * 
	 * @param name
	 *            the clicked region name
	 * @return true if the current region should be redrawn to a clicked state
	 */
	protected abstract boolean showClicked(String name);

	/**
	 * Override this to return true if the region should be redrawn to a hover state
	 * 
	 * @param name
	 *            the hover region name
	 * @return true if the current region should be redrawn to a hover state
	 */
	protected abstract boolean showHover(String name);


}
