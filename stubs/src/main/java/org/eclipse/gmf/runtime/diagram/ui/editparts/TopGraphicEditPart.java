// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.TopGraphicEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * An edit part with its own figure at the top of its hierarchy of figures.
 */
public abstract class TopGraphicEditPart extends GraphicalEditPart {

	public TopGraphicEditPart(View view) {
		super(view);
	}
}
