/*
 * Provides the edit part for a single socket of a ladder node. It draws an empty, zero-size figure
 * whose tooltip shows the socket name and the given type, and gives connection lines a
 * SocketAnchor attached to the parent node's figure. The anchor uses the left edge for sockets in
 * the parent's input list and the right edge for all others. On power and ground rails the height
 * follows the line's other end, clamped to the rail; on other nodes it comes from the socket's
 * index in its list. This class reports no connections of its own; OutputAnchorEditPart supplies
 * the outgoing ones.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GroundRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PowerRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;

/**
 * The part of one socket of a node. Its lines end on the node's side: inputs on the left, outputs
 * on the right, spread over the node's height by the socket's index; on a rail at the height of
 * the line's other end.
 */
public class AnchorEditPart extends WithConnectionsEditPart {

	/**
	 * Type text shown after a colon in the tooltip; null or empty shows only the name.
	 */
	private final String _type;

	public AnchorEditPart(ProxySocket model, String type) {
		super(model);
		_type = type;
	}

	@Override
	public ProxySocket getModel() {
		return (ProxySocket) super.getModel();
	}

	public String getType() {
		return _type;
	}

	/** The power flow sockets (EN/ENO) of a call. */
	public boolean isPrimeInputOrOutput(ISocket socket) {
		return socket instanceof PrimeInput || socket instanceof PrimeOutput;
	}

	/**
	 * True only when the parent's input list contains this socket, so a socket with no parent
	 * counts as an output and is anchored on the right edge.
	 */
	private boolean isInput() {
		ProxyNode parent = (ProxyNode) getModel().getParent();
		return parent != null && parent.getInputSockets().contains(getModel());
	}

	@Override
	protected IFigure createFigure() {
		Figure figure = new Figure();
		// Zero preferred size keeps the socket from taking room in the node's layout; the anchor,
		// not this figure, places the lines.
		figure.setPreferredSize(0, 0);
		String name = getName();
		figure.setToolTip(new Label(getToolTipText(name, _type)));
		return figure;
	}

	private String getName() {
		Object socket = getModel().getModel();
		if (socket instanceof ISocket) {
			WithName id = ((ISocket) socket).getSocketIdentifier();
			if (id != null && id.getName() != null) {
				return id.getName();
			}
		}
		return "";
	}

	protected String getToolTipText(String toolTipName, String toolTipType) {
		// For example, name "IN1" with type "BOOL" gives "IN1: BOOL", and with type "" it gives
		// just "IN1".
		return toolTipType == null || toolTipType.length() == 0 ? toolTipName : toolTipName + ": " + toolTipType;
	}

	@Override
	protected void createEditPolicies() {
	}

	@Override
	protected List<Connection> getModelSourceConnections() {
		return Collections.emptyList();
	}

	@Override
	protected List<Connection> getModelTargetConnections() {
		return Collections.emptyList();
	}

	@Override
	protected ConnectionAnchor createConnectionAnchor() {
		EditPart node = getParent();
		// Anchoring on the node's figure puts line ends on the node's edge; if the parent is not
		// graphical, the part falls back to its own zero-size figure.
		IFigure owner = node instanceof GraphicalEditPart ? ((GraphicalEditPart) node).getFigure() : getFigure();
		return new SocketAnchor(owner);
	}

	private class SocketAnchor extends AbstractConnectionAnchor {

		SocketAnchor(IFigure owner) {
			super(owner);
		}

		@Override
		public Point getLocation(Point reference) {
			IFigure owner = getOwner();
			Rectangle r = owner.getBounds().getCopy();
			boolean input = isInput();
			int x = input ? r.x : r.right();
			int y;
			if (owner instanceof PowerRailFigure || owner instanceof GroundRailFigure) {
				Point ref = reference.getCopy();
				owner.translateToRelative(ref);
				// Clamps the other end's height to the rail: for a rail spanning y 10 to 210, a
				// reference at y 300 gives 210.
				y = Math.max(r.y, Math.min(r.bottom(), ref.y));
			} else {
				ProxyNode parent = (ProxyNode) getModel().getParent();
				List<ProxySocket> sockets = input ? parent.getInputSockets() : parent.getOutputSockets();
				// indexOf gives -1 when the socket is not in the list, and the max treats that
				// case as index 0.
				int index = Math.max(0, sockets.indexOf(getModel()));
				int top = r.y;
				int height = r.height;
				if (owner instanceof InvisibleRectangleFigure) {
					// Skips the label strip at the top so that socket positions start below it.
					top += InvisibleRectangleFigure.LABEL_HEIGHT;
					height -= InvisibleRectangleFigure.LABEL_HEIGHT;
				}
				// One socket sits at top+15; with three sockets, index 2 sits at top+30+40 =
				// top+70.
				y = sockets.size() <= 1 ? top + 15 : top + 30 + index * 20;
				// Clamps to the bottom of the area, so a height of 50 caps y at top+50, and a
				// negative height caps y at top.
				y = Math.min(y, top + Math.max(height, 0));
			}
			Point p = new Point(x, y);
			// Anchor locations must be absolute, so the point is converted from the owner's
			// coordinates.
			owner.translateToAbsolute(p);
			return p;
		}
	}
}
