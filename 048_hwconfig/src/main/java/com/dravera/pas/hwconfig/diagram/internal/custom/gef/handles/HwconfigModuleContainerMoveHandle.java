package com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.handles.MoveHandleLocator;

/**
 * Move handle with an invisible border of width 0.
 */
public class HwconfigModuleContainerMoveHandle extends MoveHandle {

	/**
	 * Creates a new move handle for the given <code>owner</code>.
	 * 
	 * @param owner
	 *            the <code>GraphicalEditPart</code> owner
	 */
	public HwconfigModuleContainerMoveHandle(final GraphicalEditPart owner) {
		// The locator positions the handle using the owner's own figure.
		super(owner, new MoveHandleLocator(owner.getFigure()));
	}

	/**
	 * @see MoveHandle#initialize()
	 */
	protected void initialize() {
		// A zero-width border reserves no inset space, so the handle covers exactly the owner's
		// figure and never draws a frame.
		InvisibleLineBorder b = new InvisibleLineBorder(0);
		setBorder(b);
		// The handle is not opaque and paints no border, so the owner's figure stays fully visible
		// under it.
		setOpaque(false);
		// Uses an arrow cursor rather than a move cursor over the container.
		setCursor(Cursors.ARROW);
	}
}
