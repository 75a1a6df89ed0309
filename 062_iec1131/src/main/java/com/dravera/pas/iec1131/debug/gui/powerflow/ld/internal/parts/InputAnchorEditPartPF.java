/*
 * Supplies an input anchor's incoming connections in the power-flow ladder view, one per socket
 * linked to this anchor's socket.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.ArrayList;
import java.util.List;

public class InputAnchorEditPartPF extends AnchorEditPartPF {

	public InputAnchorEditPartPF(ProxySocket model) {
		super(model);
	}

	protected List<Connection> getModelTargetConnections() {
		List<ProxySocket> sockets = getModel().getConnectedSockets();
		List<Connection> connections = new ArrayList<Connection>(sockets.size());
		
		// Each linked socket becomes the source and this anchor's socket the target; no linked
		// sockets means an empty list.
		for (ProxySocket input : sockets) {
			connections.add(new Connection(input, getModel()));
		}
		
		return connections;
	}
}
