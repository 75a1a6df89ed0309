/*
 * Depth-first visitor that queues each strict sink in the order the walk enters it;
 * SubgraphSplitter.collectSinks returns this queue, and apply polls one sink from it per rung.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;

import edu.uci.ics.jung.graph.Graph;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class SinkCollectionVisitor implements JVertexVisitor<EVertex> {
	Graph<EVertex, EEdge> graph;
	Queue<EVertex> sinks;
	final SubgraphSplitter splitter;
		
	SinkCollectionVisitor(SubgraphSplitter splitter, Graph<EVertex, EEdge> graph) {
		this.splitter = splitter;
		this.graph = graph;
		this.sinks = new ConcurrentLinkedQueue<EVertex>();
	}
	
	
	public void inVertex(EVertex vertex) {
		// Strictness is true here, as in SubgraphSplitter.hasMultipleSinks, so both count the same
		// vertices as sinks.
		if(JLDGraphUtil.isSink(graph, vertex, true))
			this.sinks.offer(vertex);
	}
	
	public void outVertex(EVertex vertex) {
	}
	
	void reset() {
		this.sinks.clear();
		this.graph = null;
	}

}
