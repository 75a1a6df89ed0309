package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import static org.junit.Assert.assertTrue;

import edu.uci.ics.jung.graph.DirectedSparseGraph;
import edu.uci.ics.jung.graph.Graph;

import org.junit.Test;

public class DFSVertexSearchTest {

	/**
	 * s has a sink a as its first child and reaches t through b: stopping at the sink a ends only
	 * that path, and the search goes on to find t.
	 */
	@Test
	public void aSinkEndsOnlyItsOwnPath() {
		EVertex s = new EVertex(null, 0);
		EVertex a = new EVertex(null, 1);
		EVertex b = new EVertex(null, 2);
		EVertex t = new EVertex(null, 3);
		Graph<EVertex, String> graph = new DirectedSparseGraph<EVertex, String>();
		graph.addEdge("sa", s, a);
		graph.addEdge("sb", s, b);
		graph.addEdge("bt", b, t);

		DFSVertexSearch search = new DFSVertexSearch(t, true, false);
		JDepthFirstIterator<EVertex, String> iterator = new JDepthFirstIterator<EVertex, String>(s, graph, search);
		iterator.setChildOrderComparator((x, y) -> x.getIndex() - y.getIndex());
		search.setDepthFirstIterator(iterator);
		iterator.apply();

		assertTrue(search.isVertexFound());
	}
}
