package com.dravera.pas.services.core.logic.interfaces;

import edu.uci.ics.jung.graph.DirectedGraph;

/**
 *         Enhances the normal returned graphs with a root node.
 */
public interface GraphWithRoot<V, E> extends DirectedGraph<V, E> {

	/**
	 * @return root vertex
	 */
	V getRootVertex();

	/**
	 * @param rootVertex
	 *            root vertex
	 */
	void setRootVertex(V rootVertex);
}
