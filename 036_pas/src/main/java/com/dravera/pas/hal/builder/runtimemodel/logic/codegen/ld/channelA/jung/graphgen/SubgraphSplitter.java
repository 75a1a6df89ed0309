/*
 * Splits a directed ladder graph that ends in several strict sinks into one subgraph per sink,
 * each used as a separate rung, and orders the rungs by the y position of their sinks. apply works
 * on a copy: it repeatedly takes an entry vertex with in-degree zero and keeps what reaches the
 * next queued sink without lying beyond it. It then trims dead ends and strips that rung's edges
 * from the copy, until the copy is empty. A start vertex still shared between rungs is then
 * replaced by a contact on a temporary variable fed from the root.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.CGUtil;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EVertexFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdgeFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;

import edu.uci.ics.jung.algorithms.filters.FilterUtils;
import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class SubgraphSplitter {
	
	private EVertexFactory vertexFactory = EVertexFactory.getInstance();
	private EEdgeFactory edgeFactory = EEdgeFactory.getInstance();
	
	private DirectedGraph<EVertex, EEdge> graph;
	private List<DirectedGraph<EVertex, EEdge>> subGraphs;
	private EVertex root;
	private TempArrayAccessGenerator tempArrayAccessGenerator;
	private boolean printRungs = false;
	/**
	 * Y position of each subgraph's sink, the sort key that YCoordComparator reads through this
	 * splitter; a graph with at most one sink is keyed at 0.
	 */
	Map<DirectedGraph<EVertex, EEdge>,Integer> yCoords;
	
	public SubgraphSplitter(DirectedGraph<EVertex, EEdge> graph, TempArrayAccessGenerator tempArrayAccessGenerator, EVertex root) {
		this.graph = graph;
		this.subGraphs = new ArrayList<DirectedGraph<EVertex,EEdge>>();
		this.tempArrayAccessGenerator = tempArrayAccessGenerator;
		this.root = root;
		this.yCoords = new HashMap<DirectedGraph<EVertex,EEdge>, Integer>();
	}
	
	public List<DirectedGraph<EVertex,EEdge>> getSubGraphs() {
		return subGraphs;
	}
	
	public void apply() throws EscapedErrorException {
		// With zero or one strict sink, the whole graph is the only rung and no copy is made.
		if(!hasMultipleSinks(this.graph)) {
			this.subGraphs.add(this.graph);
			this.yCoords.put(this.graph, 0);
			return;
		}
		Graph<EVertex, EEdge> graphCopy = JLDGraphUtil.copyGraph(this.graph);
		// Sinks are gathered on the original graph but used as DFS roots in graphCopy, so the loop
		// needs the copy to hold those same vertex objects; their queue order decides which sink
		// closes each rung.
		Queue<EVertex> sinks = collectSinks(this.graph);				// traversal in-order
		DFSToSink dfs = new DFSToSink(graphCopy, this.root, false, false);
		dfs.apply();
		Set<EVertex> postOrder = dfs.getPostOrderVertices();
		while(!JLDGraphUtil.isEmpty(graphCopy)) {
			// The entry is the earliest-finished vertex of the first full traversal that is still
			// in the copy with no incoming edge; if none is found, the split is reported as an
			// error.
			EVertex startVertex = findEntryVertex(graphCopy, postOrder);
			if(startVertex == null)
				throw new EscapedErrorException("Channel A Codegen : Error occurred during subgraph splitting.");
			dfs = new DFSToSink(graphCopy, startVertex, false, false);
			dfs.apply();
			Set<EVertex> postOrderSubgraph = dfs.getPostOrderVertices();
			EVertex stopAtVertex = sinks.poll();  //==> sink
			// This reset leaves postOrderSubgraph intact, because a traversal with stopAtSink
			// false only ends when its stack empties, which already sets running to false.
			dfs.reset();
			dfs = new DFSToSink(graphCopy, stopAtVertex, false, true);
			dfs.apply();
			Set<EVertex> inOrder = dfs.getInOrderVertices();
			// What the sink reaches, minus the sink itself, is everything beyond it. Removing that
			// from the entry's reach leaves the sink and what leads into it, plus side branches
			// that pruneLeaves trims.
			inOrder.remove(stopAtVertex);
			postOrderSubgraph.removeAll(inOrder);
			DirectedGraph<EVertex, EEdge> subGraph = (DirectedGraph<EVertex,EEdge>) FilterUtils.createInducedSubgraph(postOrderSubgraph,graphCopy);
			pruneLeaves(postOrderSubgraph, stopAtVertex, subGraph);		//ici on prend que le sous-arbre qu'on voit dans le post order
			EVertex sink = JLDGraphUtil.findSink(subGraph);
			// The sink found in the pruned rung must be the one just polled; a mismatch is
			// reported as a split error.
			if(!sink.equals(stopAtVertex))
				throw new EscapedErrorException("Channel A Codegen : Error occurred during subgraph splitting.");
			this.subGraphs.add(subGraph);
			yCoords.put(subGraph, sink.getYPos());
			// Only this rung's edges leave the copy, and a vertex is dropped only when that leaves
			// it isolated, so vertices shared with later rungs stay and can become their start.
			for(EEdge e : subGraph.getEdges()) {
				graphCopy.removeEdge(e);
			}
			for(EVertex v : subGraph.getVertices()) {
				if(graphCopy.inDegree(v) == 0 && graphCopy.outDegree(v) == 0)
					graphCopy.removeVertex(v);
			}
		}
		for(Graph<EVertex, EEdge> sub : this.subGraphs) {
			EVertex 				start = findStartVertex(sub);
			if(JLDGraphUtil.isPR(start)) continue;					// special case (PR)
			
			// replace a start vertex shared with another subgraph by a contact on a temporary variable
			for(Graph<EVertex,EEdge> sub2 : subGraphs) {
				if(sub2.equals(sub)) continue;
				if(sub2.containsVertex(start)) {
					// The temporary name is stored on the start vertex, so every rung sharing that
					// vertex uses the same variable.
					String tpVarName = CGUtil.getTempVarname(start);
					if(tpVarName==null) {
						tpVarName = this.tempArrayAccessGenerator.generateTempArrayAccess();
						CGUtil.setTempVarname(tpVarName, start);
					}
					NormalContact cont =LadderCreationFactory.createNormalContact();
					cont.getVarName().setName(tpVarName);
					EVertex contact = this.vertexFactory.create(cont);
					contact.setYPos(start.getYPos());
					// The contact takes the start's y and its outgoing edges and is fed from root;
					// removing start drops its edges in this rung only. One other rung containing
					// start is enough, hence the break.
					sub.addVertex(this.root);
					sub.addVertex(contact);
					sub.addEdge(edgeFactory.create(), root, contact);
					for(EVertex succ : sub.getSuccessors(start))
						sub.addEdge(edgeFactory.create(), contact, succ);
					sub.removeVertex(start);
					break;
				}
			}
		}
		
		// Collections.sort is stable, so rungs with equal sink y keep the order in which they were
		// split off.
		Collections.sort(subGraphs, new YCoordComparator(this, yCoords));
		
		// print rungs (debug)---------------------------------------------------------------------
		if(printRungs) {
			for(Graph<EVertex, EEdge> sub : this.subGraphs) {
				System.out.println("========================");
				System.out.println(sub);
			}
			System.out.println("======= end_rung =======");
		}
		// ---------------------------------------------------------------------------------------
	}

	private EVertex findEntryVertex(Graph<EVertex,EEdge> graph, Set<EVertex> inOrder) {
		for(EVertex v : inOrder) {
			if(graph.containsVertex(v))
				if(graph.inDegree(v) == 0)
					return v;
		}
		return null;
	}

	private Queue<EVertex> collectSinks(DirectedGraph<EVertex, EEdge> graph) {
		SinkCollectionVisitor visitor = new SinkCollectionVisitor(this, graph);
		JDepthFirstIterator<EVertex, EEdge> dfsit = new JDepthFirstIterator<EVertex, EEdge>(this.root, graph, visitor);
		dfsit.apply();
		return visitor.sinks;
	}
	
	/**
	 * Post-order lists a vertex after its successors, so a vertex left without successors by an
	 * earlier removal is still ahead and is removed too; with A->B->C and C not stopAt, C goes
	 * first, then B.
	 */
	private void pruneLeaves(Set<EVertex> postOrder, EVertex stopAt, DirectedGraph<EVertex, EEdge> graph) {
		for(EVertex vertex : postOrder)
			if(graph.outDegree(vertex) == 0 && !vertex.equals(stopAt))
				graph.removeVertex(vertex);
	}
	
	/**
	 * Repeatedly joins the pair that findMergeablePair reports. The union is inserted after the
	 * later of the two in the list and keyed by its sink's y, and both originals leave the list
	 * and the map.
	 */
	private void mergeEquivalentGraphs() {
		Pair<Graph<EVertex, EEdge>> equivalents = findMergeablePair();
		while(equivalents != null) {
			Graph<EVertex, EEdge> sub1 = equivalents.getFirst();
			Graph<EVertex, EEdge> sub2 = equivalents.getSecond();
			DirectedGraph<EVertex, EEdge> merged = (DirectedGraph<EVertex, EEdge>)JLDGraphUtil.copyGraph(sub1);
			for(EVertex v : sub2.getVertices())
				merged.addVertex(v);
			for(EEdge e : sub2.getEdges()) {
				merged.addEdge(e, sub2.getIncidentVertices(e));
			}
			int indexInRunglist = Math.max(subGraphs.indexOf(sub1), subGraphs.indexOf(sub2));
			EVertex sink = JLDGraphUtil.findSink(merged);
			this.subGraphs.add(indexInRunglist +1, merged);
			this.yCoords.put(merged, sink.getYPos());
			this.subGraphs.remove(sub1);
			this.subGraphs.remove(sub2);
			this.yCoords.remove(sub1);
			this.yCoords.remove(sub2);
			equivalents = findMergeablePair();
		}		
	}
	
	/**
	 * The first pass looks for two rungs with the same source and sink, skipping any rung without
	 * both. The second pass looks for a rung holding both ends of another rung's pair. The result
	 * is null when neither applies.
	 */
	private Pair<Graph<EVertex, EEdge>> findMergeablePair() {
		Pair<Graph<EVertex, EEdge>> result = null, candidate = null;
		Map<Pair<EVertex>, Graph<EVertex, EEdge>> pairs = new LinkedHashMap<Pair<EVertex>, Graph<EVertex, EEdge>>();
		for(Graph<EVertex, EEdge> sub : subGraphs) {
			EVertex source = JLDGraphUtil.findSource(sub);
			EVertex sink = JLDGraphUtil.findSink(sub);
			if(source == null || sink == null)
				continue;
			Pair<EVertex> key = new Pair<EVertex>(source, sink);
			if(!pairs.containsKey(key)) {
				pairs.put(key, sub);
			}
			else {
				candidate = new Pair<Graph<EVertex, EEdge>>(pairs.get(key), sub);
				return candidate;
			}
		}
		for(Pair<EVertex> key : pairs.keySet()) {
			for(Graph<EVertex, EEdge> sub : subGraphs) {
				if(!sub.equals(pairs.get(key)) && sub.containsVertex(key.getFirst()) && sub.containsVertex(key.getSecond())) {
					candidate = new Pair<Graph<EVertex, EEdge>>(sub, pairs.get(key));
					return candidate;
				}
			}
		}
		return result;
	}
	
	private EVertex findStartVertex(Graph<EVertex, EEdge> graph) {
		if(graph.containsVertex(this.root))
			return this.root;
		else
			return JLDGraphUtil.findSource(graph);
	}

	private boolean hasMultipleSinks(Graph<EVertex, EEdge> graph) {
		int sinkCount = 0;
		for(EVertex v : graph.getVertices()) {
			if(JLDGraphUtil.isSink(graph, v, true)) {
				sinkCount++;
				if(sinkCount > 1)
					return true;
			}
		}
		return false;
	}
	
}
