package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of an output socket: the lines start here, one to each connected input socket.
 */
public class OutputAnchorEditPart extends AnchorEditPart {

	public OutputAnchorEditPart(ProxySocket model, String type) {
		super(model, type);
	}

	@Override
	protected List<Connection> getModelSourceConnections() {
		List<ProxySocket> sockets = getModel().getConnectedSockets();
		List<Connection> connections = new ArrayList<Connection>(sockets.size());
		for (ProxySocket input : sockets) {
			connections.add(new Connection(getModel(), input));
		}
		return connections;
	}
}
