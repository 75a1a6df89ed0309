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
