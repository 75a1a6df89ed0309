/*
 * Runs an iterative depth-first traversal of a JUNG graph from one root, using an explicit stack
 * and the visited flag kept on each EVertex. apply clears every flag, then calls step until
 * running turns false. Each step either pushes the first unvisited successor of the stack top or
 * pops the top. Discovery order and finish order go into insertion-ordered sets, and the walk can
 * halt as soon as it pushes a sink. Because visited flags live on the vertices, two traversals
 * over the same vertices must not interleave.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;

import edu.uci.ics.jung.algorithms.filters.FilterUtils;
import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class DFSToSink {
	
	private Stack<EVertex> stack;
	private Set<EVertex> inOrderVertices;
	private Set<EVertex> postOrderVertices;
	/**
	 * True from initialize until the stack empties or a sink halts the walk; step and reset both
	 * branch on it.
	 */
	private boolean running = false;
	private EVertex root;
	protected Graph<EVertex, EEdge> graph;
	private boolean stopAtSink;
	/**
	 * Passed to JLDGraphUtil.isSink, and only consulted when stopAtSink is set.
	 */
	private boolean strictSink;
	private Comparator<EVertex> childOrder;
	
	public DFSToSink(Graph<EVertex, EEdge> graph, EVertex root) {
		this(graph, root, true, true);
	}
	
	public DFSToSink(Graph<EVertex, EEdge> graph, EVertex root, boolean stopAtSink, boolean strictSink) {
		this.graph = graph;
		this.root = root;
		this.stopAtSink = stopAtSink;
		this.strictSink = strictSink;
	}
	
	public void setChildOrderComparator(Comparator<EVertex> comparator) {
		this.childOrder = comparator;
	}
	public void apply(){
		initialize();
		while(running)
			step();
	}
	
	private void initialize() {
		for(EVertex v : graph.getVertices()) {
			v.setVisited(false);
		}
		stack = new Stack<EVertex>();
		inOrderVertices = new LinkedHashSet<EVertex>();
		postOrderVertices = new LinkedHashSet<EVertex>();
		root.setVisited(true);
		stack.push(root);
		inOrderVertices.add(root);
		running = true;	
	}

	private void step() {
		if(!running) {
			initialize();
			return;
		}
		
		if(stack.isEmpty()) return;
		
		EVertex top = stack.peek();
		EVertex immediateSuccessor = nextUnvisitedSuccessor(top);
		
		if(immediateSuccessor == null) {
			EVertex popped = stack.pop();
			postOrderVertices.add(popped);
			if(stack.isEmpty())
				running = false;
		}
		else {
			immediateSuccessor.setVisited(true);
			stack.push(immediateSuccessor);
			inOrderVertices.add(immediateSuccessor);
			// stop the traversal as soon as a sink is reached
			if(this.stopAtSink && JLDGraphUtil.isSink(graph, immediateSuccessor, this.strictSink)){
				running = false;
			}
		}			
	}

	protected EVertex nextUnvisitedSuccessor(EVertex v) {
		Collection<EVertex> successors = graph.getSuccessors(v);
		if(childOrder != null) {
			// Sorting a copy leaves the collection returned by the graph untouched; the sort is
			// repeated on every step for the current top.
			successors = new ArrayList<EVertex>(successors);
			Collections.sort((List<EVertex>)successors, this.childOrder);
		}
		for(EVertex succ : successors) {
			if(!succ.isVisited())
				return succ;
		}
		return null;
	}

	public Set<EVertex> getPostOrderVertices() {
		return this.postOrderVertices;
	}
	
	public Set<EVertex> getInOrderVertices() {
		return this.inOrderVertices;
	}

	public Graph<EVertex, EEdge> getInducedSubgraph() {
		return FilterUtils.createInducedSubgraph(inOrderVertices,graph);
	}

	/**
	 * Does nothing once a walk has run to completion, so sets already handed out by the getters
	 * keep their contents; it only clears a walk that a sink halted.
	 */
	public void reset() {
		if(this.running) {
			for(EVertex v : graph.getVertices()) {
				v.setVisited(false);
			}
			this.stack.clear();
			this.inOrderVertices.clear();
			this.postOrderVertices.clear();
			this.running = false;
		}
	}

}
