package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.FlowLayoutEditPolicy;

/**
 * The flow layout policy of the module compartments: the insertion line can be taken away
 * without a request (when a drop is refused), and the layout's direction is asked by name.
 */
public abstract class AbstractHwconfigFlowLayoutEditPolicy extends FlowLayoutEditPolicy {

	/**
	 * Removes the insertion line shown while dragging over the compartment.
	 */
	protected void eraseLayoutTargetFeedback() {
		eraseLayoutTargetFeedback(null);
	}

	/**
	 * Whether the compartment lays its modules out in a row.
	 */
	protected boolean isLayoutHorizontal() {
		return isHorizontal();
	}

	/**
	 * The bounds of the child's figure in absolute coordinates (the GEF 3.2 policy has no such
	 * method).
	 */
	protected Rectangle getAbsoluteBounds(GraphicalEditPart ep) {
		Rectangle bounds = ep.getFigure().getBounds().getCopy();
		ep.getFigure().translateToAbsolute(bounds);
		return bounds;
	}
}
