/*
 * Directed ordered multigraph that also stores one designated root vertex. The root is only
 * stored: setting it does not add it to the graph, and it stays null until it is set.
 */
package com.dravera.pas.services.core.logic.graph;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;

import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

public class DirectedGraphWithRoot<V extends INSVertex, E extends ANSEdge>
        extends DirectedOrderedSparseMultigraph<V, E> implements GraphWithRoot<V, E> {

    /**
     * serial version uid.
     */
    private static final long serialVersionUID = 4345332755745214500L;

    private V _rootVertex;

    @Override
    public V getRootVertex() {
        return _rootVertex;
    }

    @Override
    public void setRootVertex(V root) {
        this._rootVertex = root;
    }
}
