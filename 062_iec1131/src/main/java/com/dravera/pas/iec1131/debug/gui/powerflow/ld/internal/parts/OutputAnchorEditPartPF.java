/*
 * Edit part for an output anchor whose source connections are built on each call, one new
 * Connection from this socket to each socket it is connected to; an empty socket list gives no
 * source connections.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LineFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.ArrayList;
import java.util.List;

public class OutputAnchorEditPartPF extends AnchorEditPartPF {
	
	private LineFigure _line = null;
	
	public OutputAnchorEditPartPF(ProxySocket model) {
		super(model);
	}

	
	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getModelSourceConnections()
	 */
	@Override
	protected List<Connection> getModelSourceConnections() {
		List<ProxySocket> sockets = getModel().getConnectedSockets();
		// The list is sized to the socket count, because exactly one connection is added per
		// connected socket.
		List<Connection> connections = new ArrayList<Connection>(sockets.size());
		for (ProxySocket output : sockets) {
			connections.add(new Connection(getModel(), output));
		}
		return connections;
	}

	public LineFigure getLineFigure() {
		return _line;
	}


}
