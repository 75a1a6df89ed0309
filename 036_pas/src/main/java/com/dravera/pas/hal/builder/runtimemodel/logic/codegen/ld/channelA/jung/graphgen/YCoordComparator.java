/*
 * Orders rung subgraphs by ascending sink y value, read from the splitter's map, which
 * SubgraphSplitter.apply also passes in as yCoords.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Comparator;
import java.util.Map;

class YCoordComparator implements Comparator<DirectedGraph<EVertex, EEdge>> {
	
	Map<DirectedGraph<EVertex, EEdge>,Integer> yCoords;
	final SubgraphSplitter splitter;
	
	public YCoordComparator(SubgraphSplitter splitter, Map<DirectedGraph<EVertex, EEdge>,Integer> yCoords) {
		this.splitter = splitter;
		this.yCoords = yCoords;
	}
	
	@Override
	public int compare(DirectedGraph<EVertex, EEdge> o1, DirectedGraph<EVertex, EEdge> o2) {
		// Both compared graphs must have an entry, since a missing one yields null and cannot be
		// unboxed.
		Integer y1 = this.splitter.yCoords.get(o1);
		Integer y2 = this.splitter.yCoords.get(o2);
		return y1.compareTo(y2);
	}

}
