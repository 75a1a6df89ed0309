package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks and makes the deletion of a line of a rung. The rung is read as a graph of its elements
 * whose edges are the lines (one per output socket / input socket pair). Deleting a line is valid
 * only when afterwards every element is still fed from the power rail and still reaches the
 * ground rail.
 */
public class ConnectionModificationManager {

	private final Rung _rung;
	private final Map<EEdge, InputSocket> _edgeTargets = new LinkedHashMap<EEdge, InputSocket>();
	private final Map<EEdge, OutputSocket> _edgeSources = new LinkedHashMap<EEdge, OutputSocket>();
	private final Set<INode> _nodes = new HashSet<INode>();

	public ConnectionModificationManager(Rung rung) {
		_rung = rung;
	}

	/** Reads the rung's elements and lines, starting at its power rail. */
	public void generateGraph() {
		_edgeTargets.clear();
		_edgeSources.clear();
		_nodes.clear();
		Deque<INode> todo = new ArrayDeque<INode>();
		if (_rung.getPowerRail() != null) {
			todo.add(_rung.getPowerRail());
		}
		int index = 0;
		while (!todo.isEmpty()) {
			INode node = todo.poll();
			if (!_nodes.add(node)) {
				continue;
			}
			for (OutputSocket out : node.getOutputSockets()) {
				for (InputSocket in : out.getInputs()) {
					EEdge edge = new EEdge(name(node) + "->" + name(in.getParent()), index++);
					_edgeSources.put(edge, out);
					_edgeTargets.put(edge, in);
					todo.add(in.getParent());
				}
			}
		}
	}

	private static String name(INode node) {
		return node == null ? "" : node.eClass().getName();
	}

	/**
	 * The lines to delete for removing the connection from source to target, or null when the rung
	 * would not stay well formed without them.
	 */
	public Collection<EEdge> isValidConnectionDeletion(INode source, INode target) {
		List<EEdge> edges = new ArrayList<EEdge>();
		for (Map.Entry<EEdge, OutputSocket> e : _edgeSources.entrySet()) {
			if (e.getValue().getParent() == source && _edgeTargets.get(e.getKey()).getParent() == target) {
				edges.add(e.getKey());
			}
		}
		if (edges.isEmpty()) {
			return null;
		}
		Set<EEdge> remaining = new HashSet<EEdge>(_edgeSources.keySet());
		remaining.removeAll(edges);
		Set<INode> fed = reach(remaining, true);
		Set<INode> grounded = reach(remaining, false);
		for (INode node : _nodes) {
			if (!fed.contains(node) || !grounded.contains(node)) {
				return null;
			}
		}
		return edges;
	}

	private Set<INode> reach(Set<EEdge> edges, boolean forward) {
		Set<INode> seen = new HashSet<INode>();
		Deque<INode> todo = new ArrayDeque<INode>();
		for (INode node : _nodes) {
			if (forward ? node == _rung.getPowerRail() : node instanceof GroundRail) {
				todo.add(node);
			}
		}
		while (!todo.isEmpty()) {
			INode node = todo.poll();
			if (!seen.add(node)) {
				continue;
			}
			for (EEdge edge : edges) {
				INode from = _edgeSources.get(edge).getParent();
				INode to = _edgeTargets.get(edge).getParent();
				if (forward && from == node) {
					todo.add(to);
				} else if (!forward && to == node) {
					todo.add(from);
				}
			}
		}
		return seen;
	}

	/** Removes the given lines from the model. */
	public void deleteConnections(Collection<EEdge> edges) {
		for (EEdge edge : edges) {
			OutputSocket out = _edgeSources.get(edge);
			InputSocket in = _edgeTargets.get(edge);
			if (out != null && in != null) {
				out.getInputs().remove(in);
			}
		}
	}

}
