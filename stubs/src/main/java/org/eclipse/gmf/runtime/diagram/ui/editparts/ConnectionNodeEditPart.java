// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A connection that other connections may attach to.
 */
public abstract class ConnectionNodeEditPart extends ConnectionEditPart implements INodeEditPart {

	public ConnectionNodeEditPart(View view) {
		super(view);
	}

	/**
	 * Every anchor here is a chopbox on this figure, whatever the connection or request; GMF picks
	 * it by the edge's anchor id.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) {
		return new org.eclipse.draw2d.ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return new org.eclipse.draw2d.ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) {
		return new org.eclipse.draw2d.ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return new org.eclipse.draw2d.ChopboxAnchor(getFigure());
	}
}
