// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a compartment of a shape.
 */
public abstract class CompartmentEditPart extends GraphicalEditPart {

	public CompartmentEditPart(View view) {
		super(view);
	}
}
