/*
 * Edit part for an input anchor that derives its incoming connections from the sockets connected
 * to its model, and whose tooltip names its type only while connected.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.ArrayList;
import java.util.List;

/**
 *This is the EditPart for an input Anchor.
 *@see ConnectionEditPart 
 *@see ConnectionAnchor
 */
public class InputAnchorEditPart extends AnchorEditPart {

	public InputAnchorEditPart(ProxySocket model, String Type) {
		super(model, Type);
	}
	
	@Override
	protected List<Connection> getModelTargetConnections() {
		// A new Connection list is built on each call, each one running from a connected socket to
		// this anchor's socket.
		List<ProxySocket> sockets = getModel().getConnectedSockets();
		List<Connection> connections = new ArrayList<Connection>(sockets.size());
		for (ProxySocket input : sockets) 
			connections.add(new Connection(input, getModel()));
		
		return connections;
	}
	
	
	@Override
	protected String getToolTipText(String toolTipName, String toolTipType) {
		// The type is added only when targetConnections is non-empty, so an unconnected input
		// shows just its name.
		return targetConnections != null && !targetConnections.isEmpty()
			? toolTipName + ": " + toolTipType 
			: toolTipName; 
	}


}
