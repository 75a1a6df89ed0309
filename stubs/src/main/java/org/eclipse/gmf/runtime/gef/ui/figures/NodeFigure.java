// Stand-in for org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.gef.ui.figures;

import java.util.Hashtable;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.handles.HandleBounds;

/**
 * The figure of a diagram node: its connections attach to a chopbox anchor unless a terminal
 * names another anchor.
 */
public class NodeFigure extends Figure implements HandleBounds {
	private Hashtable connectionAnchors;

	public NodeFigure() {
		super();
	}

	public Rectangle getHandleBounds() {
		return getBounds();
	}

	protected Hashtable getConnectionAnchors() {
		if (connectionAnchors == null) {
			connectionAnchors = new Hashtable();
		}
		return connectionAnchors;
	}

	/**
	 * Chopbox anchor here; GMF's NodeFigure returns a SlidableAnchor.
	 */
	protected ConnectionAnchor createDefaultAnchor() {
		return new ChopboxAnchor(this);
	}

	public ConnectionAnchor getConnectionAnchor(String terminal) {
		ConnectionAnchor anchor = terminal == null ? null : (ConnectionAnchor) getConnectionAnchors().get(terminal);
		if (anchor == null) {
			anchor = createDefaultAnchor();
			if (terminal != null) {
				getConnectionAnchors().put(terminal, anchor);
			}
		}
		return anchor;
	}

	public String getConnectionAnchorTerminal(ConnectionAnchor anchor) {
		for (Object key : getConnectionAnchors().keySet()) {
			if (getConnectionAnchors().get(key) == anchor) {
				return (String) key;
			}
		}
		return "";
	}

	/**
	 * Ignores the point, so all connections share the empty-terminal anchor; GMF's NodeFigure
	 * derives one from the point.
	 */
	public ConnectionAnchor getSourceConnectionAnchorAt(Point p) {
		return getConnectionAnchor("");
	}

	public ConnectionAnchor getTargetConnectionAnchorAt(Point p) {
		return getConnectionAnchor("");
	}
}
