// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape that connections attach to. Its figure is the node figure of
 * createNodeFigure, unless a subclass makes another.
 */
public abstract class ShapeNodeEditPart extends ShapeEditPart implements INodeEditPart {

	public ShapeNodeEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		return new NodeFigure();
	}

	protected IFigure createFigure() {
		return createNodeFigure();
	}

	protected NodeFigure getNodeFigure() {
		return (NodeFigure) getFigure();
	}

	/** The anchor of the node figure; a figure of another kind anchors at its box. */
	private ConnectionAnchor anchor() {
		return getFigure() instanceof NodeFigure ? getNodeFigure().getConnectionAnchor("") : new org.eclipse.draw2d.ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connEditPart) {
		return anchor();
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return anchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connEditPart) {
		return anchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return anchor();
	}
}
