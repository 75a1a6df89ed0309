package com.dravera.pas.services.core.logic.graph.vertex.ui;

import edu.uci.ics.jung.algorithms.layout.AbstractLayout;
import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedSparseGraph;
import edu.uci.ics.jung.graph.Graph;

import java.awt.Dimension;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layered layout of a directed acyclic graph, top-down: each vertex sits on the level of its
 * longest path from a root, an edge that spans several levels gets a virtual vertex on each level
 * between, and neighbours in a layer are exchanged while that lowers the edge crossings with the
 * layer above.
 */
public class CustomDAGLayout<V extends Comparable<V>, E> extends AbstractLayout<V, E> {

	/** Sweeps over all layers in the crossing reduction. */
	private static final int SWEEPS = 4;

	private Layer<V> _firstLayer;

	public CustomDAGLayout(Graph<V, E> graph, Dimension size) {
		super(graph, size);
		initialize();
	}

	@Override
	public void initialize() {
		Map<V, Integer> levels = computeLevels();
		DirectedGraph<Virtualizable<V>, Integer> vGraph = new DirectedSparseGraph<Virtualizable<V>, Integer>();
		Map<V, Virtualizable<V>> wrappers = new HashMap<V, Virtualizable<V>>();
		_firstLayer = new Layer<V>(vGraph, null, null);

		for (V v : getGraph().getVertices()) {
			Virtualizable<V> w = new Virtualizable<V>(v);
			wrappers.put(v, w);
			vGraph.addVertex(w);
			layerOn(levels.get(v)).add(w);
		}

		int edgeId = 0;
		for (V v : getGraph().getVertices()) {
			for (V s : getGraph().getSuccessors(v)) {
				int from = levels.get(v);
				int to = levels.get(s);
				if (to <= from) {
					// an edge that closes a cycle is left out of the layering
					continue;
				}
				Virtualizable<V> last = wrappers.get(v);
				for (int level = from + 1; level < to; level++) {
					Virtualizable<V> virtual = new Virtualizable<V>(null, true);
					vGraph.addVertex(virtual);
					layerOn(level).add(virtual);
					vGraph.addEdge(edgeId++, last, virtual);
					last = virtual;
				}
				vGraph.addEdge(edgeId++, last, wrappers.get(s));
			}
		}

		reduceCrossings();
		placeVertices();
	}

	@Override
	public void reset() {
		initialize();
	}

	/**
	 * Longest path from a root (a vertex without predecessors), in topological order. Vertices on
	 * a cycle that no root reaches start on level 0.
	 */
	private Map<V, Integer> computeLevels() {
		Map<V, Integer> levels = new HashMap<V, Integer>();
		Map<V, Integer> inDegree = new HashMap<V, Integer>();
		Deque<V> ready = new ArrayDeque<V>();
		for (V v : getGraph().getVertices()) {
			levels.put(v, 0);
			int degree = getGraph().getPredecessors(v).size();
			inDegree.put(v, degree);
			if (degree == 0) {
				ready.add(v);
			}
		}
		while (!ready.isEmpty()) {
			V v = ready.poll();
			for (V s : getGraph().getSuccessors(v)) {
				levels.put(s, Math.max(levels.get(s), levels.get(v) + 1));
				int degree = inDegree.get(s) - 1;
				inDegree.put(s, degree);
				if (degree == 0) {
					ready.add(s);
				}
			}
		}
		return levels;
	}

	private Layer<V> layerOn(int level) {
		Layer<V> layer = _firstLayer;
		for (int i = 0; i < level; i++) {
			layer = layer.getNextLayer(true);
		}
		return layer;
	}

	private void reduceCrossings() {
		for (int sweep = 0; sweep < SWEEPS; sweep++) {
			boolean changed = false;
			for (Layer<V> layer = _firstLayer.getNextLayer(false); layer != null; layer = layer.getNextLayer(false)) {
				List<Virtualizable<V>> vertices = layer.getVertices();
				for (int i = 0; i + 1 < vertices.size(); i++) {
					Virtualizable<V> u = vertices.get(i);
					Virtualizable<V> v = vertices.get(i + 1);
					if (layer.crossings(u, v) > layer.crossings(v, u)) {
						layer.exchange(u, v);
						changed = true;
					}
				}
			}
			if (!changed) {
				return;
			}
		}
	}

	/**
	 * Levels run down the height, the vertices of a layer spread evenly across the width.
	 */
	private void placeVertices() {
		Dimension d = getSize();
		int levelCount = 1 + _firstLayer.getRemainingLevels();
		for (Layer<V> layer = _firstLayer; layer != null; layer = layer.getNextLayer(false)) {
			double y = (layer.getLevel() + 0.5) * d.height / levelCount;
			List<Virtualizable<V>> vertices = layer.getVertices();
			for (int i = 0; i < vertices.size(); i++) {
				Virtualizable<V> w = vertices.get(i);
				if (!w.virtual) {
					setLocation(w.v, (i + 0.5) * d.width / vertices.size(), y);
				}
			}
		}
	}
}
