// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a whole diagram: the contents of the viewer.
 */
public class DiagramEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart {

	public DiagramEditPart(View diagramView) {
		super(diagramView);
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		return layer;
	}

	/** The container policy that answers arrange requests. */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(org.eclipse.gef.EditPolicy.CONTAINER_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy());
	}

	public Diagram getDiagramView() {
		return (Diagram) getModel();
	}

	/** @return the connection edit parts of the diagram's edges */
	public List getConnections() {
		List connections = new ArrayList();
		for (Object edge : getDiagramView().getEdges()) {
			Object part = getViewer().getEditPartRegistry().get(edge);
			if (part instanceof ConnectionEditPart) {
				connections.add(part);
			}
		}
		return connections;
	}

	/** @return the union of the children's figure bounds */
	public Rectangle getChildrenBounds() {
		Rectangle bounds = null;
		for (Iterator it = getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof GraphicalEditPart) {
				Rectangle r = ((GraphicalEditPart) child).getFigure().getBounds();
				bounds = bounds == null ? r.getCopy() : bounds.union(r);
			}
		}
		return bounds == null ? new Rectangle() : bounds;
	}
}
