// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape view.
 */
public abstract class ShapeEditPart extends TopGraphicEditPart {

	public ShapeEditPart(View view) {
		super(view);
	}
}
