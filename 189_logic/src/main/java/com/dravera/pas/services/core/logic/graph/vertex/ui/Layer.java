/*
 * Keeps one horizontal layer of a layered graph drawing as an ordered list of Virtualizable
 * vertices, where list index is a vertex's position. Layers are linked both ways into a chain that
 * shares one directed graph. A layer's level is not stored but recomputed by counting links back
 * to the first layer. The chain grows at either end through getNextLayer or getPreviousLayer with
 * create set to true. Positions change through add, remove and exchange, and crossings compares a
 * pair of vertices against the order of the previous layer.
 */
package com.dravera.pas.services.core.logic.graph.vertex.ui;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

class Layer<V extends Comparable<V>> {
	private Layer<V> previousLayer;
	private Layer<V> nextLayer;
	private LinkedList<Virtualizable<V>> vertices = new LinkedList<Virtualizable<V>>();
	/**
	 * Handed unchanged to every layer created from this one, so the whole chain queries the same
	 * graph for predecessors.
	 */
	private DirectedGraph<Virtualizable<V>, ?> graph;

	public Layer(DirectedGraph<Virtualizable<V>, ?> graph, Layer<V> previousLayer, Layer<V> nextLayer) {
		super();
		this.graph = graph;
		this.previousLayer = previousLayer;
		this.nextLayer = nextLayer;
	}

	/**
	 * Walks the chain one link at a time toward the requested level. Each step recomputes getLevel
	 * by walking back to the first layer. Returns null for a negative level or one past the last
	 * layer.
	 */
	protected Layer<V> getLayerOnLevel(int layer) {
		if (this.getLevel() == layer) {
			return this;
		}
		if (this.getLevel() > layer && previousLayer != null) {
			return previousLayer.getLayerOnLevel(layer);
		}
		if (this.getLevel() < layer && nextLayer != null) {
			return nextLayer.getLayerOnLevel(layer);
		}
		return null;
	}

	public int size() {
		return vertices.size();
	}

	public boolean isFirstLayer() {
		return (previousLayer == null) ? true : false;
	}

	public boolean isLastLayer() {
		return (nextLayer == null) ? true : false;
	}

	/**
	 * Only appends a layer when this one is last; otherwise the existing next layer is returned.
	 * At the end with create false the result is null.
	 */
	public Layer<V> getNextLayer(boolean create) {
		if (isLastLayer() && create == true) {
			nextLayer = new Layer<V>(graph, this, null);
		}
		return nextLayer;
	}

	/**
	 * The new layer becomes level 0, so every existing layer's computed level rises by one.
	 */
	public Layer<V> getPreviousLayer(boolean create) {
		if (isFirstLayer() && create == true) {
			previousLayer = new Layer<V>(graph, null, this);
		}
		return previousLayer;
	}

	/**
	 * For a chain A, B, C, calling this on C gives 1 + (1 + 0) = 2.
	 */
	public int getLevel() {
		if (isFirstLayer()) {
			return 0;
		} else {
			return 1 + previousLayer.getLevel();
		}
	}

	public int getRemainingLevels() {
		if (isLastLayer()) {
			return 0;
		} else {
			return 1 + nextLayer.getRemainingLevels();
		}
	}

	/**
	 * Returns the live list, so callers that change it change this layer's order.
	 */
	public List<Virtualizable<V>> getVertices() {
		return vertices;
	}

	public void add(Virtualizable<V> v) {
		vertices.add(v);
	}

	public void remove(Virtualizable<V> v) {
		vertices.remove(v);
	}

	/**
	 * Both vertices must be present; if either is missing, indexOf gives -1 and set throws
	 * IndexOutOfBoundsException. For [a, b, c], exchange(a, c) gives [c, b, a].
	 */
	public void exchange(Virtualizable<V> u, Virtualizable<V> v) {
		int posU = vertices.indexOf(u);
		int posV = vertices.indexOf(v);
		vertices.set(posV, u);
		vertices.set(posU, v);
	}

	/**
	 * Counts pairs (w, z), where w is a predecessor of u and z a predecessor of v, with z placed
	 * left of w in the previous layer. If u has predecessors at positions 0 and 2 and v one at 1,
	 * only the pair (2, 1) counts, giving 1. Returns 0 when u and v have the same index, including
	 * when both are absent.
	 */
	public int crossings(Virtualizable<V> u, Virtualizable<V> v) {
		if (isFirstLayer()) {
			return 0;
		}

		int posU = vertices.indexOf(u);
		int posV = vertices.indexOf(v);
		if (posU == posV) {
			return 0;
		}

		int crossing = 0;

		Collection<Virtualizable<V>> inVerticesU = graph.getPredecessors(u);
		Collection<Virtualizable<V>> inVerticesV = graph.getPredecessors(v);

		for (Virtualizable<V> w : inVerticesU) {
			for (Virtualizable<V> z : inVerticesV) {
				// if z and w have different relative on edges on there layers
				if (previousLayer.getPos(z) < previousLayer.getPos(w)) {
					// if the position of u is after v a crossing must occur
					// after permutation of u and v
					crossing++;
				}
			}
		}
		return crossing;
	}

	/**
	 * Gives -1 for a vertex not in this layer.
	 */
	private int getPos(Virtualizable<V> v) {
		return vertices.indexOf(v);
	}

}
