/*
 * Builds connections in two clicks. The first click picks the host's output socket nearest the
 * mouse and stores a create command as the request's start command. The second click picks the
 * nearest input socket of the host under the mouse and sets it as the target of that same command,
 * which GEF then runs. Moving either end of an existing connection is refused.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.LadderNodeCreateConnectionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * Lets the connection tool draw a line from the output socket of the element (or rail) first
 * clicked to the input socket of the element clicked next; of several sockets, the one nearest
 * the mouse.
 */
public class LadderGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		ProxySocket source = nearest(((ProxyNode) getHost().getModel()).getOutputSockets(), request);
		// A host with no output sockets gives null, so no connection can start on it.
		if (source == null) {
			return null;
		}
		Command command = new LadderNodeCreateConnectionCommand((OutputSocket) source.getModel());
		request.setStartCommand(command);
		return command;
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		ProxySocket target = nearest(((ProxyNode) getHost().getModel()).getInputSockets(), request);
		// The start command must be this policy's create command, because its target is set in
		// place below.
		if (target == null || !(request.getStartCommand() instanceof LadderNodeCreateConnectionCommand)) {
			return null;
		}
		LadderNodeCreateConnectionCommand command = (LadderNodeCreateConnectionCommand) request.getStartCommand();
		command.setTarget((InputSocket) target.getModel());
		return command;
	}

	/**
	 * Distance is vertical only: |anchor y - mouse y|. For a mouse at y 120 and anchors at 100 and
	 * 130, the distances are 20 and 10, so the second socket wins. Ties keep the earlier socket
	 * because the comparison is strict. An empty list gives null.
	 */
	private ProxySocket nearest(List<ProxySocket> sockets, CreateConnectionRequest request) {
		ProxySocket best = null;
		int bestDistance = Integer.MAX_VALUE;
		Point location = request.getLocation();
		for (ProxySocket socket : sockets) {
			// Without a mouse location, or with no registered NodeEditPart for a socket, that
			// socket's distance is 0, so the first such socket is chosen.
			Object part = location == null ? null : getHost().getViewer().getEditPartRegistry().get(socket);
			int distance = !(part instanceof NodeEditPart) ? 0
					: Math.abs(((NodeEditPart) part).getTargetConnectionAnchor(request).getLocation(location).y - location.y);
			if (distance < bestDistance) {
				best = socket;
				bestDistance = distance;
			}
		}
		return best;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}
}
