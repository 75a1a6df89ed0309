// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape view.
 */
public abstract class ShapeEditPart extends TopGraphicEditPart {

	public ShapeEditPart(View view) {
		super(view);
	}

	/** Places the figure where the view's bounds say (a size of -1: the figure's preferred size). */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshBounds();
	}

	protected void refreshBounds() {
		View view = getNotationView();
		if (view instanceof org.eclipse.gmf.runtime.notation.Node
				&& ((org.eclipse.gmf.runtime.notation.Node) view).getLayoutConstraint() instanceof org.eclipse.gmf.runtime.notation.Bounds
				&& getParent() instanceof org.eclipse.gef.GraphicalEditPart) {
			org.eclipse.gmf.runtime.notation.Bounds b = (org.eclipse.gmf.runtime.notation.Bounds) ((org.eclipse.gmf.runtime.notation.Node) view)
					.getLayoutConstraint();
			((org.eclipse.gef.GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
					new org.eclipse.draw2d.geometry.Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
		}
	}

	/** The location of the shape's figure. */
	public org.eclipse.draw2d.geometry.Point getLocation() {
		return getFigure().getBounds().getLocation();
	}

	/** The size of the shape's figure. */
	public org.eclipse.draw2d.geometry.Dimension getSize() {
		return getFigure().getSize();
	}

	/** @return the policy that moves and resizes the shape when it is selected and dragged */
	public EditPolicy getPrimaryDragEditPolicy() {
		return new ResizableShapeEditPolicy();
	}
}
