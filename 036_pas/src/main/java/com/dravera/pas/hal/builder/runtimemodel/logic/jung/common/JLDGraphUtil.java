package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.DFSToSink;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.LDTypeRecogniser;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex.REDUCTION_TYPE;

import edu.uci.ics.jung.algorithms.filters.FilterUtils;
import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;
import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;
import org.eclipse.emf.ecore.EObject;

/**
 * Utility class that provides methods convenient for the actual logic of the
 * LLD.
 *
 */
public class JLDGraphUtil {

	/**
	 * The sort order for the YPOS comparator. Ascending means the top vertex on the
	 * LD diagram should be chosen first when sorting. Descending means the bottom
	 * vertex should be chosen first.
	 *
	 */

	public static final Comparator<EVertex> YPOS_COMPARATOR_ASCENDING = new YPosComparator(SortOrder.ASCENDING);

	/**
	 * Shared instances. Both YPosComparator objects differ only in their SortOrder.
	 */
	public static final Comparator<EVertex> YPOS_COMPARATOR_DESCENDING = new YPosComparator(SortOrder.DESCENDING);

	/**
	 * One recogniser serves all the type checks below, and each check looks only at the vertex's
	 * EObject.
	 */
	private static LDTypeRecogniser<EObject> _typeRecogniser = new LDTypeRecogniser<EObject>();

	public static boolean isCoil(EVertex vertex) {
		return _typeRecogniser.isCoilType(vertex.getEObject());
	}

	public static boolean isContact(EVertex vertex) {
		return _typeRecogniser.isContactType(vertex.getEObject());
	}

	public static boolean isCall(EVertex vertex) {
		return _typeRecogniser.isCallType(vertex.getEObject());
	}

	public static boolean isPR(EVertex vertex) {
		return _typeRecogniser.isPR(vertex.getEObject());
	}

	public static boolean isGR(EVertex vertex) {
		return _typeRecogniser.isGR(vertex.getEObject());
	}

	/**
	 * Without coilExempt, a sink has out-degree zero. With it, every coil counts as a sink
	 * regardless of its outgoing edges.
	 */
	public static boolean isSink(Graph<EVertex, EEdge> graph, EVertex vertex, boolean coilExempt) {
		if (coilExempt) {
			// Coils are exempt from the sink computation, so a coil with outgoing
			// edges still counts as a sink.
			if (graph.outDegree(vertex) != 0 && !isCoil(vertex)) {
				return false;
			}
		} else if (graph.outDegree(vertex) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Generates and returns the union of 2 graphs (corresponding to the set union
	 * operator). Vertices and Edges are not duplicated. This method is best in
	 * conjunction with the EEdgeFactory class in order to guarantee unique
	 * edges.
	 *
	 * @param lhs The first graph to be added.
	 * @param rhs The second graph to be added.
	 * @return The union of the two graphs as a new graph
	 */
	public static Graph<EVertex, EEdge> unionGraphs(Graph<EVertex, EEdge> lhs, Graph<EVertex, EEdge> rhs) {
		// The result is always a new directed ordered multigraph, whatever the input types.
		Graph<EVertex, EEdge> graph = new DirectedOrderedSparseMultigraph<EVertex, EEdge>();

		// A vertex in both graphs appears once in the union and is added a single time.
		Collection<EVertex> vertices = CollectionUtils.union(lhs.getVertices(), rhs.getVertices());
		for (EVertex vertex : vertices) {
			graph.addVertex(vertex);
		}

		for (EEdge edge : lhs.getEdges()) {
			graph.addEdge(edge, lhs.getSource(edge), lhs.getDest(edge));
		}

		// EEdge keeps object identity as equality, so only the very same edge object counts as
		// shared by lhs and rhs.
		for (EEdge edge : rhs.getEdges()) {
			graph.addEdge(edge, rhs.getSource(edge), rhs.getDest(edge));
		}

		return graph;
	}

	public static Graph<EVertex, EEdge> copyGraph(Graph<EVertex, EEdge> original) {
		// Inducing on every vertex keeps all edges between them, so the whole structure is carried
		// over.
		return FilterUtils.createInducedSubgraph(original.getVertices(), original);
	}

	/**
	 * Finds if the graph has no vertices/empty
	 *
	 * @param graph the {@link Graph}
	 * @return true if the graph has no vertices
	 *
	 */
	public static boolean isEmpty(final Graph<?, ?> graph) {
		if (graph.getVertexCount() == 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns the first vertex without incoming edges.
	 *
	 * @param graph the {@link Graph}
	 * @return {@link EVertex} or null if there is none
	 */
	public static EVertex findSource(Graph<EVertex, EEdge> graph) {

		// With several sources, the result depends on the graph's vertex iteration order.
		for (EVertex vertex : graph.getVertices()) {
			if (graph.inDegree(vertex) == 0) {
				return vertex;
			}
		}
		return null;
	}

	/**
	 * Finds a vertex based on the object to which it represents.
	 *
	 * @param graph  The JUNG graph to be iterated through.
	 * @param object The object for which the EVertex should be found.
	 * @return A vertex representing the object references or null if the object
	 *         cannot be found in the graph.
	 */

	public static EVertex findVertexForEObject(Graph<EVertex, EEdge> graph, EObject object) {
		for (EVertex vertex : graph.getVertices()) {
			// Every vertex must hold a non-null EObject, as equals is called on it.
			if (vertex.getEObject().equals(object)) {
				return vertex;
			}
		}
		return null;
	}

	/**
	 * Computes and returns the number of sources in the JUNG graph.
	 *
	 * @param graph The graph to compute the number of sources for.
	 * @return The number of sources for the given graph.
	 */

	public static int getNumSources(Graph<EVertex, EEdge> graph) {
		int numSources = 0;
		// An empty graph gives 0, and an isolated vertex counts as a source.
		for (EVertex vertex : graph.getVertices()) {
			if (graph.inDegree(vertex) == 0) {
				numSources++;
			}
		}
		return numSources;
	}

	/**
	 * Finds the first vertex without outgoing edges.
	 *
	 * @param graph the {@link Graph}
	 * @return {@link EVertex} or null if there is none
	 */
	public static EVertex findSink(Graph<EVertex, EEdge> graph) {
		for (EVertex vertex : graph.getVertices()) {
			// Like findSource, the choice among several sinks follows vertex iteration order.
			if (graph.outDegree(vertex) == 0) {
				return vertex;
			}
		}
		return null;
	}

	/**
	 * Finds the first PowerRail vertex of the graph.
	 *
	 * @param graph the {@link Graph}
	 * @return {@link EVertex} or null if there is none
	 */
	public static EVertex findPR(Graph<EVertex, EEdge> graph) {
		// With several power rails, the first one met in iteration order is returned.
		for (EVertex vertex : graph.getVertices()) {
			if (isPR(vertex)) {
				return vertex;
			}
		}
		return null;
	}

	/**
	 * Returns an ordered collection of vertices in DFS traversal in a given graph.
	 *
	 * @param graph the {@link DirectedGraph}
	 * @return {@link Collection<EVertex>}
	 */
	public static Collection<EVertex> getVerticesInDepthFirstOrderUsingYPos(DirectedGraph<EVertex, EEdge> graph) {
		// The traversal starts at the power rail, so the graph is expected to contain one.
		DFSToSink dfs = new DFSToSink(graph, findPR(graph), false, true);

		// Note that fixed orders are used to ensure the consistency of this comparison
		dfs.setChildOrderComparator(YPOS_COMPARATOR_ASCENDING);
		// Ascending y order makes the top branch be followed first wherever a vertex has several
		// successors.
		dfs.apply();
		return dfs.getInOrderVertices();
	}

	/**
	 * Reorders the vertex order so that the PR will always be the first.
	 *
	 * This method uses the DFSToSink implementation.
	 *
	 * @param graph
	 * @return The new ordered graph.
	 */
	public static DirectedGraph<EVertex, EEdge> reorderVerticesPRFirst(DirectedGraph<EVertex, EEdge> graph) {
		// The traversal starts at the power rail, which puts it first in the returned graph's
		// vertex order.
		DFSToSink dfs = new DFSToSink(graph, findPR(graph), false, true);
		dfs.apply();
		return (DirectedGraph<EVertex, EEdge>) dfs.getInducedSubgraph();
	}

	public static List<DirectedGraph<EVertex, EEdge>> reorderVerticesGraphsPRFirst(
			List<DirectedGraph<EVertex, EEdge>> graphs) {
		// Produces one reordered graph per input, in the same order as the given list.
		List<DirectedGraph<EVertex, EEdge>> reorderedGraphs = new ArrayList<DirectedGraph<EVertex, EEdge>>(
				graphs.size());

		for (DirectedGraph<EVertex, EEdge> graph : graphs) {
			reorderedGraphs.add(reorderVerticesPRFirst(graph));
		}

		return reorderedGraphs;
	}

	/**
	 * Determines and returns true if a vertex is or contains a
	 * {@link EReductionVertex} which arises from an underlying function block.
	 *
	 * Note that this method recurses into the lhs or rhs vertex if it is also an
	 * {@link EReductionVertex}
	 *
	 * @param vertex the {@link EVertex}
	 * @return true if the passed in vertex or the vertices children are function or
	 *         function block vertices
	 */
	public static boolean isFunctionReductionVertex(EVertex vertex) {
		// A known reduction type decides on its own. Only when it is null do the children decide,
		// recursing through nested reduction vertices.
		if (vertex instanceof EReductionVertex) {
			EReductionVertex reductionVertex = (EReductionVertex) vertex;

			if (reductionVertex.getReductionType() != null) {
				// The reduction type is known, so return whether or not this
				// reduction type is a function.
				return reductionVertex.getReductionType() == REDUCTION_TYPE.FUNCTION;
			}

			EVertex lhs = reductionVertex.getLeft();
			EVertex rhs = reductionVertex.getRight();

			// If the left/right vertices are calls then the vertex represents
			// a function or function block
			if (isCall(lhs) || isCall(rhs)) {
				return true;
			}

			boolean lhsFunc = false;
			if (lhs instanceof EReductionVertex) {
				lhsFunc = isFunctionReductionVertex(lhs);
			}

			boolean rhsFunc = false;
			if (rhs instanceof EReductionVertex) {
				rhsFunc = isFunctionReductionVertex(rhs);
			}

			// If the left or right child of this reduction vertex are function reduction vertices
			// then we can assume that the current vertex also represents a function.
			if (lhsFunc || rhsFunc) {
				return true;
			}
			else {
		         return false;
		      }
		} else
			// A call vertex is contained within a reduction vertex, so return here if this
			// vertex is a call vertex.
			return isCall(vertex);
	}

	/**
	 * Sorts the predecessors of the vertex with the given comparator and returns
	 * the first one.
	 *
	 * @return the first predecessor or null if there is none
	 *
	 */
	public static EVertex getFirstPredecessor(Graph<EVertex, EEdge> graph, EVertex vertex,
			Comparator<EVertex> comparator) {
		// Sorting a copy leaves the graph untouched. A vertex with no predecessors gives null.
		List<EVertex> neighbours = new ArrayList<EVertex>(graph.getPredecessors(vertex));

		Collections.sort(neighbours, comparator);
		return neighbours.isEmpty() ? null : neighbours.get(0);

	}

	/**
	 * Sorts the successors of the vertex with the given comparator and returns the
	 * first one.
	 *
	 * @return the first successor or null if there is none
	 *
	 */
	public static EVertex getFirstSuccessor(Graph<EVertex, EEdge> graph, EVertex vertex,
			Comparator<EVertex> comparator) {
		// As above, but over successors. A vertex with no successors gives null.
		List<EVertex> neighbours = new ArrayList<EVertex>(graph.getSuccessors(vertex));

		Collections.sort(neighbours, comparator);
		return neighbours.isEmpty() ? null : neighbours.get(0);
	}
}
