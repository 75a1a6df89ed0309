/*
 * A graph vertex that wraps a model object and owns fixed lists of input and output ProxySockets
 * created in the constructor. When the model is an INode, each socket is bound to the model socket
 * at the same index. Neighbouring nodes are derived from the sockets' connections, and a visited
 * flag supports graph traversal.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.IVisitableVertex;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class ProxyNode extends ProxyModel implements IVisitableVertex {

	private List<ProxySocket> _inputs;
	private List<ProxySocket> _outputs;
	private boolean _visited = false;

	/**
	 * _model is assigned before the sockets are created because the creation helpers read it; for
	 * an INode the counts must not exceed its socket counts, or get(i) throws.
	 */
	public ProxyNode(int inputs, int outputs, Object model) {
		_model = model;
		_inputs = createInputSockets(inputs, this);
		_outputs = createOutputSockets(outputs, this);
	}

	private List<ProxySocket> createInputSockets(int count, ProxyNode parent) {
		List<ProxySocket> sockets = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			ProxySocket proxySocket = new ProxySocket(parent);
			if (_model instanceof INode) {
				proxySocket.setModel(((INode) _model).getInputSockets().get(i));
			}
			sockets.add(proxySocket);
		}
		return sockets;

	}

	private List<ProxySocket> createOutputSockets(int count, ProxyNode parent) {
		List<ProxySocket> sockets = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			ProxySocket proxySocket = new ProxySocket(parent);
			if (_model instanceof INode) {
				proxySocket.setModel(((INode) _model).getOutputSockets().get(i));
			}
			sockets.add(proxySocket);
		}
		return sockets;
	}

	public List<ProxySocket> getInputSockets() {
		// The list is read-only, but the sockets in it can still be connected and disconnected.
		return Collections.unmodifiableList(_inputs);
	}

	public List<ProxySocket> getOutputSockets() {
		return Collections.unmodifiableList(_outputs);
	}

	public List<ProxyNode> getOutputNodes() {
		return extractConnections(_outputs);
	}

	public List<ProxyNode> getInputNodes() {
		return extractConnections(_inputs);
	}

	/**
	 * Works for both directions despite the parameter name; the LinkedHashSet drops duplicates
	 * while keeping first-seen order, so two sockets that both link to node X yield X once.
	 */
	public List<ProxyNode> extractConnections(List<ProxySocket> outputSockets) {
		LinkedHashSet<ProxyNode> nodes = new LinkedHashSet<>();

		for (ProxySocket s : outputSockets) {
			nodes.addAll(extractParents(s.getConnectedSockets()));
		}

		return new ArrayList<>(nodes);
	}

	private Collection<ProxyNode> extractParents(List<ProxySocket> connectedSockets) {
		List<ProxyNode> parents = new ArrayList<>();
		for (ProxySocket s : connectedSockets) {
			parents.add((ProxyNode) s.getParent());
		}
		return parents;
	}

	public boolean isVisited() {
		return _visited;
	}

	public void setVisited(boolean visited) {
		_visited = visited;
	}

}
