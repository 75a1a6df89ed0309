/*
 * A connection point owned by one ProxyNode, holding the sockets it links to. Links are one-way:
 * connect only adds to this socket's own list and allows duplicates, so callers must connect both
 * ends themselves.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import java.util.ArrayList;
import java.util.List;

public class ProxySocket extends ProxyModel {
	private List<ProxySocket> _connectedSockets = new ArrayList<>();
	private final ProxyNode _parent;

	public ProxySocket(ProxyNode parent) {
		_parent = parent;
	}

	public List<ProxySocket> getConnectedSockets() {
		// Returns the live list, so changes made through it alter this socket's connections.
		return _connectedSockets;
	}

	public void connect(ProxySocket socket) {
		_connectedSockets.add(socket);
	}

	public void disconnect(ProxySocket socket) {
		// Removes only the first matching entry when the socket was added twice.
		_connectedSockets.remove(socket);
	}

	public void disconnectAll() {
		_connectedSockets.clear();
	}

	public void connect(int index, ProxySocket socket) {
		_connectedSockets.add(index, socket);
	}

	public ProxyModel getParent() {
		return _parent;
	}

	public boolean isConnected(ProxySocket socket) {
		return _connectedSockets.contains(socket);
	}
}
