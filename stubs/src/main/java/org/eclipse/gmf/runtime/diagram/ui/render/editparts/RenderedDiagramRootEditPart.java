// Stand-in for org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.render.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;

/**
 * The diagram root edit part that renders images; a plain diagram root here.
 */
public class RenderedDiagramRootEditPart extends DiagramRootEditPart {

	public RenderedDiagramRootEditPart() {
		super();
	}
}
